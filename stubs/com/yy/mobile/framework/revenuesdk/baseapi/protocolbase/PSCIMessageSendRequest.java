// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the request body sent
// over the service channel (UTF-8 JSON of cmd, appId, version and jsonMsg).
package com.yy.mobile.framework.revenuesdk.baseapi.protocolbase;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class PSCIMessageSendRequest {
    private final int cmd;
    private final int appId;
    private final int version;
    private final String jsonMsg;

    public PSCIMessageSendRequest(int cmd, int appId, int version, String jsonMsg) {
        this.cmd = cmd;
        this.appId = appId;
        this.version = version;
        this.jsonMsg = jsonMsg;
    }

    public byte[] marshall() {
        JSONObject o = new JSONObject();
        try {
            o.put("cmd", cmd);
            o.put("appId", appId);
            o.put("version", version);
            o.put("jsonMsg", jsonMsg);
        } catch (Exception ignored) {
            // keys and values are always valid here
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
