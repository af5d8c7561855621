/*
 * A process-wide singleton that sends push statistics through a Hiido StatisAPI, created the first
 * time init succeeds. Each reporting call returns early when RegisterManager reports the biz
 * platform type or when closeHiido is set. A call reports only once statisAPI exists. reportEvent
 * also checks the ext-report flag from PushSPHelper with the Context saved by init, and it logs
 * any exception instead of throwing it. setCloseHiido must come before init to keep the SDK from
 * being created.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.os.Build;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.StatisAPI;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushSPHelper;
import com.yy.pushsvc.util.RomUtils;

public class PushReporter {

    private static final String TAG = "PushReporter";
    private static final PushReporter instance = new PushReporter();
    private static final int REPORT_SUCCESS = 0;
    private static final int REPORT_FAILED = 1;
    /**
     * Not volatile. Because it is checked on every call, setting it after init stops later
     * reports, though the existing statisAPI is kept.
     */
    private boolean closeHiido = false;
    private StatisAPI statisAPI;
    private boolean isInit = false;

    private Context mContext;

    private PushReporter() {
    }

    public static PushReporter getInstance() {
        return instance;
    }

    public void setCloseHiido(boolean f) {
        this.closeHiido = f;
    }

    /**
     * Init hiido.
     */
    synchronized public void init(Context context) {
        if (isInit) {
            return;
        }

        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }

        if (closeHiido) {
            return;
        }

        // Kept for reportEvent, which reads the app key, version, network type and config through
        // it.
        mContext = context;

        initHiidoSdk(context);
    }

    /**
     * InitHiidoSdk.
     */
    private void initHiidoSdk(Context context) {

        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }

        if (closeHiido) {
            return;
        }

        // The null check makes SDK creation one-time, so repeated init calls reuse the same
        // statisAPI.
        if (null == statisAPI) {
            PushLog.inst().log(TAG + ".initHiidoSdk, begin to initHiidoSdk.");
            StatisOption option = new StatisOption();
            option.setAppkey(AppInfo.HIIDO_APP_KEY);
            option.setAppId("");
            option.setFrom(Integer.toString(AppRuntimeUtil.getAppKey(context)));
            option.setVer(AppInfo.getYYPushVersion());

            statisAPI = HiidoSDK.instance().createNewStatisApi();
            statisAPI.init(context, option);
            statisAPI.reportDo(0L);
        }
    }

    /**
     * Send notification event to Hiido
     *
     * @param reason event reason.
     */
    synchronized public void reportNotificationEventToHiido(String reason) {
        // Sends the device manufacturer as extra and passes no property.
        reportNotificationEventToHiido(reason, Build.MANUFACTURER, null);
    }

    /**
     * Send notification event to Hiido
     *
     * @param reason event reason.
     */
    synchronized public void reportNotificationEventToHiido(String reason, String extra, Property property) {
        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }

        if (closeHiido) {
            return;
        }

        if (null != statisAPI) {
            // Reports under the account from TokenStore. When statisAPI was never created, the
            // event is dropped without any log.
            statisAPI.reportTimesEvent(TokenStore.getInstance().getBindAccount(), reason, extra, property);
        }
    }


    /**
     * 通用push事件上报接口
     */
    public void reportEvent(String event,String extra){
        try{
            if (RegisterManager.getInstance().isBizPlatformType()) {
                return;
            }

            if (closeHiido) {
                return;
            }

            // The flag is read on every call, so a config change takes effect on the next event.
            if (!PushSPHelper.getInstance().getConfPushExtReport(mContext)) {
                return;
            }

            if (null != statisAPI) {
                StatisContent content = new StatisContent();
                content.put("event", event);
                content.put("business_app", AppRuntimeUtil.getAppKey(mContext));
                content.put("business_appver", AppRuntimeUtil.getAppVersion(mContext));
                content.put("net", NetUtil.getNetWorkType(mContext));
                content.put("rom", RomUtils.getRomInfo().display());
                content.put("bak1",extra);
                statisAPI.reportStatisticContent("pushevent", content, true, true);
            }

        }catch (Exception e){
            // Failures are only logged, so callers never learn that an event was lost.
            PushLog.inst().log(TAG,"reportEvent exception:"+e);
        }

    }


}
