/*
 * Carries an RPC request: a context string, a trace id, header and route maps, and a ProtoData
 * body holding a protocol type and payload bytes. Instances come from the nested Builder, which
 * gathers fields through chainable setters; its build() wraps the proto type and bytes into a
 * fresh ProtoData. Getters replace null fields with empty defaults, and equals and hashCode go
 * through those getters, so a null field and its empty default count as equal.
 */
package com.midato;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * rpc请求数据的载体，上下文+协议内容+路由参数
 */
public class Message {
    
    private String mContext;
    private String mTraceId;
    private Map<String, String> mHeaders;
    private Map<String, String> mRoutes;
    private ProtoData mBody;
    
    private Message() {
    }

    private Message(Builder builder) {
        this.mContext = builder.mContext;
        this.mTraceId = builder.mTraceId;
        this.mHeaders = builder.mHeaders;
        this.mRoutes = builder.mRouteArgs;
        // The body is always created here, so a built message holds a non-null body until
        // setBody(null) is called; with builder defaults it is type "yyp" over an empty byte
        // array.
        this.mBody = new ProtoData(builder.mProtoType, builder.mProtoData);
    }

    public String getTraceId() {
        return mTraceId == null ? "" : mTraceId;
    }

    public String getContext() {
        return mContext == null ? "" : mContext;
    }

    public void setContext(String context) {
        mContext = context;
    }

    public Map<String, String> getHeaders() {
        // When no headers were set, each call returns a new empty map, so entries put into it are
        // not stored in the message.
        return mHeaders == null ? new HashMap<>(1) : mHeaders;
    }

    public void setHeaders(Map<String, String> headers) {
        this.mHeaders = headers;
    }

    public Map<String, String> getRoutes() {
        return mRoutes == null ? new HashMap<>(1) : mRoutes;
    }

    public void setRoutes(Map<String, String> routes) {
        this.mRoutes = routes;
    }

    public ProtoData getBody() {
        // A null body yields a new ProtoData over empty bytes, whose proto type falls back to
        // "yyp".
        return mBody == null ? new ProtoData("".getBytes()) : mBody;
    }

    public void setBody(ProtoData body) {
        this.mBody = body;
    }

    @Override
    public String toString() {
        return "Message{" +
                "mContext='" + mContext + '\'' +
                ", mHeaders=" + mHeaders +
                ", mRoutes=" + mRoutes +
                ", mBody=" + mBody +
                '}';
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;

        Message message = (Message) o;

        // Trace id takes no part in equality, so messages differing only in trace id are equal; a
        // null context and "" both read as "" here and also match.
        return Objects.equals(
                this.getContext(),
                message.getContext())
                && Objects.equals(this.getHeaders(), message.getHeaders())
                && Objects.equals(this.getRoutes(), message.getRoutes())
                && Objects.equals(this.getBody(), message.getBody());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(
                this.getContext(),
                this.getHeaders(),
                this.getRoutes(),
                this.getBody());
    }

    /**
     * Defaults are an empty context, trace id and payload and proto type "yyp"; the two maps stay
     * null until set directly or first written by setHeader or setRoute.
     */
    public static class Builder {
        private String mContext = "";
        private String mProtoType = ProtoData.PROTO_TYPE_YYP;
        private byte[] mProtoData = "".getBytes();
        private String mTraceId = "";
        private Map<String, String> mRouteArgs;
        private Map<String, String> mHeaders;

        public Builder setProtoType(String protoType) {
            mProtoType = protoType;
            return this;
        }

        public Builder setProtoData(byte[] protoData) {
            mProtoData = protoData;
            return this;
        }

        public Builder setRouteArgs(Map<String, String> mRouteArgs) {
            this.mRouteArgs = mRouteArgs;
            return this;
        }

        /**
         * Replaces any map built by earlier setHeader calls; later setHeader calls then write into
         * the passed map itself.
         */
        public Builder setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder setTraceId(String traceId) {
            mTraceId = traceId;
            return this;
        }

        public Builder setContext(String context) {
            mContext = context;
            return this;
        }

        public Builder setHeader(String key, String value) {
            // Creating the map before delegating makes the put land in the builder's own field; a
            // pair with a null key or value is dropped and the builder is still returned.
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

        public Message build() {
            return new Message(this);
        }
    }
}
