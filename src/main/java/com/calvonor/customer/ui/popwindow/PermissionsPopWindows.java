/*
 * Shows a permission prompt with a title, prompt text and two text buttons. Unlike the other
 * popups it extends Dialog, so it uses Dialog's default sizing and is shown with show() instead of
 * showAtLocation. Each button calls left or right on the listener if one is set, then dismisses
 * the dialog.
 */
package com.calvonor.customer.ui.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;

/**
 * 显示信息
 */
public class PermissionsPopWindows extends Dialog implements View.OnClickListener {
	private Activity mContext;
	private ViewFlipper viewfipper;
	private View mMenuView;
	OnItemClickListener onItemClickListener;
	TextView leftTV;
	TextView rightTV;
	TextView tv_title;
	TextView tv_prompt;
	// 导入布局
	public PermissionsPopWindows(Activity mContext,String title, String prompt, String left, String right) {
		// Passes only the activity, so the dialog uses the default dialog theme and window size.
		super(mContext);
		this.mContext = mContext;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.permission_pop_windows, null);

		viewfipper = new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		leftTV = mMenuView.findViewById(R.id.leftTV);
		rightTV = mMenuView.findViewById(R.id.rightTV);
		leftTV.setText(left);
		rightTV.setText(right);
		leftTV.setOnClickListener(this);
		rightTV.setOnClickListener(this);
		tv_title = mMenuView.findViewById(R.id.tv_title);
		tv_prompt = mMenuView.findViewById(R.id.tv_prompt);
		tv_title.setText(title);
		tv_prompt.setText(prompt);

		viewfipper.addView(mMenuView);
		// The content is set in the constructor, so the dialog is fully built before the caller
		// shows it.
		this.setContentView(viewfipper);

	}
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void left();
		void right();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftTV:
				// The listener is optional, and the dialog closes after either button whether or
				// not one is set.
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
