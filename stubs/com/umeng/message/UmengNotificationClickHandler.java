// Stand-in for Umeng's notification click handler (not served): no Umeng notification is clicked
// in this build.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
