// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): a revenue request as
// the SDK hands it to the sender. This stand-in's request bytes are UTF-8 JSON with the fields
// cmd, appId, version, jsonMsg, traceid and ticket.
package com.yy.mobile.framework.revenuesdk.baseapi.protocolbase;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class PSCIMessageRequest {
    private int cmd;
    private int appId;
    private int version;
    private String jsonMsg = "";
    private String traceid = "";
    private String ticket = "";

    public PSCIMessageRequest(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            cmd = o.optInt("cmd");
            appId = o.optInt("appId");
            version = o.optInt("version");
            jsonMsg = o.optString("jsonMsg");
            traceid = o.optString("traceid");
            ticket = o.optString("ticket");
        } catch (Exception ignored) {
            // bytes that are not such JSON leave an empty request
        }
    }

    public int getCmd() { return cmd; }
    public int getAppId() { return appId; }
    public int getVersion() { return version; }
    public String getJsonMsg() { return jsonMsg; }
    public String getTraceid() { return traceid; }
    public String getTicket() { return ticket; }

    @Override
    public String toString() {
        return "PSCIMessageRequest{cmd=" + cmd + ", appId=" + appId + ", version=" + version
                + ", traceid='" + traceid + "', jsonMsg='" + jsonMsg + "'}";
    }
}
