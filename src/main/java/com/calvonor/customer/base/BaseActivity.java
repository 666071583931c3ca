/*
 * Subclasses supply the layout id and init; because init runs last, it can use the bound views and
 * the styled system bars. onDestroy releases the bindings. The other methods are helpers for
 * subclasses: reading trimmed text, showing images full screen, opening the customer-service chat,
 * copying to the clipboard, hiding the keyboard and opening the dialer.
 */
package com.calvonor.customer.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.FullScreenImg.AssImgPreviewActivity;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds the views, sets the status bar, then calls
 * init().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        init();
    }

    /**
     * White status and navigation bars with dark icons; screens override it for other colours.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    /**
     * Does nothing; subclasses that bind clicks override it.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate ended before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public String getTextStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    public int getStateBarHight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * Shows the images of a comma-joined list of paths full screen.
     */
    public void viewBigImage(String images) {
        ArrayList<String> list = new ArrayList<>();
        // "a.jpg, ,b.jpg" becomes [a.jpg, b.jpg]; images must not be null, and input with no paths
        // opens nothing.
        for (String image : images.split(",")) {
            if (!image.trim().isEmpty()) {
                list.add(image.trim());
            }
        }
        if (list.isEmpty()) return;
        startActivity(new Intent(this, AssImgPreviewActivity.class)
                .putStringArrayListExtra("goodImages", list)
                .putExtra("currentIndex", 0));
    }

    /**
     * Opens the customer-service chat.
     */
    public void conversationWrapper() {
        // The chat is tied to the UID stored in shared preferences, or to the default value when
        // none is stored.
        startActivity(new MQIntentBuilder(this)
                .setCustomizedId(SpUtils.getSpUtils().getSPValue("UID", ""))
                .build());
    }

    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        UIUtils.shortToast("复制成功");
    }

    public void closeInput() {
        // peekDecorView returns null before the window has a decor, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
