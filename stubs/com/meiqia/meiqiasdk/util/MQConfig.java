// Stand-in for the MeiQia customer-service SDK, written for this project: there is no chat
// service, so init hands back a client ID made from the app key and the device's app, and the
// conversation screen is a plain local page (MQConversationActivity).
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    public static boolean isVoiceSwitchOpen = true;

    public static class ui {
        public enum MQTitleGravity {LEFT, CENTER}

        public static MQTitleGravity titleGravity = MQTitleGravity.CENTER;
        public static int backArrowIconResId;
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onFailure(-1, "appKey is empty");
        } else {
            callback.onSuccess(appKey + "-" + context.getPackageName());
        }
    }
}
