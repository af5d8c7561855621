/*
 * Wraps the caller's callback and moves one request along an ordered channel list whose head is
 * the channel in use. Every attempt list reported to it is added to one running list, which is
 * what the caller receives.
 */
package com.yy.platform.base;

import com.yy.platform.base.error.ChannelError;
import com.yy.platform.base.error.ServiceError;
import com.yy.platform.base.request.PlatformRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装了用户的callback，遍历通道向用户返回
 */
class FailoverCallback implements Callback {
    private Callback callback;
    private PlatformRequest request;
    private List<IYYLoginLiteChannel> channels;

    private List<LoginStatus> results = new ArrayList<>();


    @Override
    public void onSuccess(ChannelResponse response, List<LoginStatus> result) {
        this.results.addAll(result);
        if(callback!=null) {
            callback.onSuccess(response, results);
        }
    }

    /**
     *
     *
     * @param ct   当前请求使用的通道类型
     *
     * @param se 服务端返回的错误码
     *
     * @param ce 客户端返回的错误码
     *
     * @param result 尝试过的通道及结果（成功和失败）
     */
    @Override
    public void onFail(ChannelType ct, ServiceError se, ChannelError ce, List<LoginStatus> result) {
        this.results.addAll(result);
        // se is read for SERVICE channels and ce otherwise. Example: with list [A, B], A's code
        // makes isChangeChannel true, so A is removed and B is sent the same request with this
        // callback. If B fails the same way the list empties, and the caller gets B's type with
        // both attempts.
        int code = ct == ChannelType.SERVICE ? se.code : ce.code;
        IYYLoginLiteChannel current = channels.get(0);
        if (current.isChangeChannel(code)) {
            channels.remove(0);
            if (channels.size() == 0) {
                callback.onFail(current.getChannelType(), se, ce, this.results);

            } else {
                channels.get(0).send(request, this);
            }
        } else {
            callback.onFail(current.getChannelType(), se, ce, this.results);
        }
    }
}
