// Stand-in for the MeiQia customer-service SDK, written for this project: builds the Intent of
// the local conversation page.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setCustomizedId(String id) {
        intent.putExtra("customizedId", id);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
