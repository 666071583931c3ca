// Stand-in for the JPush Android SDK (push service), written for this project: no push service
// is reached. init gives this install a registration ID that is kept in its own preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        if (!sp.contains("rid")) {
            sp.edit().putString("rid", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
        if (debug) Log.d("JPushInterface", "init " + sp.getString("rid", ""));
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("rid", "");
    }
}
