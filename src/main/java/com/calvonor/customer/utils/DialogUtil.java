package com.calvonor.customer.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvonor.customer.R;

/**
 * The loading dialog shown while a request runs.
 */
public class DialogUtil {

    /**
     * Creates and shows the dialog; the caller dismisses it.
     */
    public static Dialog show(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.load_dialog);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        TextView tvMsg = view.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg == null || msg.isEmpty() ? "加载中..." : msg);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
