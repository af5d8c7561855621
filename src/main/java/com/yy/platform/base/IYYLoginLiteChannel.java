package com.yy.platform.base;

import com.yy.platform.base.request.PlatformRequest;

/**
 * 通道对用户暴露的服务
 */
public interface IYYLoginLiteChannel {
    /**
     * 发送请求
     * @param request 请求数据
     * @param callback 回调
     */
    int send(PlatformRequest request, Callback callback);

    /**
     * 通道初始化操作
     */
    void init();

    /**
     * 销毁操作
     */
    void destroy();

    /**
     * 通道的类型
     * @return 通道类型
     */
    ChannelType getChannelType();

    /**
     * 客户端和服务器端的时间偏差
     * @return 客户端和服务器端的时间偏差
     */
    long getServerTimeStampDiff();

    /**
     * 网络优化开关
     * @return 网络优化开关
     */
    int getNetOptimizeSwitch();

    /**
     * 判断request的错误码是否属于管理对象支持的错误码
     * @param code 错误码
     * @return 是否需要切换到下一个通道
     */
    boolean isChangeChannel(int code);
}
