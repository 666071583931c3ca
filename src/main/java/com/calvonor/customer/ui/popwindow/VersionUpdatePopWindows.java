/*
 * Shows a version-update dialog with a cancel button and an update button, wrapping the inflated
 * layout in a ViewFlipper as the dialog content. The force flag decides whether cancel is offered
 * at all. Cancel only closes the dialog, while update calls OnItemClickListener.update() and
 * leaves the dialog open, so closing it afterwards is up to the listener.
 */
package com.calvonor.customer.ui.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;

/**
 * 版本升级
 */
public class VersionUpdatePopWindows extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private View mMenuView;
    private ViewFlipper viewfipper;

    TextView leftTV;
    TextView rightTV;
    OnItemClickListener onItemClickListener;

    /**
     * Calling equals on the literal lets force be null; null or any value other than "1" keeps
     * both buttons shown.
     */
    public VersionUpdatePopWindows(Activity mContext, String force) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.version_update_pop_windows, null);

        // 设置弹框的宽和高
        viewfipper = new ViewFlipper(mContext);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        leftTV = (TextView) mMenuView.findViewById(R.id.leftTV);
        rightTV = (TextView) mMenuView.findViewById(R.id.rightTV);

        // 注册点击事件监听
        leftTV.setOnClickListener(this);
        rightTV.setOnClickListener(this);
        // "1" 表示强制升级，隐藏取消按钮
        if ("1".equals(force)) {
            leftTV.setVisibility(View.GONE);
        }

        viewfipper.addView(mMenuView);
        // 将自定义布局ViewFlipper作为Dialog弹框的内容
        setContentView(viewfipper);
    }

    /**
     * If it is never set, the update button does nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // leftTV never reaches the listener, and rightTV never dismisses; any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.leftTV:
                dismiss();
                break;
            case R.id.rightTV:
                if (onItemClickListener != null) {
                    onItemClickListener.update();
                }
                break;

        }
    }

    public interface OnItemClickListener {
        public void update();
    }
}
