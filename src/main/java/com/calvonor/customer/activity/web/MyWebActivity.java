/*
 * Shows a web page inside this activity, taking the address and heading from the launching
 * intent's "url" and "title" extras. init sets the heading, configures the WebView through
 * regJsFunctions, installs a client that keeps followed links in the same view, and only then
 * loads the address, so every setting applies from the first load. The on-screen back view and the
 * hardware back key follow one rule: step back through page history while there is any, otherwise
 * close the activity. init relies on webview and tv_title having been assigned by
 * MyWebActivity_ViewBinding.
 */
package com.calvonor.customer.activity.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;

public class MyWebActivity extends BaseActivity {

    /**
     * Assigned by MyWebActivity_ViewBinding from R.id.webview and set back to null by its unbind.
     */
    WebView webview;
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void init() {
        // Read first so that the loadUrl at the end of init uses the launching intent's address.
        final String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        regJsFunctions();
        webview.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps navigation inside this WebView, so
            // each followed link adds to the history that back navigation walks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                webview.loadUrl(url);
                //返回true
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // 网页加载完毕回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // No prompt is shown to the user; the request is simply dropped and the view keeps
            // whatever it showed before.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        webview.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webview.loadUrl(url);
    }

    /**
     * Called by the binding class for clicks on tv_back; it applies the same history-then-finish
     * rule as onKeyDown.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                if (webview.canGoBack()) {
                    webview.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 注册JS函数
     */
    private void regJsFunctions() {
        // These settings apply to every later load, which is why init calls this method before its
        // loadUrl.
        WebSettings webSettings = webview.getSettings();
        //启动本地缓存
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= 11) {
            // 软件渲染
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        }
        // Both calls stop scripts in file-scheme pages from reading other files or other origins;
        // any exception is printed and setup carries on.
        try {
            // API 16
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript together with the interface below lets page scripts reach this activity
        // through the global object named webrt.
        webSettings.setJavaScriptEnabled(true);

        // 把Java中的方法添加到js方法名称中(调用js方式)
        //第一个参数：可以是任何Java class(类)的实例对象。
        //第2个参数：js中对应的方法所在的类名
        webview.addJavascriptInterface(this, "webrt");

        //允许加载图片
        webview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, http resources inside an https page are never loaded.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.setWebChromeClient(new WebChromeClient() {

            // The alert is cancelled and true is returned, so no dialog appears and the page
            // script continues as if it had been dismissed.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // 不显示网页弹窗
                result.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                for (int i = 0; i < title.length(); i++) {
                    if (Character.isDigit(title.charAt(i))) {
                        return;
                    }
                }
                if (title.contains("Error")) {

                }
            }
        });
    }

    /**
     * The back key is always consumed by returning true, whether it steps back or finishes; every
     * other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webview.canGoBack()) {
                    webview.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
