/*
 * Builds a confirm dialog from a layout with a title and two buttons. Callers set the title text
 * and attach a separate click handler to each button.
 */
package com.calvonor.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvonor.customer.R;

public class EditDialog extends Dialog {

    private TextView tv;
    private TextView button_cancel;
    private TextView button_exit;


    public EditDialog(Context context) {
        super(context, R.style.mdialog);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_edit_layout, null);
        tv =
                (TextView) view.findViewById(R.id.title);
        button_cancel =
                (TextView) view.findViewById(R.id.btn_cancel);
        button_exit =
                (TextView) view.findViewById(R.id.btn_sure);

        setContentView(view);
    }


    public void setTv(String s){
        tv.setText(s);
    }

    /**
     * This overloads Dialog.setOnCancelListener, since the parameter is a View click listener. It
     * binds only to the cancel button and does not dismiss the dialog itself.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        button_cancel.setOnClickListener(listener);
    }

    /**
     * Binds the handler to the btn_sure view; as with cancel, dismissing is left to the listener.
     */
    public void setOnExitListener(View.OnClickListener listener) {
        button_exit.setOnClickListener(listener);
    }



}
