/*
 * Connects InputCodeActivity to its layout. It assigns verificationCodeInput, tv_code and
 * tv_phone_num from the view tree and sends clicks on tv_code and btn_close to the activity's
 * onClick. tv_code is both a bound field and a click source, while btn_close only gets a listener.
 * unbind clears the three fields and both listeners, and it throws if called again.
 */
package com.calvonor.customer.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.calvonor.customer.R;

public class InputCodeActivity_ViewBinding implements Unbinder {

    private InputCodeActivity target;


    private View btnCloseView;
    private View tvCodeView;


    /**
     * Searches from the window's decor view, so the content view must be set before this runs.
     */
    public InputCodeActivity_ViewBinding(InputCodeActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source){
        this.target = target;

        View view ;
        target.verificationCodeInput = Utils.findRequiredViewAsType(source,R.id.verificationCodeInput,
                "field 'verificationCodeInput'",VerificationCodeView.class);
        // A missing view with this id throws instead of leaving the field null, and the cast that
        // follows throws if the view is not a TextView.
        view = Utils.findRequiredView(source,R.id.tv_code,"field 'tv_code' and method 'onClick'");
        target.tv_code = Utils.castView(view,R.id.tv_code,"field 'tv_code'",TextView.class);
        tvCodeView = view;
        // Debouncing keeps a rapid double tap on tv_code from restarting the countdown twice and
        // requesting two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_phone_num = Utils.findRequiredViewAsType(source,R.id.tv_phone_num,
                "field 'tv_phone_num'",TextView.class);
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
        InputCodeActivity target = this.target;
        // target is set to null below, so this check makes each binding unbindable only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verificationCodeInput = null;
        target.tv_code = null;
        target.tv_phone_num = null;

        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
