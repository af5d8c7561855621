// Stand-in for the YY GSLB HTTP-DNS SDK (com.yy.gslbsdk, not served): where the SDK reports its messages.
package com.yy.gslbsdk;

public class GslbEvent {
    public interface GslbEventListener {
        void onMessage(String message);
    }
}
