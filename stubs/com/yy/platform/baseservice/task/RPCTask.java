// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// a request and its answer.
package com.yy.platform.baseservice.task;

import java.util.Collections;
import java.util.Map;

public class RPCTask {

    public static class RequestParam {
        public String mContext;
        public String mServerName;
        public String mFuncName;
        public byte[] mRequestData;
        public String mProtoType;
        public Map<String, String> mRouteArgs;
        public Map<String, String> mClientHeaders;
        public String mTraceId;

        public RequestParam(String context, String serverName, String funcName, byte[] data, String protoType,
                            Map<String, String> routeArgs, Map<String, String> clientHeaders, String traceId) {
            mContext = context;
            mServerName = serverName;
            mFuncName = funcName;
            mRequestData = data;
            mProtoType = protoType;
            mRouteArgs = routeArgs;
            mClientHeaders = clientHeaders;
            mTraceId = traceId;
        }
    }

    public static class ResponseParam {
        public String mBusinessContext = "";
        public int mResCode;
        public String mResMsg = "";
        public String mServerName = "";
        public String mFuncName = "";
        public byte[] mResponseData = new byte[0];
        public String mProtoType = "";
        public String mTraceId = "";
        public Map<String, String> mServerHeaders = Collections.emptyMap();
    }
}
