// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): an app message (꿽() its content).
package com.heytap.mcssdk.u3469;

public class u855a {
    private final String content;

    public u855a(String content) {
        this.content = content;
    }

    public String 꿽() {
        return content;
    }
}
