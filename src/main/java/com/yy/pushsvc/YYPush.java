/*
 * Provides a single-instance facade for the push service, in which nearly every call is forwarded
 * unchanged to the object returned by BasePush.getInstance(), held from construction. The full
 * init first hands this facade to each of six register singletons and only then forwards
 * initialisation, so they are set up before the base object starts. A few settings skip the base
 * object and go straight to the template manager or to individual register singletons.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.Intent;

import com.norvino.apm.reporter.api.IReporter;
import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.core.OptionConfig;
import com.yy.pushsvc.core.log.ILogHandler;
import com.yy.pushsvc.newregist.RegisterType;
import com.yy.pushsvc.register.IRegister;
import com.yy.pushsvc.register.RegisterHms;
import com.yy.pushsvc.register.RegisterMeizu;
import com.yy.pushsvc.register.RegisterMipush;
import com.yy.pushsvc.register.RegisterOppo;
import com.yy.pushsvc.register.RegisterUpush;
import com.yy.pushsvc.register.RegisterVivo;
import com.yy.pushsvc.template.TemplateConfig;
import com.yy.pushsvc.template.TemplateManager;

public class YYPush implements IDuowanPush {
    /**
     * Delegate fixed at construction; every overridden method forwards here, so swapping this
     * object changes the behaviour of the whole interface at once.
     */
    IDuowanPush mbasePush;

    private YYPush() {
        mbasePush = BasePush.getInstance();
    }

    /**
     * Returns the one instance built by the nested holder class; the JVM initialises that class
     * once, on first use, so no locking is needed.
     */
    public static YYPush getInstance() {
        return Holder.instance;
    }

    @Override
    public void init(final Context context, final IPushCallback pushCallback) {
        // Shortest form: no token callback and empty strings for both key arguments, routed
        // through the five-argument init so all paths share one sequence.
        init(context, null, "", "", pushCallback);
    }

    @Override
    public void init(final Context context, final IYYPushTokenCallback pushTokenCallBack, final IPushCallback pushCallback) {
        // Same as the full init with both key arguments left as empty strings.
        init(context, pushTokenCallBack, "", "", pushCallback);
    }

    /**
     * 推送注册初始化
     *
     * @param context
     * @param pushTokenCallBack
     * @param XiaomiAppid
     * @param XiaomiKey
     * @param pushCallback
     */
    @Override
    public void init(final Context context, final IYYPushTokenCallback pushTokenCallBack, final String XiaomiAppid, final String XiaomiKey, final IPushCallback pushCallback) {
        // Each register singleton receives this facade, not the base object, before initialisation
        // is forwarded; moving the forwarding call above these lines would start the base object
        // before they were set up.
        RegisterUpush.getInstance().init(this);
        //华为
        RegisterHms.getInstance().init(this);
        //小米
        RegisterMipush.getInstance().init(this);
        //魅族
        RegisterMeizu.getInstance().init(this);
        //OPPO
        RegisterOppo.getInstance().init(this);
        //VIVO
        RegisterVivo.getInstance().init(this);
        // Arguments pass through unchanged; any guard against a repeated init is left to the
        // delegate.
        mbasePush.init(context, pushTokenCallBack, XiaomiAppid, XiaomiKey, pushCallback);
    }

    @Override
    public void setPreMsgAdapter(IPreMsgAdapter pushPreMsg) {
        mbasePush.setPreMsgAdapter(pushPreMsg);
    }

    @Override
    public void dealWithCustomNotification(String title, long when, String extraString, int flag, int notifyId) {
        mbasePush.dealWithCustomNotification(title, when, extraString, flag, notifyId);
    }

    @Override
    public int addBadgeCount(int count) {
        return mbasePush.addBadgeCount(count);
    }

    @Override
    public int reduceBadgeCount(int count) {
        return mbasePush.reduceBadgeCount(count);
    }

    @Override
    public int clearBadgeCount() {
        return mbasePush.clearBadgeCount();
    }

    @Override
    public void setOptionConfig(OptionConfig optionConfig) {
        mbasePush.setOptionConfig(optionConfig);
    }


    @Override
    public void setLogHandler(ILogHandler mLogHandler) {
        mbasePush.setLogHandler(mLogHandler);
    }

    @Override
    public Context getContext() {
        return mbasePush.getContext();
    }

    @Override
    public int bindAccount(String pushAccount, int pushAccountTypeID, String privateCookie) {
        return mbasePush.bindAccount(pushAccount, pushAccountTypeID, privateCookie);
    }

    @Override
    public int unBindAccount(String privateCookie) {
        return mbasePush.unBindAccount(privateCookie);
    }

    @Override
    public void setAccountSyncPeriod(int min) {
        mbasePush.setAccountSyncPeriod(min);
    }

    @Override
    public void addChannel(String name, IRegister channel) {
        mbasePush.addChannel(name, channel);
    }

    /**
     * 上报通知消息点击事件
     *
     * @param msgid    消息ID
     * @param msgTime  消息下发时间
     * @param clickTime 用户点击时间
     */
    @Override
    public int uploadClickEvtToHiido(Context context, String msgid, long msgTime, long clickTime) {
        return mbasePush.uploadClickEvtToHiido(context, msgid, msgTime, clickTime);
    }

    /**
     * 上报通知消息点击事件
     *
     * @param msgid    消息ID
     * @param msgTime  消息下发时间
     * @param clickTime 用户点击时间
     * @param isForeground true代表应用当前运行在前台，fales,代表后台
     */
    @Override
    public int uploadClickEvtToHiido(Context context, String msgid, long msgTime, long clickTime, boolean isForeground) {
        return mbasePush.uploadClickEvtToHiido(context, msgid, msgTime, clickTime, isForeground);
    }

    /**
     * 上报通知栏展示事件
     *
     * @param context
     * @param msgid 消息ID
     * @param msgTime 消息下发时间
     * @param showTime 通知展示时间
     * @param isForeground 应用是否在前台
     * @return
     */
    @Override
    public int uploadNotificationShowEvtToHiido(Context context, String msgid, long msgTime, long showTime, boolean isForeground) {
        return mbasePush.uploadNotificationShowEvtToHiido(context, msgid, msgTime, showTime, isForeground);
    }

    @Override
    public void removeNotification(Intent intent) {
        mbasePush.removeNotification(intent);
    }

    /**
     * Bypasses the delegate and writes the template configuration straight into the template
     * manager singleton.
     */
    public void setTemplateConfig(TemplateConfig config) {
        TemplateManager.getInstance().setConfig(config);
    }

    /**
     * The getter and setter pair share state held by one register singleton, not by the delegate,
     * so the value is read and written there.
     */
    public long getUmenDelayMs() {
        return RegisterUpush.getInstance().getUmenDelayMs();
    }

    public void setUmenDelayMs(long umenDelayMs) {
        RegisterUpush.getInstance().setUmenDelayMs(umenDelayMs);
    }

    @Override
    public void setApmReporter(IReporter reporter) {
        mbasePush.setApmReporter(reporter);
    }

    @Override
    public void setRegistType(RegisterType type) {
        mbasePush.setRegistType(type);
    }

    @Override
    public void setIRegistChannel(IRegistChannel channel) {
        mbasePush.setIRegistChannel(channel);
    }

    @Override
    public void setIPushEvent(IPushEvent iPushEvent) {
        mbasePush.setIPushEvent(iPushEvent);
    }

    /**
     * Reaches the register singleton directly and toggles its network receiver; the delegate is
     * not involved.
     */
    public void setXMNetReceiverEnable(boolean enable) {
        ((RegisterMipush)RegisterMipush.getInstance()).setXMNetReceiverEnable(enable);
    }

    private static class Holder {
        static YYPush instance = new YYPush();
    }
}
