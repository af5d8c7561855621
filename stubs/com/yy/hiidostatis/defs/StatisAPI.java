// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): a reporter for one app key; records go to the
// log (tag HiidoSDK).
package com.yy.hiidostatis.defs;

import android.content.Context;
import android.util.Log;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.obj.Property;

public class StatisAPI {
    private static final String TAG = "HiidoSDK";

    private StatisOption option;

    public void init(Context context, StatisOption option) {
        this.option = option;
        Log.i(TAG, "init " + option);
    }

    private String appkey() {
        return option == null ? null : option.getAppkey();
    }

    public void reportDo(long uid) {
        Log.i(TAG, "[" + appkey() + "] do uid=" + uid);
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        Log.i(TAG, "[" + appkey() + "] event uid=" + uid + " id=" + eventId + " label=" + label
                + (property == null ? "" : " property=" + property.getConnectedPropertys()));
    }

    public void reportStatisticContent(String act, StatisContent content, boolean isInterface, boolean isTemporary) {
        Log.i(TAG, "[" + appkey() + "] act=" + act + " content=" + content + (isTemporary ? " (temporary)" : ""));
    }
}
