// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): the push callback; apps override what they need.
package com.heytap.mcssdk.callback;

public class PushAdapter {
    /** code 0: registered with registerId; otherwise registerId holds the message. */
    public void onRegister(int code, String registerId) {
    }
}
