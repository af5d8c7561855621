// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): a notification message.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String title;
    private String content;
    private String selfDefineContentString;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{title=" + title + ", content=" + content + ", selfDefine=" + selfDefineContentString + "}";
    }
}
