/*
 * Shows a full-screen popup that lists the cancel reasons passed in and lets the user pick exactly
 * one. The constructor inflates the layout and adds one row per reason to ll_reason through
 * initReason. Tapping a row clears every check icon with initCheck, marks that row, and stores its
 * bean as the current choice. The confirm button passes that choice to the listener and closes the
 * popup, or shows a toast if no row has been tapped. The close icon only dismisses.
 */
package com.calvonor.customer.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;
import com.calvonor.customer.bean.OrderCancelReasonBean;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

/**
 * 选择取消订单理由
 */
public class CancelOrderPopWindows extends PopupWindow implements View.OnClickListener {
	private Activity mContext;
	private ViewFlipper viewfipper;
	private View mMenuView;
	OnItemClickListener onItemClickListener;
	/**
	 * Holds the current choice. It stays null until a row is tapped, and each later tap replaces
	 * it.
	 */
	OrderCancelReasonBean orderCancelReasonBean;
	Button btn_insure;
	ImageView iv_close;
	List<OrderCancelReasonBean> cancelReasonList;
	LinearLayout ll_reason;

	// 导入布局
	public CancelOrderPopWindows(Activity mContext, List<OrderCancelReasonBean> cancelReasonList) {
		super(mContext);
		this.mContext = mContext;
		this.cancelReasonList = cancelReasonList;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.cancel_order_pop_windows, null);

		viewfipper = new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// ll_reason must be looked up before initReason runs, because initReason adds every row to
		// it.
		ll_reason = mMenuView.findViewById(R.id.ll_reason);
		initReason();
		btn_insure = mMenuView.findViewById(R.id.btn_insure);
		btn_insure.setOnClickListener(this);

		iv_close = mMenuView.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(this);

		// The inflated layout is the flipper's only child, so the flipper works as a plain
		// match-parent wrapper for the content view.
		viewfipper.addView(mMenuView);
		this.setContentView(viewfipper);

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.update();
	}

	private void initReason() {
		// If the list is empty, no rows are added and the choice stays null, so confirm can only
		// show the toast.
		for (OrderCancelReasonBean reasonBean : cancelReasonList) {
			final View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_cancel_reason, null);
			TextView tv_reasson = view.findViewById(R.id.tv_reasson);
			final ImageView check = view.findViewById(R.id.check);
			tv_reasson.setText(reasonBean.getCancelValue());
			// Each row's listener keeps its own reasonBean and check view, so a tap selects
			// exactly the row that was touched.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every row is reset before the tapped one is marked, so at most one check
					// shows. For example, tapping row 1 and then row 3 puts row 1 back to
					// check_pre.
					initCheck();
					check.setBackgroundResource(R.drawable.check_on);
					orderCancelReasonBean = reasonBean;
				}
			});
			ll_reason.addView(view);
		}
	}

	private void initCheck() {
		// This loop assumes every child of ll_reason was inflated from item_order_cancel_reason
		// and so contains a R.id.check view.
		for (int i = 0; i < ll_reason.getChildCount(); i++) {
			View view = ll_reason.getChildAt(i);
			ImageView iv = view.findViewById(R.id.check);
			iv.setBackgroundResource(R.drawable.check_pre);
		}
	}


	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	public interface OnItemClickListener {
		void choosed(OrderCancelReasonBean bean);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_insure:
				if (orderCancelReasonBean == null) {
					UIUtils.shortToast("请选择取消原因");
					return;
				}
				// The listener is called before dismiss, so it receives the choice while the popup
				// is still showing.
				onItemClickListener.choosed(orderCancelReasonBean);
				dismiss();
				break;
			case R.id.iv_close:
				dismiss();
				break;
			default:
				break;
		}
	}
}
