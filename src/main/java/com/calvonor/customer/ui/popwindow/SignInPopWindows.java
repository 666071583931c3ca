/*
 * Shows a daily sign-in popup with the points awarded and the number of consecutive days. The
 * strings are used exactly as passed. For example, points "10" shows "+10" and days "3" shows
 * "您已经连续签到3天，奖励积分". The confirm button and the close icon both only dismiss the popup.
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;

/**
 * 每日签到弹窗
 */
public class SignInPopWindows extends PopupWindow implements View.OnClickListener{
	private Activity mContext;
	private ViewFlipper viewfipper;
	private View mMenuView;
	OnItemClickListener onItemClickListener;
	TextView tv_jifen;
	TextView tv_sign_day;
	Button btn_insure;
	ImageView iv_close;

	
	//导入布局
	public SignInPopWindows(Activity mContext,String points, String days){
		super(mContext);
		this.mContext = mContext;
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.sign_in_pop_windows, null);
		
		viewfipper= new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		//注册监听事件
		tv_jifen = mMenuView.findViewById(R.id.tv_jifen);
		// The plus sign is added here, so callers should pass the bare number. A null value would
		// show as "+null".
		tv_jifen.setText("+"+points);
		tv_sign_day = mMenuView.findViewById(R.id.tv_sign_day);
		// Days is placed inside a fixed sentence, so only the number should be passed in.
		tv_sign_day.setText("您已经连续签到"+days+"天，奖励积分");
		btn_insure = mMenuView.findViewById(R.id.btn_insure);
		btn_insure.setOnClickListener(this);
		iv_close = mMenuView.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(this);

		// The flipper wraps the inflated layout as its only child and becomes the content view.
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


	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}
	@Override
	public void onClick(View v) {
		// Both ids lead to the same dismiss, and any other clicked id is ignored.
		switch (v.getId()){
			case R.id.btn_insure:
				dismiss();
				break;
			case R.id.iv_close:
				dismiss();
				break;
		}
	}
}
