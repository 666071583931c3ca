/*
 * Connects BandMobileActivity to its layout. The constructor looks up tv_hint, et_code and
 * btn_login, assigns them to the activity's fields, and routes clicks on btn_login and btn_close
 * to the activity's onClick. unbind reverses this by clearing the fields and both click listeners,
 * and it works only once.
 */
package com.calvonor.customer.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

public class BandMobileActivity_ViewBinding implements Unbinder {

    private BandMobileActivity target;

    private View btnLoginView;
    private View btnCloseView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public BandMobileActivity_ViewBinding(BandMobileActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public BandMobileActivity_ViewBinding(final BandMobileActivity target,View source){
        this.target = target;

        View view;
        target.tv_hint = Utils.findRequiredViewAsType(source,R.id.tv_hint,"field 'tv_hint'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source,R.id.et_code,"field 'et_code'", ClearEditText.class);
        // A missing view with this id throws instead of leaving the field null; the cast that
        // follows throws the same way if the view is not a Button.
        view = Utils.findRequiredView(source,R.id.btn_login,"field 'btn_login' and method 'onClick'");
        target.btn_login = Utils.castView(view,R.id.btn_login,"field 'btn_login'",Button.class);
        btnLoginView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // cannot start two checkNewPhone requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.btn_close,"method 'onClick'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(){
        BandMobileActivity target = this.target;
        // A second call finds target null and throws, so each binding can be unbound once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hint = null;
        target.et_code = null;
        target.btn_login = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
