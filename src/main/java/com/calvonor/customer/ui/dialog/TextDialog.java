/*
 * Builds a confirm dialog with optional title and message fields plus two buttons. setTitle and
 * setValue make their text views visible while filling them, and a separate click handler goes on
 * each button.
 */
package com.calvonor.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvonor.customer.R;

public class TextDialog extends Dialog {

    private TextView tv;
    private TextView tv_value;
    private TextView button_cancel;
    private TextView button_exit;


    public TextDialog(Context context) {
        super(context, R.style.mdialog);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_text_layout, null);
        tv =
                (TextView) view.findViewById(R.id.title);
        tv_value=view.findViewById(R.id.tv_value);
        button_cancel =
                (TextView) view.findViewById(R.id.btn_cancel);
        button_exit =
                (TextView) view.findViewById(R.id.btn_sure);

        setContentView(view);
    }


    /**
     * This overloads rather than overrides Dialog.setTitle(CharSequence); a call with a String
     * argument resolves to this more specific version.
     */
    public void setTitle(String s){
        tv.setVisibility(View.VISIBLE);
        tv.setText(s);
    }
    public void setValue(String s){
        tv_value.setVisibility(View.VISIBLE);
        tv_value.setText(s);
    }

    /**
     * The handler replaces any earlier one on that button and does not dismiss the dialog by
     * itself.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        button_cancel.setOnClickListener(listener);
    }

    public void setOnExitListener(View.OnClickListener listener) {
        button_exit.setOnClickListener(listener);
    }



}
