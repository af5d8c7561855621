/*
 * Holds what a channel hands back for one request: payload bytes, request id, trace id and the
 * channel type. Only data and traceId can be read back; requestId and type appear only in
 * toString.
 */
package com.yy.platform.base;

import java.util.Arrays;

/**
 * 通道层返回给用户层的数据
 */
public class ChannelResponse{

    private byte[] data;
    private int requestId;
    private String traceId;


    private ChannelType type;


    public byte[] getData() {
        return data;
    }


    public void setData(byte[] data) {
        this.data = data;
    }


    public void setRequestId(int logId) {
        this.requestId = logId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }


    public void setType(ChannelType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, so large payloads give long strings.
        return "Response{" +
                "mResponseData=" + Arrays.toString(data) +
                ", requestId=" + requestId +
                ", traceId='" + traceId + '\'' +
                ", type=" + type +
                '}';
    }
}
