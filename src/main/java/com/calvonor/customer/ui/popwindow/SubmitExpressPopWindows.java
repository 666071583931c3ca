/*
 * Shows a form popup for entering a shipment's courier and tracking number. The recycle store's
 * name, phone and address from bean are displayed. initSendInfo fills the courier spinner with a
 * placeholder entry first, then the entries from list. On confirm, the popup checks that a courier
 * is chosen and a tracking number is entered, then passes the number and the spinner's value and
 * key to the listener. The close icon dismisses.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;
import com.calvonor.customer.bean.ExpressDataBean;
import com.calvonor.customer.bean.RecycleStoreBean;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

/**
 * 填写物流单号
 */
public class SubmitExpressPopWindows extends PopupWindow implements View.OnClickListener {
	private Activity mContext;
	private ViewFlipper viewfipper;
	private View mMenuView;
	OnItemClickListener onItemClickListener;
	Button btn_insure;
	ImageView iv_close;
	TextView tv_name,tv_address;
	Spinner sp_express;
	ClearEditText et_code;
	/**
	 * Spinner helper created in initSendInfo. onClick reads both the selected key and the selected
	 * value back through it.
	 */
	BaseSpinner bs;
	// 导入布局
	public SubmitExpressPopWindows(Activity mContext, RecycleStoreBean bean , List<ExpressDataBean> list) {
		super(mContext);
		this.mContext = mContext;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.submit_express_pop_windows, null);

		viewfipper = new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		btn_insure = mMenuView.findViewById(R.id.btn_insure);
		btn_insure.setOnClickListener(this);
		iv_close = mMenuView.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(this);
		tv_name = mMenuView.findViewById(R.id.tv_name);
		tv_address = mMenuView.findViewById(R.id.tv_address);
		sp_express = mMenuView.findViewById(R.id.sp_express);
		et_code = mMenuView.findViewById(R.id.et_code);
		// Name and phone are joined with two spaces, for example "StoreA  12345".
		tv_name.setText(bean.getStoreName()+"  "+bean.getStorePhone());
		tv_address.setText(bean.getStoreAddress());
		// initSendInfo must run after sp_express is looked up, because it binds the spinner.
		initSendInfo(list);

		viewfipper.addView(mMenuView);
		this.setContentView(viewfipper);

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.update();
	}

	private void initSendInfo(List<ExpressDataBean> list) {
		bs = new BaseSpinner(mContext);
		// Both arrays are one longer than the list to hold the placeholder at index 0. For
		// example, three couriers give length 4, with courier i at index i+1.
		String[] expressChinavalue = new String[list.size()+1];
		String[] labels = new String[list.size()+1];
		labels[0] = "请选择快递公司";
		// The placeholder's key matches the check in onClick, so leaving the placeholder selected
		// blocks confirm with a toast.
		expressChinavalue[0] = "";
		for (int i =0;i<list.size();i++){
			labels[i+1] = list.get(i).getLabel();
			expressChinavalue[i+1] = list.get(i).getValue();
		}
		// labels and expressChinavalue are parallel arrays, with each label matching the key at
		// the same index.
		bs.initSprinnerByKey(sp_express,labels,expressChinavalue,"");
	}

	public interface OnItemClickListener{
		void insure(String code,String express,String value);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_insure:
				if("".equals(bs.getSpinnerKey(sp_express))){
					UIUtils.shortToast("请选择快递公司");
					return;
				}
				// Trimming makes a whitespace-only entry count as empty, so it triggers the second
				// toast.
				String code = et_code.getText().toString().trim();
				if("".equals(code)){
					UIUtils.shortToast("请填写快递单号");
					return;
				}
				if(onItemClickListener != null){
					// The third argument receives getSpinnerKey, the same accessor the courier
					// check uses. The second receives getSpinnerValue.
					onItemClickListener.insure(code,bs.getSpinnerValue(sp_express),bs.getSpinnerKey(sp_express));
				}
				// This branch does not call dismiss, so the popup stays shown after the callback.
				// Only the close icon dismisses it here.
				break;
			case R.id.iv_close:
				dismiss();
				break;
		}
	}
}
