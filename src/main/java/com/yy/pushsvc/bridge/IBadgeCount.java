package com.yy.pushsvc.bridge;

import org.json.JSONObject;

/** Reads the app icon's badge count out of a message's badge info. */
public interface IBadgeCount {
    int getBadgeCount(JSONObject badgeinfo);
}
