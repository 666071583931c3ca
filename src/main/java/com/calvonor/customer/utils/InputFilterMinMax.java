/*
 * Provides two InputFilters for EditText. The instance filter checks the text the field would hold
 * after an edit against numeric bounds. The static helper appends a filter that strips common CJK
 * ideographs, keeping the filters the field already has.
 */
package com.calvonor.customer.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps a numeric EditText within [min, max]; an edit that would leave it outside is dropped.
 */
public class InputFilterMinMax implements InputFilter {

    private double min;
    private double max;

    /**
     * Bounds arrive as text. Non-numeric text throws NumberFormatException here, when the filter
     * is built.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the full text as it would be after the edit. Example: dest "12" with "3" typed
        // at the end gives "123".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            // "", "-" and "." do not parse, so they count as out of range.
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                // Returning null accepts the edit as typed.
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // "" replaces the inserted text, which rejects typing. For a deletion the source is
        // already empty, so the deletion still takes effect.
        return "";
    }

    /**
     * 禁止输入汉字（如快递单号），加在已有过滤器之后
     */
    public static void setEdNoChinaese(EditText editText) {
        // Removes characters in the range U+4E00 to U+9FA5 and keeps all others.
        InputFilter noChinese = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c < '\u4e00' || c > '\u9fa5') {
                        sb.append(c);
                    }
                }
                // When nothing was removed, null keeps the original source along with its spans.
                if (sb.length() == end - start) {
                    return null;
                }
                return sb.toString();
            }
        };
        // Copies the existing filters so ones already set, such as a length limit, keep working.
        // The new filter runs last.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noChinese;
        editText.setFilters(filters);
    }
}
