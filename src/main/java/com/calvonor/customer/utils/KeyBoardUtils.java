/*
 * Hides the soft keyboard for the window that holds the given view. It does nothing when the input
 * method service or the view is null.
 */
package com.calvonor.customer.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyBoardUtils {

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view is used only for its window token. Flag 0 hides the keyboard in every case.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
