// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): a revenue response
// (UTF-8 JSON with cmd, appId and the rest of the answer).
package com.yy.mobile.framework.revenuesdk.baseapi.protocolbase;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class PSCIMessageResponse {
    public int appId;
    public int cmd;
    private JSONObject body = new JSONObject();

    public PSCIMessageResponse(byte[] data) {
        try {
            body = new JSONObject(new String(data, StandardCharsets.UTF_8));
            appId = body.optInt("appId");
            cmd = body.optInt("cmd");
        } catch (Exception ignored) {
            // bytes that are not JSON leave an empty response
        }
    }

    public byte[] marshall() {
        try {
            body.put("appId", appId);
            body.put("cmd", cmd);
        } catch (Exception ignored) {
            // keys and values are always valid here
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
