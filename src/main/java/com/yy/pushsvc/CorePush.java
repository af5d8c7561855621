/*
 * Abstract base for the push API, whose methods mostly forward to singletons. YYPushManager
 * handles init, context, channels and sync period, and RegisterManager handles registration
 * settings. HTTP bind helpers handle account binding, and PushLog, ApmReportTools and TokenStore
 * handle logging and reports. getContext, bindAccount, unBindAccount and removeNotification read
 * the Context through YYPushManager, the object init hands it to. Notification templates, badge
 * counts and the shorter init overloads are left for subclasses such as BasePush.
 */
package com.yy.pushsvc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norvino.apm.reporter.api.IReporter;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.OptionConfig;
import com.yy.pushsvc.core.log.ILogHandler;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TicketInfo;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.newregist.RegisterType;
import com.yy.pushsvc.register.IRegister;
import com.yy.pushsvc.services.report.YYTokenBindHttp;
import com.yy.pushsvc.services.report.YYTokenUnBindHttp;

/**
 * 核心推送
 */
public abstract class CorePush implements IDuowanPush {

    private final static String TAG = "CorePush";
    private final static String NOTIFICATION_ID = "notificationId";

    /**
     * Protected, so instances come only from subclasses.
     */
    protected CorePush() {
    }

    @Override
    public void setPreMsgAdapter(IPreMsgAdapter adapter) {
        YYPushCallBackManager.getInstance().setPreMsgAdapter(adapter);
    }

    @Override
    public void init(Context context, IYYPushTokenCallback cb, String appKey, String appSecret, IPushCallback iPushCallback) {
        // BasePush's init ends here after its own setup; the token callback, key, secret and
        // message callback all go to YYPushManager.
        YYPushManager.getInstance().init(context, cb, appKey, appSecret, iPushCallback);
    }

    @Override
    public void setLogHandler(ILogHandler handler) {
        PushLog.inst().init(handler);
    }

    @Override
    public Context getContext() {
        return YYPushManager.getInstance().getContext();
    }

    @Override
    public int bindAccount(String pushToken, int regionId, String extend) {
        // The ticket bundles token, region id and extend string; the helper's return code is
        // passed back unchanged.
        return YYTokenBindHttp.getinstance().bindAccount(
                YYPushManager.getInstance().getContext(),
                new TicketInfo(pushToken, regionId, extend));
    }

    @Override
    public int unBindAccount(String unbindToken) {
        return YYTokenUnBindHttp.getinstance().unBindAccount(
                YYPushManager.getInstance().getContext(),
                unbindToken);
    }

    @Override
    public void setAccountSyncPeriod(int period) {
        // Writes a static field on YYPushManager, so the period applies to the whole process; no
        // range check is made here.
        YYPushManager.syncPeriod = period;
    }

    @Override
    public void addChannel(String channelName, IRegister register) {
        YYPushManager.getInstance().addChannel(channelName, register);
    }

    @Override
    public void removeNotification(Intent intent) {
        // Only intents carrying notificationId cancel a notification. Any Throwable, including one
        // from a null context or service, is logged and swallowed.
        try {
            if (null != intent && intent.hasExtra(NOTIFICATION_ID)) {
                int noticeId = intent.getIntExtra(NOTIFICATION_ID, 0);
                NotificationManager notificationManager = (NotificationManager) getContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(noticeId);
            }
        } catch (Throwable e) {
            PushLog.inst().log("CorePush," + e);
        }
    }

    /**
     * @return 0 成功；msgId 与 pushId 均为 0 时返回 -101
     */
    @Override
    public int uploadNotificationShowEvtToHiido(final Context ctx, String channelType, final long msgId, final long pushId, boolean isunread) {
        PushLog.inst().log("CorePush.uploadNotificationShowEvtToHiido msgid:" + msgId + ", pushid:" + pushId + ", channelType:" + channelType + ", isUnreadMsg:" +isunread);

        // One non-zero id is enough to report; e.g. msgId 0 with pushId 5 is uploaded and returns
        // 0.
        if (pushId == 0 && msgId == 0) {
            return -101;
        }

        TokenStore.getInstance().uploadNotificationShowReport(ctx, channelType, msgId, pushId, isunread);
        return 0;
    }

    @Override
    public int uploadClickEvtToHiido(final Context ctx, String channelType, final long msgId, final long pushId) {
        return uploadClickEvtToHiido(ctx, channelType, msgId, pushId , false);
    }

    /**
     * @return 0 成功；msgId 与 pushId 均为 0 时返回 -101
     */
    @Override
    public int uploadClickEvtToHiido(final Context ctx, String channelType, final long msgId, final long pushId , boolean isUnreadMsg) {
        PushLog.inst().log("CorePush.uploadClickEvtToHiido msgid:" + msgId + ", pushid:" + pushId + ", channelType:" + channelType);
        if (pushId == 0 && msgId == 0) {
            return -101;
        }
        // Click reports take the channel statistics path with the fixed value 4, unlike show
        // reports, which use uploadNotificationShowReport.
        TokenStore.getInstance().uploadChannelReportStatistics(ctx, channelType, msgId, pushId, 4 , isUnreadMsg);
        return 0;
    }

    @Override
    public void setApmReporter(IReporter apmReporter) {
        ApmReportTools.setApmReporter(apmReporter);
    }

    @Override
    public void setOptionConfig(OptionConfig optionConfig) {
    }

    @Override
    public void setRegistType(RegisterType type) {
        // Registration type, channel and event listener are all kept by the RegisterManager
        // singleton.
        RegisterManager.getInstance().setRegistType(type);
    }

    @Override
    public void setIRegistChannel(IRegistChannel iRegistChannel) {
        RegisterManager.getInstance().setIRegistChannel(iRegistChannel);
    }

    @Override
    public void setIPushEvent(IPushEvent iPushEvent) {
        RegisterManager.getInstance().setIPushEvent(iPushEvent);
    }

}
