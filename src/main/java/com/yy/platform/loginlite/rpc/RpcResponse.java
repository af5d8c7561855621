/*
 * Holds the raw bytes of a successful channel response; fromResult carries over only the data
 * reference.
 */
package com.yy.platform.loginlite.rpc;

import com.yy.platform.base.ChannelResponse;

public final class RpcResponse {
    public byte[] data;

    public static RpcResponse fromResult(ChannelResponse channelResponse) {
        RpcResponse response = new RpcResponse();
        response.data = channelResponse.getData();
        return response;
    }
}
