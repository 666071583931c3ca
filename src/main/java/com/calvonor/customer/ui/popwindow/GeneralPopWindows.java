/*
 * Shows a full-screen message popup with a title, an optional message and two text buttons. All
 * texts are fixed in the constructor. Either button calls the matching left or right method on the
 * listener if one has been set. The popup is always dismissed afterwards, whether or not a
 * listener exists.
 */
package com.calvonor.customer.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;

/**
 * 显示信息
 */
public class GeneralPopWindows extends PopupWindow implements View.OnClickListener {
	private Activity mContext;
	private ViewFlipper viewfipper;
	private View mMenuView;
	OnItemClickListener onItemClickListener;
	TextView leftTV;
	TextView rightTV;
	TextView messageTV;
	TextView titleTV;
	// 导入布局
	public GeneralPopWindows(Activity mContext, String title, String message, String left, String right) {
		super(mContext);
		this.mContext = mContext;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.general_pop_windows, null);

		viewfipper = new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		leftTV = mMenuView.findViewById(R.id.leftTV);
		rightTV = mMenuView.findViewById(R.id.rightTV);
		messageTV = mMenuView.findViewById(R.id.messageTV);
		titleTV = mMenuView.findViewById(R.id.titleTV);

		//初始化
		titleTV.setText(title);
		messageTV.setText(message);
		leftTV.setText(left);
		rightTV.setText(right);
		// Only an exactly empty message hides the message view. A null or whitespace-only message
		// leaves it visible, because "".equals(null) is false.
		if("".equals(message)){
			messageTV.setVisibility(View.GONE);
		}
		leftTV.setOnClickListener(this);
		rightTV.setOnClickListener(this);

		// The flipper wraps the inflated layout as its only child and becomes the content view.
		viewfipper.addView(mMenuView);
		this.setContentView(viewfipper);

		// Width and height fill the parent, so the popup covers the whole window it is shown in.
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		// Making the popup focusable lets it take input focus, and together with the background
		// set below this lets Back close it.
		this.setFocusable(true);
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.update();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	public interface OnItemClickListener {
		void left();
		void right();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftTV:
				// The listener is optional. dismiss runs in both branches even when no listener
				// has been registered.
				if(onItemClickListener != null){
					onItemClickListener.left();
				}
				dismiss();
				break;
			case R.id.rightTV:
				if(onItemClickListener != null){
					onItemClickListener.right();
				}
				dismiss();
				break;
			default:
				break;
		}
	}
}
