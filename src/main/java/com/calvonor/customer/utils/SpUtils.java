/*
 * Wraps one private SharedPreferences file, "customer_config", as a lazily created singleton bound
 * to the application context. Values are written by their runtime type and read back as String or
 * boolean.
 */
package com.calvonor.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvonor.customer.base.BaseApplication;

/**
 * The app's SharedPreferences: the login state, the saved user and local lists.
 */
public class SpUtils {

    /**
     * The instance is created on the first getSpUtils call and then shared.
     */
    private static SpUtils spUtils;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("customer_config", Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized SpUtils getSpUtils() {
        if (spUtils == null) {
            spUtils = new SpUtils(BaseApplication.getApplicationCon());
        }
        return spUtils;
    }

    public void putSPValue(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, Float and Double included, is stored as its String.valueOf text.
            // Null is stored as "".
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this sees the new value.
        editor.apply();
    }

    /**
     * Reading a key that was stored as a non-String type throws ClassCastException.
     */
    public String getSPValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getSPValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
