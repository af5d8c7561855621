// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): an app message (getContent() its content).
package com.heytap.mcssdk.mode;

public class AppMessage {
    private final String content;

    public AppMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
