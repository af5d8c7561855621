// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): a command message (兩() its content, 꿽() the
// command, 从() its params).
package com.heytap.mcssdk.u3469;

public class u9b62 {
    private final String content;
    private final int command;
    private final String params;

    public u9b62(String content, int command, String params) {
        this.content = content;
        this.command = command;
        this.params = params;
    }

    public String 兩() {
        return content;
    }

    public int 꿽() {
        return command;
    }

    public String 从() {
        return params;
    }
}
