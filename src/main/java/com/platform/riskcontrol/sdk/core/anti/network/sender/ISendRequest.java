package com.platform.riskcontrol.sdk.core.anti.network.sender;

/**
 * Description:发送请求
 */
public interface ISendRequest<T, P> {
    /**
     * 发送请求
     */
    void sendReq(T t, ProxyHwResponse proxyHwResponse, IDataParse<T,P> dataParse, ISendResult<P> sendResult);
}
