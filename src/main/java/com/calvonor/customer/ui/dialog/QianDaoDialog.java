/*
 * Shows a dialog with a close icon. The layout is set in onCreate, so its views exist only once
 * the dialog is first shown. The Activity constructor applies a custom theme, removes the title
 * bar, stretches the window to the display width and allows cancelling by touch outside; the plain
 * Context constructor does none of this.
 */
package com.calvonor.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvonor.customer.R;

public class QianDaoDialog extends Dialog implements View.OnClickListener {

    public OnJumpAdListenr onJumpAdListenr;
    private Context context;
    private ImageView close,img;
    private String imageurl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qiandao);
        initView();
    }


    public QianDaoDialog(Context context) {
        super(context);

    }

    /**
     * requestWindowFeature must run before any content is set, which holds here because
     * setContentView happens later in onCreate.
     */
    public QianDaoDialog(Activity context) {
        super(context, R.style.diatztdialogthemelog);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl =  getWindow().getAttributes();
        wl.width = dm.widthPixels;
        Window dialogWindow = getWindow();
        dialogWindow.setAttributes(wl);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Called from onCreate after setContentView, so findViewById can locate the close icon.
     */
    private void initView() {
        close = (ImageView) findViewById(R.id.close);

        setListener();
    }



    private void setListener() {
        close.setOnClickListener(this);
    }

    /**
     * Only the close icon is wired to this handler, and it dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }


    public interface OnJumpAdListenr{
        public void onJumpAd(boolean isJump);
    }
    public void setOnOnJumpAdListenr(OnJumpAdListenr onJumpAdListenr) {
        this.onJumpAdListenr = onJumpAdListenr;
    }
}
