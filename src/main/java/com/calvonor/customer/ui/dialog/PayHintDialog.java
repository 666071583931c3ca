/*
 * Shows a fixed hint as a full-width bottom sheet with a slide animation, and closes itself when
 * the close text is tapped. It exposes no setters.
 */
package com.calvonor.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvonor.customer.R;

public class PayHintDialog extends Dialog {

    private TextView tv_close;


    public PayHintDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_pay_hint_layout, null);
        // The close view dismisses the dialog directly, so callers need no listener.
        tv_close=view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        // Width matches the screen and height wraps the content, anchored to the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogAnim);
        //设置弹窗样式
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
