/*
 * Shows a full-screen, focusable popup that asks the user to accept the user agreement and privacy
 * policy, and reports the choice through OnItemClickListener. The constructor inflates the layout
 * and builds the message text with two tappable links. It then wires both buttons to onClick and
 * wraps the layout in a ViewFlipper that becomes the popup content. Either button calls the
 * matching listener method, if one was set, and then dismisses the popup. Tapping a link instead
 * opens MyWebActivity on top of the host activity.
 */
package com.calvonor.customer.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvonor.customer.R;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.config.ApiConfig;

/**
 * 用户协议弹窗
 */
public class UserAgreementPopWindows extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity, used both to inflate the layout and to start the web pages opened from the
     * links.
     */
    private Activity mContext;
    private View mMenuView;
    private ViewFlipper viewfipper;

    TextView messageTV;
    TextView leftTV;
    TextView rightTV;
    OnItemClickListener onItemClickListener;

    public UserAgreementPopWindows(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached later by adding it to the ViewFlipper.
        mMenuView = inflater.inflate(R.layout.user_agreement_pop_windows, null);
        // 设置弹框的宽和高
        viewfipper = new ViewFlipper(mContext);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        leftTV = (TextView) mMenuView.findViewById(R.id.leftTV);
        rightTV = (TextView) mMenuView.findViewById(R.id.rightTV);
        messageTV = (TextView) mMenuView.findViewById(R.id.messageTV);

        // Must run after messageTV has been looked up, because linkText writes straight into that
        // view.
        linkText();
        // 注册点击事件监听
        leftTV.setOnClickListener(this);
        rightTV.setOnClickListener(this);

        viewfipper.addView(mMenuView);
        // 将自定义布局ViewFlipper作为PopupWindow弹框的内容
        setContentView(viewfipper);
        // 设置弹出窗的宽和高
        // 设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗是否能够获取焦点
        setFocusable(true);
        // 设置弹出窗口背景颜色透明
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Applies the size and focus settings to the window if it is already showing; before
        // showAtLocation there is nothing to update.
        update();
    }

    private void linkText() {
        // setText replaces any earlier content, so the appends below build the message in order:
        // this lead-in, the first link, "和", the second link, then the closing sentence.
        String rawText = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供下单购物、享受本站服务，我 们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                "你可阅读";
        messageTV.setText(rawText);

        //协议
        SpannableString spanText1;
        spanText1 = new SpannableString("《用户协议》");
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each link opens the same web activity, passing a page url made from
                // ApiConfig.BASE_URL_IMG plus a tag query value, and a title for the screen.
                mContext.startActivity(new Intent(mContext, MyWebActivity.class).putExtra("url", ApiConfig.BASE_URL_IMG+"/page/system_message?tag=yhxy").putExtra("title", "用户协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then removes the underline and forces the red
                // colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(Color.parseColor("#F70303"));
            }
        };
        // The span covers the whole string, indexes 0 to 6, so every character of 《用户协议》 is
        // tappable; EXCLUSIVE_EXCLUSIVE keeps text appended at either edge outside the span.
        spanText1.setSpan(click1, 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageTV.append(spanText1);
        messageTV.append("和");


        //隐私条款
        SpannableString spanText2;
        spanText2 = new SpannableString("《隐私政策》");
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //传递参数点击跳转不同的页面
                mContext.startActivity(new Intent(mContext, MyWebActivity.class).putExtra("url", ApiConfig.BASE_URL_IMG+"/page/system_message?tag=yxsm").putExtra("title", "隐私政策"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(Color.parseColor("#F70303"));
            }
        };
        spanText2.setSpan(click2, 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageTV.append(spanText2);

        messageTV.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // Without LinkMovementMethod the TextView would still draw the spans but ignore taps on
        // them.
        messageTV.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Optional; if it is never set, both buttons only dismiss the popup.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 显示popupWindow
     *
     * @param view 一般来说就是坐标锚点是相对某一个View而言，比如是屏幕上某个按钮，这时这个参数就是这个按钮的引用
     */
    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        // Matched by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.leftTV:
                if (onItemClickListener != null) {
                    onItemClickListener.refuse();
                }
                // The callback runs before dismiss, so the listener sees the popup still open.
                dismiss();
                break;
            case R.id.rightTV:
                if (onItemClickListener != null) {
                    onItemClickListener.agree();
                }
                dismiss();
                break;

        }
    }

    public interface OnItemClickListener {
        public void agree();

        public void refuse();
    }
}
