// Stand-in for Android-PickerView's TimePickerView: a DatePicker dialog, written for this project.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a dialog with a DatePicker, starting on today. Confirming reports the chosen date (with
 * the current time of day) to the OnTimeSelectListener; cancelling reports nothing.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final String cancelText;
    private final int cancelColor;
    private final String submitText;
    private final int submitColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title,
                          String cancelText, int cancelColor, String submitText, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelText = cancelText;
        this.cancelColor = cancelColor;
        this.submitText = submitText;
        this.submitColor = submitColor;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar date = Calendar.getInstance();
                        date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        // The view passed back is the DatePicker. In Android-PickerView it is the
                        // view given to show(View), and null when show() is called without one.
                        listener.onTimeSelect(date.getTime(), picker);
                    }
                })
                .create();
        dialog.show();
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }
}
