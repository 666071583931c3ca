/*
 * Shows a full-screen newcomer gift popup listing the given coupons. The constructor wires the
 * close and receive icons, then initLL adds one row per coupon to ll_coupon showing its face value
 * and name. The receive icon calls the listener's receive and then dismisses. The close icon only
 * dismisses, and any other clicked id does nothing.
 */
package com.calvonor.customer.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;
import com.calvonor.customer.bean.CouponsBean;

import java.util.List;

public class NewcomerGiftPopWindows extends PopupWindow implements View.OnClickListener{
	private Activity mContext;
	private ViewFlipper viewfipper;
	private View mMenuView;
	OnItemClickListener onItemClickListener;
	ImageView iv_close;
	ImageView iv_receive;
	List<CouponsBean> couponList;
	LinearLayout ll_coupon;
	//导入布局
	public NewcomerGiftPopWindows(Activity mContext,List<CouponsBean> couponList){
		super(mContext);
		this.mContext = mContext;
		this.couponList = couponList;
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.newcomer_gift_pop_windows, null);
		
		viewfipper= new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		//注册监听事件
		iv_close = mMenuView.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(this);
		iv_receive = mMenuView.findViewById(R.id.iv_receive);
		iv_receive.setOnClickListener(this);
		// ll_coupon has to be assigned before initLL, because initLL appends every coupon row to
		// it.
		ll_coupon = mMenuView.findViewById(R.id.ll_coupon);
		initLL();

		viewfipper.addView(mMenuView);
		this.setContentView(viewfipper);
		
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.update();
	}
	public interface OnItemClickListener{
		void receive();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private void initLL(){
		// Rows are added in list order. An empty list leaves the coupon area with no rows, but
		// both icons still work.
		for (CouponsBean bean:couponList){
			// Each row is inflated on its own with no parent and then added to ll_coupon, so each
			// coupon gets a separate view.
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_newcomer_gift, null);
			TextView tv_faceValue = view.findViewById(R.id.tv_faceValue);
			TextView tv_name = view.findViewById(R.id.tv_name);
			tv_faceValue.setText(bean.getFaceValue());
			tv_name.setText(bean.getName());
			ll_coupon.addView(view);
		}
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_close:
				dismiss();
				break;
			case R.id.iv_receive:
				// receive is called before dismiss, so the listener runs while the popup is still
				// showing.
				onItemClickListener.receive();
				dismiss();
				break;
		}
	}
}
