package com.yy.platform.base;

import com.yy.platform.base.error.ChannelError;
import com.yy.platform.base.error.ServiceError;

import java.util.List;

/**
 * 请求回调接口
 */
public interface Callback {

    /**
     * 请求成功
     * @param response 响应数据包
     * @param results 尝试过的通道及结果（成功和失败）
     */
    void onSuccess(ChannelResponse response,List<LoginStatus> results);

    /**
     * 请求失败
     * @param channelType 当前请求使用的通道类型
     * @param se 服务端返回的错误码
     * @param ce 客户端返回的错误码
     * @param results 尝试过的通道及结果（成功和失败）
     */
    void onFail(ChannelType channelType, ServiceError se, ChannelError ce,List<LoginStatus> results);
}
