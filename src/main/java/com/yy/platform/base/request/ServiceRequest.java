/*
 * Describes a call to a named server function: business context, server name, function name, proto
 * type, trace id, and maps for route arguments and client headers. String fields start as empty
 * strings and the maps start as null, so callers must check the maps before use. Getters return
 * the stored objects, and setters keep whatever they are given, including null.
 */
package com.yy.platform.base.request;

import java.util.Map;

public class ServiceRequest {
    /**
     * Because these start as empty strings, the getters return null only after a setter was given
     * null.
     */
    private String businessContext="";
    private String serverName="";
    private String funcName="";
    private String protoType="";

    /**
     * route args
     *
     * route extra parameter
     */
    private Map<String, String> routeArgs;
    /**
     * client headers
     *
     * e.g.header extra parameter
     */
    private Map<String, String> clientHeaders;

    private String traceId="";

    public String getBusinessContext() {
        return businessContext;
    }

    public void setBusinessContext(String businessContext) {
        this.businessContext = businessContext;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getProtoType() {
        return protoType;
    }

    public void setProtoType(String protoType) {
        this.protoType = protoType;
    }

    /**
     * The map itself is returned, so changes made through it alter this request.
     */
    public Map<String, String> getRouteArgs() {
        return routeArgs;
    }

    public void setRouteArgs(Map<String, String> routeArgs) {
        this.routeArgs = routeArgs;
    }

    public Map<String, String> getClientHeaders() {
        return clientHeaders;
    }

    public void setClientHeaders(Map<String, String> clientHeaders) {
        this.clientHeaders = clientHeaders;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public String toString() {
        // The labels use m-prefixed names that differ from the field names.
        return "ServiceRequest{" +
                "mBusinessContext='" + businessContext + '\'' +
                ", mServerName='" + serverName + '\'' +
                ", mFuncName='" + funcName + '\'' +
                ", mProtoType='" + protoType + '\'' +
                ", mRouteArgs=" + routeArgs +
                ", mClientHeaders=" + clientHeaders +
                ", mTraceId='" + traceId + '\'' +
                '}';
    }
}
