/*
 * Records the latest registration result for each channel in one shared thread-safe map, where a
 * later result replaces an earlier one, and logs each result. doStateCheck only logs the given
 * channels that have no result yet, neither success nor failure.
 */
package com.yy.pushsvc.model;

import com.yy.pushsvc.core.log.PushLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps each channel's token registration result; doStateCheck logs the channels without one. */
public class TokenRegisterState {
    private static final TokenRegisterState INSTANCE = new TokenRegisterState();
    private final Map<String, String> states = new ConcurrentHashMap<>();

    public static TokenRegisterState getInstance() {
        return INSTANCE;
    }

    public void addRegisterTokenState(String channel, boolean success, String errCode, String errMsg) {
        // A failure is stored as "failed,errCode,errMsg", for example failed,101,timeout; a null
        // code or message shows as the text null.
        String state = success ? "success" : ("failed," + errCode + "," + errMsg);
        // channel must not be null, because ConcurrentHashMap throws NullPointerException on a
        // null key.
        states.put(channel, state);
        PushLog.inst().log("TokenRegisterState," + channel + "=" + state);
    }

    public void doStateCheck(Set<String> registerChannels) {
        for (String channel : registerChannels) {
            if (!states.containsKey(channel)) {
                PushLog.inst().log("TokenRegisterState.doStateCheck," + channel + " has no token yet");
            }
        }
    }
}
