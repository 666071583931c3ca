package com.calvonor.customer.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Fills a Spinner from parallel label and key arrays and reads back the selected pair.
 */
public class BaseSpinner {

    private Context context;
    private String[] labels;
    private String[] keys;

    public BaseSpinner(Context context) {
        this.context = context;
    }

    /**
     * @param labels      显示的文字
     * @param keys        与 labels 一一对应的值
     * @param selectedKey 默认选中项的值
     */
    public void initSprinnerByKey(Spinner sp, String[] labels, String[] keys, String selectedKey) {
        this.labels = labels;
        this.keys = keys;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        sp.setAdapter(adapter);
        for (int i = 0; i < keys.length; i++) {
            if (selectedKey != null && selectedKey.equals(keys[i])) {
                sp.setSelection(i);
                break;
            }
        }
    }

    /**
     * @return 选中项的值，没有选中时返回 ""
     */
    public String getSpinnerKey(Spinner sp) {
        int position = sp.getSelectedItemPosition();
        if (keys == null || position < 0 || position >= keys.length) {
            return "";
        }
        return keys[position];
    }

    /**
     * @return 选中项的文字，没有选中时返回 ""
     */
    public String getSpinnerValue(Spinner sp) {
        int position = sp.getSelectedItemPosition();
        if (labels == null || position < 0 || position >= labels.length) {
            return "";
        }
        return labels[position];
    }
}
