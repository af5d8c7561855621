// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): a pass-through data message (getContent() its
// content).
package com.heytap.mcssdk.mode;

public class SptDataMessage {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
