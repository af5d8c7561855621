/*
 * Value object describing one RPC call, read by RpcManager.sendRequest when it builds the platform
 * request. Every field except token is fixed at construction. The payload and header maps are
 * stored by reference, so later changes to the caller's array or maps show through.
 */
package com.yy.platform.loginlite.rpc;

import java.util.HashMap;
import java.util.Map;

public final class RpcRequest {
    private final String appKey;
    private final String serviceName;
    private final String functionName;
    private final byte[] payload;
    private final String instId;
    private final Map<String, String> headers;
    private final Map<String, String> extraHeaders;
    private final String sessionId;
    private final String uid;
    /**
     * The only mutable field; it is null until setToken is called, and sendRequest uses it as the
     * HTTP URL only when it is non-empty.
     */
    private String token;

    public RpcRequest(final String appKey,
                      final String serviceName, final String functionName,
                      final byte[] data, final String instId, final Map<String, String> headers,
                      final Map<String, String> extraHeaders, final String sessionId, final String uid) {
        this.appKey = appKey;
        this.serviceName = serviceName;
        this.functionName = functionName;
        this.payload = data;
        this.instId = instId;
        this.headers = headers;
        this.extraHeaders = extraHeaders;
        this.sessionId = sessionId;
        this.uid = uid;
    }

    /**
     * Sets appKey, instId and sessionId to empty strings and gives each request its own empty
     * header maps, so neither map getter returns null here.
     */
    public RpcRequest(final String serviceName, final String functionName, final byte[] data, final String uid) {
        this("", serviceName, functionName, data, "", new HashMap<String, String>(), new HashMap<String, String>(), "", uid);
    }

    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInstId() {
        return instId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public byte[] getPayload() {
        return payload;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getAppKey() {
        return appKey;
    }
}
