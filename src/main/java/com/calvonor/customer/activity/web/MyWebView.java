/*
 * A WebView subclass that adds a modal loading dialog, a JavaScript bridge to its host activity
 * and cache-first loading, all set up by initMyWebView. initMyWebView must be called before
 * closeLoader, openLoader or loadPage, since they post through the stored activity. The dialog
 * appears at once and a ten-second check dismisses it with a network hint if it is still showing.
 * closeLoader and openLoader post to the UI thread, so they can be called from any thread.
 */
package com.calvonor.customer.activity.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calvonor.customer.R;

public class MyWebView extends WebView {
    private Activity act;
    private Dialog myDia;
    private Context mContext;
    /**
     * Sends each page console message to logcat along with its line number and source.
     */
    WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceId) {
            Log.v("aaaa", message + " -- From line " + lineNumber + " of " + sourceId);
        }
    };

    /**
     * No constructor configures the view; all setup happens in initMyWebView.
     */
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context) {
        super(context);
    }

    public void initMyWebView(final Activity act) {
        this.act = act;
        myDia = new Dialog(act, R.style.load_dialog);
        // Touches outside the dialog do not dismiss it.
        myDia.setCanceledOnTouchOutside(false);
        View loadView = act.getLayoutInflater().inflate(R.layout.load_doag, null);
        myDia.setContentView(loadView);
        myDia.show();
        // After 10000 ms on the view's handler, a dialog still showing is treated as a failed
        // load: it is dismissed and a short toast asks the user to check the network.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                if (myDia != null && myDia.isShowing()) {// 如果加载圈还存在
                    myDia.dismiss();
                    Toast.makeText(act, "请检查网络后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        }, 10000);// 10s加载失败
        this.getSettings().setJavaScriptEnabled(true);
        // Exposes the host activity to page scripts as the global object "android".
        this.addJavascriptInterface(act, "android");

        // Removes every "Safari" occurrence from the default user agent, so a trailing "Mobile
        // Safari" token becomes "Mobile ".
        String ua = getSettings().getUserAgentString().replace("Safari", "");
        getSettings().setUserAgentString(ua);
        getSettings().setAppCacheEnabled(true);
        // Cached copies are used even when stale; the network is used only when nothing is cached.
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 16) {
            getSettings().setAllowUniversalAccessFromFileURLs(false);
            getSettings().setAllowFileAccessFromFileURLs(false);
        }

        this.setWebViewClient(new WebViewClient() {

            // Load errors are only logged; the loading dialog stays until the timeout or
            // closeLoader.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.v("aaaa", "error=" + description + "--" + failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps all navigation inside this view.
                view.loadUrl(url);
                return true;
            }
        });
        this.setWebChromeClient(chrome);
    }

    public void closeLoader() {
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Checking isShowing makes repeated close calls harmless; openLoader checks the
                // opposite way, so it never shows the dialog twice.
                if (myDia != null && myDia.isShowing()) {
                    myDia.dismiss();
                }
            }
        });

    }

    public void openLoader() {
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (myDia != null && !myDia.isShowing()) {
                    myDia.show();
                }
            }
        });

    }

    public void loadPage(final String url, final String orderId, final String title) {
        Log.v("abc", "detail---" + url + " " + orderId);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (url == null) {
                }

            }
        });
    }

}
