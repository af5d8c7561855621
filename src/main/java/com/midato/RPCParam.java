/*
 * Holds everything for one RPC call: server and function names, context, trace id, payload bytes
 * with protocol type, route and header maps, a timeout and a retry count. Instances come only from
 * the nested Builder, whose constructor takes the server name and whose build() assigns each field
 * across directly, so the maps and byte array are shared with the builder. Unlike Message, getters
 * return fields as stored, null included. Equality and hashing cover every field except context,
 * comparing the payload by content.
 */
package com.midato;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RPCParam {

    private String mServerName;
    private String mFuncName;
    private String mContext;
    private String mTraceId;
    private byte[] mProtoData;
    private String mProtoType;
    private Map<String, String> mRouteArgs;
    private Map<String, String> mHeaders;
    private long mTimeout;
    private long mRetryTimes;

    /**
     * Because the maps are shared, setHeader or setRoute calls on the same builder after build()
     * also change the maps this instance holds.
     */
    private RPCParam(Builder builder) {
        this.mServerName = builder.mServerName;
        this.mFuncName = builder.mFuncName;
        this.mContext = builder.mContext;
        this.mTraceId = builder.mTraceId;
        this.mProtoData = builder.mProtoData;
        this.mProtoType = builder.mProtoType;
        this.mHeaders = builder.mHeaders;
        this.mRouteArgs = builder.mRouteArgs;
        this.mTimeout = builder.mTimeout;
        this.mRetryTimes = builder.mRetryTimes;
    }

    public String getContext() {
        return mContext;
    }

    public void setContext(String context) {
        mContext = context;
    }

    public String getServerName() {
        return mServerName;
    }

    public void setServerName(String serverName) {
        mServerName = serverName;
    }

    public String getFuncName() {
        return mFuncName;
    }

    public void setFuncName(String funcName) {
        mFuncName = funcName;
    }

    public String getProtoType() {
        return mProtoType;
    }

    public void setProtoType(String protoType) {
        mProtoType = protoType;
    }

    public byte[] getProtoData() {
        return mProtoData;
    }

    public void setProtoData(byte[] protoData) {
        mProtoData = protoData;
    }

    public Map<String, String> getRouteArgs() {
        return mRouteArgs;
    }

    public void setRouteArgs(Map<String, String> routeArgs) {
        mRouteArgs = routeArgs;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    public String getTraceId() {
        return mTraceId;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }

    public long getTimeout() {
        return mTimeout;
    }

    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }

    public long getRetryTimes() {
        return mRetryTimes;
    }

    public void setRetryTimes(long retryTimes) {
        mRetryTimes = retryTimes;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RPCParam)) return false;

        RPCParam rpcParam = (RPCParam) o;

        // Context is not compared, so params differing only in context are equal; Arrays.equals
        // lets two distinct arrays with the same bytes match.
        return this.getTimeout() == rpcParam.getTimeout()
                && this.getRetryTimes() == rpcParam.getRetryTimes()
                && Objects.equals(this.getServerName(), rpcParam.getServerName())
                && Objects.equals(this.getFuncName(), rpcParam.getFuncName())
                && Objects.equals(this.getProtoType(), rpcParam.getProtoType())
                && Arrays.equals(this.getProtoData(), rpcParam.getProtoData())
                && Objects.equals(this.getRouteArgs(), rpcParam.getRouteArgs())
                && Objects.equals(this.getHeaders(), rpcParam.getHeaders())
                && Objects.equals(this.getTraceId(), rpcParam.getTraceId());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Timeout and retry count are boxed here; the array is hashed apart with Arrays.hashCode,
        // since Objects.hash would use its identity hash and disagree with equals.
        int result = Objects.hash(
                this.getServerName(),
                this.getFuncName(),
                this.getProtoType(),
                this.getRouteArgs(),
                this.getHeaders(),
                this.getTraceId(),
                this.getTimeout(),
                this.getRetryTimes()
        );
        result = 31 * result + Arrays.hashCode(this.getProtoData());
        return result;
    }

    /**
     * Starts with empty strings and payload, proto type "yyp", timeout 10000 and zero retries;
     * route and header maps stay null until set.
     */
    public static class Builder {
        private String mServerName = "";
        private String mFuncName = "";
        private String mContext = "";
        private String mProtoType = ProtoData.PROTO_TYPE_YYP;
        private byte[] mProtoData = "".getBytes();
        private String mTraceId = "";
        /**
         * 10 * 1000 gives 10000, the timeout kept when setTimeout is never called.
         */
        private final long DEFAULT_TIMEOUT_TIMES = 10 * 1000;
        private long mTimeout = DEFAULT_TIMEOUT_TIMES;
        private long mRetryTimes = 0;
        private Map<String, String> mRouteArgs;
        private Map<String, String> mHeaders;

        /**
         * The name may later be overwritten by setServerName; a null passed here makes
         * getServerName return null.
         */
        public Builder(String serverName) {
            this.mServerName = serverName;
        }

        public Builder setContext(String context) {
            mContext = context;
            return this;
        }

        public Builder setServerName(String serverName) {
            mServerName = serverName;
            return this;
        }

        public Builder setFuncName(String funcName) {
            mFuncName = funcName;
            return this;
        }

        public Builder setProtoType(String protoName) {
            mProtoType = protoName;
            return this;
        }

        public Builder setProtoData(byte[] protoData) {
            mProtoData = protoData;
            return this;
        }

        /**
         * Replaces the whole map, discarding pairs added earlier through setRoute; later setRoute
         * calls write into the caller's map.
         */
        public Builder setRouteArgs(Map<String, String> routeArgs) {
            mRouteArgs = routeArgs;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder setTraceId(String traceId) {
            mTraceId = traceId;
            return this;
        }

        public Builder setHeader(String key, String value) {
            // Creating the map first makes putValue2Map write into this builder's field; a null
            // key or value is skipped without error.
            if (mHeaders == null) {
                mHeaders = new HashMap<>();
            }
            return putValue2Map(mHeaders, key, value);
        }

        public Builder setRoute(String key, String value) {
            if (mRouteArgs == null) {
                mRouteArgs = new HashMap<>();
            }
            return putValue2Map(mRouteArgs, key, value);
        }

        /**
         * The raw Map type lets one helper serve both maps; it writes only when both key and value
         * are non-null.
         */
        private Builder putValue2Map(Map map, String key, String value) {
            if (key != null && value != null) {
                if (map == null) {
                    map = new HashMap();
                }
                //noinspection unchecked
                map.put(key, value);
            }
            return this;
        }

        /**
         * Stored as given with no range check, so zero or negative values reach the param
         * unchanged.
         */
        public Builder setTimeout(long timeout) {
            this.mTimeout = timeout;
            return this;
        }

        public Builder setRetryTimes(long retryTimes) {
            this.mRetryTimes = retryTimes;
            return this;
        }

        public RPCParam build() {
            return new RPCParam(this);
        }
    }
}
