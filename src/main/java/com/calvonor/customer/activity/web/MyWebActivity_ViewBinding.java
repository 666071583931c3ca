/*
 * Connects MyWebActivity to its layout: the constructor looks up the web view and title text by
 * id, stores them in the activity's fields and routes clicks on the back view to the activity's
 * onClick. unbind reverses all of this and may run only once per binding.
 */
package com.calvonor.customer.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class MyWebActivity_ViewBinding implements Unbinder {
    private MyWebActivity target;

    private View tvBackView;

    public MyWebActivity_ViewBinding(MyWebActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyWebActivity_ViewBinding(final MyWebActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        // The debouncing listener ignores rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyWebActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.tv_title = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
