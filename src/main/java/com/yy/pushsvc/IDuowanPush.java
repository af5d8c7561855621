package com.yy.pushsvc;

import android.content.Context;
import android.content.Intent;

import com.norvino.apm.reporter.api.IReporter;
import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.core.OptionConfig;
import com.yy.pushsvc.core.log.ILogHandler;
import com.yy.pushsvc.newregist.IRegisterManager;
import com.yy.pushsvc.register.IAddChannelLister;
import com.yy.pushsvc.register.IRegister;

/**
 * 推送事件接口
 */

public interface IDuowanPush extends IRegisterManager, IAddChannelLister {
    /**
     *  init接口
     * @param callback token回调
     * @param iPushCallback 具体接收到消息，token回调
     */
    void init(Context context, IYYPushTokenCallback callback, String appKey, String appSecret, IPushCallback iPushCallback);

    /**
     *  pushSdk日志打印交由上层实现
     * @param handler 日志接口类
     */
    void setLogHandler(ILogHandler handler);

    /**
     *  返回上下文
     */
    Context getContext();

    /**
     *  账号绑定
     */
    int bindAccount(String cid, int uid, String token);

    /**
     *  解绑
     */
    int unBindAccount(String cid);

    /**
     * 账号同步周期
     */
    void setAccountSyncPeriod(int accountSyncPeriod);

    /**
     * 处理自定义消息类型
     *
     * @param payload   payload
     * @param msgId     消息Id
     * @param pushId   二级渠道上报Id
     * @param msgChannel    消息来源渠道
     */
    void dealWithCustomNotification(String payload, long msgId, String pushId, int msgChannel, int pushFrom);

    /**
     * 自定义注册渠道
     */
    @Override
    void addChannel(String channelName, IRegister register);

    /**
     * 清除通知
     */
    void removeNotification(Intent intent);

    /**
     * 上报收到推送消息
     */
    int uploadNotificationShowEvtToHiido(Context context, String channelType, long msgId, long pushId, boolean isUnreadMsg);

    /**
     * 上报点击
     */
    int uploadClickEvtToHiido(Context context, String channelType, long msgId, long pushId, boolean isUnreadMsg);

    /**
     * 上报点击，isUnreadMsg 为 false
     */
    int uploadClickEvtToHiido(Context context, String channelType, long msgId, long pushId);

    /**
     * apm类上报接口
     */
    void setApmReporter(IReporter apmReporter);

    /**
     * 增加角标
     */
    int addBadgeCount(int addCount);

    /**
     * 减少角标
     */
    int reduceBadgeCount(int reduceCount);

    /**
     * 清除角标
     */
    int clearBadgeCount();

    /**
     * 外部选项配置
     */
    void setOptionConfig(OptionConfig optionConfig);

    /**
     * 不含 token 回调的 init
     */
    void init(Context context, IPushCallback iPushCallback);

    /**
     * 预处理消息逻辑
     */
    void setPreMsgAdapter(IPreMsgAdapter preMsgAdapter);

    /**
     * 包含token 的
     */
    void init(Context context, IYYPushTokenCallback callback, IPushCallback iPushCallback);
}
