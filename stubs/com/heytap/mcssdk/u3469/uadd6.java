// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): a pass-through data message (兩() its content).
package com.heytap.mcssdk.u3469;

public class uadd6 {
    private final String content;

    public uadd6(String content) {
        this.content = content;
    }

    public String 兩() {
        return content;
    }
}
