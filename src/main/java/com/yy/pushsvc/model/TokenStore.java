/*
 * Keeps the push channel tokens for this app in a single shared instance, caching them in memory
 * and saving them through PushDBHelper. It also sends token and bind results to listeners as
 * intents through YYPushMsgDispacher, and records and reports notification statistics. getInstance
 * runs init lazily with the manager's context, and init loads the stored device info and saved
 * tokens into mTokens. dispatchToken calls init if needed, then addToken saves the token and
 * retries failed bind and unbind calls, then dispatches the intent. getTokenMask and getSysToken
 * read mTokens to choose a vendor channel, and DB writes lock on mDbHelper while the own token
 * locks on mDeviceInfo.
 */
package com.yy.pushsvc.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.manager.ReportTokenRequestManager;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushReportStatisticsHttp;
import com.yy.pushsvc.services.report.YYTokenBindHttp;
import com.yy.pushsvc.services.report.YYTokenUnBindHttp;
import com.yy.pushsvc.util.PushDBHelper;
import com.yy.pushsvc.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * kit to store device token and other app infomation
 */
public class TokenStore {

    private static final String TAG = "TokenStore";

    /**
     * Set only by init; while it is null, addToken skips retrying failed bind and unbind calls.
     */
    private Context mContext = null;
    /**
     * Also the lock for DB work in addToken, saveRecvMsg, isDuplicateMsg and removeDeviceinfo. The
     * report and statistics methods create it from their context if init has not run.
     */
    private volatile PushDBHelper mDbHelper = null;
    /**
     * Volatile so the unlocked check in getInstance sees the result of the synchronized init.
     */
    private volatile boolean mIsInit = false;
    /**
     * Holds the own "yypush" token with the device id and mac; getTokenID and addToken lock on it.
     * init replaces this placeholder with the stored or newly built object.
     */
    private volatile PushDBHelper.PushDeviceInfo mDeviceInfo = new PushDBHelper.PushDeviceInfo();
    /**
     * Its mAccount string is parsed to a number by getBindAccount.
     */
    private volatile PushDBHelper.PushAccountInfo mBindInfo = new PushDBHelper.PushAccountInfo();
    /**
     * Maps a channel key to its token. getTokenMask and getSysToken test whether a key is present,
     * not its value.
     */
    private ConcurrentHashMap<String, String> mTokens = new ConcurrentHashMap<>();
    /**
     * One saved slot shared by the five vendor keys, so the last vendor token stored wins. init
     * restores only this slot, not the vendor keys in mTokens, so after a restart the vendor is
     * inferred from this value plus the Build fields.
     */
    private volatile String mThirdPartyToken = "";//第三方token
    private volatile String mUmengToken = "";
    private volatile String mFcmToken = "";

    /**
     * Created eagerly but left uninitialised until getInstance or dispatchToken has a context.
     */
    private static TokenStore mInstance = new TokenStore();

    /**
     * Keys in PushDBHelper's string key/value store.
     */
    private static final String DB_KEY_THIRD_PARTY_TOKEN = "DBKeyThirdPartyToken";
    private static final String DB_KEY_UMENG_TOKEN = "DBKeyUmengToken";
    public static final String DB_KEY_FCM_TOKEN = "DBKeyFcmToken";
    private static final String DB_KEY_JIGUANG_PUSH_SWITCH = "DBKeyJiGuangPushSwitch";


    private TokenStore() {

    }

    /**
     * If the manager has no context yet, this returns the uninitialised instance with mDbHelper
     * null, so DB-backed methods do nothing or fall back to their context argument.
     */
    public static TokenStore getInstance() {
        if (!mInstance.mIsInit) {
            if (YYPushManager.getInstance().getContext() != null) {
                mInstance.init(YYPushManager.getInstance().getContext());
            }
        }

        return mInstance;
    }

    /**
     * Idempotent: later calls return at once because the method is synchronized and rechecks the
     * flag.
     */
    public synchronized void init(Context context) {
        if (mIsInit) {
            return;
        }
        mContext = context;
        mDbHelper = PushDBHelper.getInstance(context);

        // A null result means nothing is stored. The new object built below is not saved here;
        // addToken saves it once a changed "yypush" token arrives.
        mDeviceInfo = mDbHelper.getPushDeviceInfo();
        if (null == mDeviceInfo) {
            mDeviceInfo = new PushDBHelper.PushDeviceInfo();
            mDeviceInfo.mDeviceID = AppInfo.instance().getDeviceID(context).getBytes();
            mDeviceInfo.mMac = AppInfo.instance().getMac(context).getBytes();
            mDeviceInfo.mToken = "";
        } else {
            if (mDeviceInfo.mDeviceID == null || mDeviceInfo.mDeviceID.length == 0) {
                mDeviceInfo.mDeviceID = AppInfo.instance().getDeviceID(context).getBytes();
            }
            if (mDeviceInfo.mMac == null || mDeviceInfo.mMac.length == 0) {
                mDeviceInfo.mMac = AppInfo.instance().getMac(context).getBytes();
            }
            // Normalising null to "" keeps getTokenID from returning null and keeps the
            // comparisons in addToken from failing on null.
            if (mDeviceInfo.mToken == null) {
                mDeviceInfo.mToken = "";
            } else if (!TextUtils.isEmpty(mDeviceInfo.mToken)) {
                // An empty stored token is not put into mTokens, so it does not count as present.
                mTokens.put("yypush", mDeviceInfo.mToken);
            }
        }

        if (mDbHelper.hasStrKey(DB_KEY_THIRD_PARTY_TOKEN)) {
            mThirdPartyToken = mDbHelper.getStrVal(DB_KEY_THIRD_PARTY_TOKEN);
        }

        if (mDbHelper.hasStrKey(DB_KEY_UMENG_TOKEN)) {
            mUmengToken = mDbHelper.getStrVal(DB_KEY_UMENG_TOKEN);
            mTokens.put("Umeng", mUmengToken);
        }
        if (mDbHelper.hasStrKey(DB_KEY_FCM_TOKEN)) {
            mFcmToken = mDbHelper.getStrVal(DB_KEY_FCM_TOKEN);
            mTokens.put("FCM", mFcmToken);
        }


        // Set last, so an exception part-way leaves the flag false and the next getInstance call
        // tries again.
        mIsInit = true;
    }

    /**
     * Returns the own "yypush" token, or "" if reading it throws.
     */
    public String getTokenID() {
        String ret = "";

        try {
            synchronized (mDeviceInfo) {
                ret = mDeviceInfo.mToken;
            }
        } catch (Exception e) {
            ret = "";
        }

        return ret;
    }

    /**
     * 添加渠道token
     * @param type
     * @param val
     */
    private void addToken(String type, String val) {
        // Puts the token in mTokens, saves it under its type, then retries any failed bind or
        // unbind, since those calls need a valid token. Any Throwable is swallowed after printing.
        try {
            PushLog.inst().log("TokenStore.addToken, type = " + type + ",token = " + val);

            // Every type is put in mTokens, including unknown types, which then fall through the
            // switch and are not saved.
            mTokens.put(type, val);
            synchronized (mDbHelper) {
                switch (type) {
                    case "yypush":
                        synchronized (mDeviceInfo) {
                            // The net effect is to save only when the stored token differs from
                            // val. For example, stored "abc" and val "abc" skips the write, while
                            // stored "" and val "abc" saves.
                            if (mDeviceInfo.mToken == null || mDeviceInfo.mToken.equals("") || (!mDeviceInfo.mToken.equals(val))) {
                                mDeviceInfo.mToken = val;
                                if (null != mDbHelper) {
                                    mDbHelper.savePushDeviceInfo(mDeviceInfo);
                                }
                            }
                        }

                        break;
                    // All five vendor types share the DB_KEY_THIRD_PARTY_TOKEN slot.
                    case "Xiaomi":
                    case "HUAWEI":
                    case "OPPO":
                    case "Meizu":
                    case "vivo":
                        mThirdPartyToken = val;
                        if (null != mDbHelper) {
                            mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_THIRD_PARTY_TOKEN, val);
                        }
                        break;
                    case "Umeng":
                        mUmengToken = val;
                        if (null != mDbHelper) {
                            mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_UMENG_TOKEN, val);
                        }
                        break;
                    case "FCM":
                        mFcmToken = val;
                        if (null != mDbHelper) {
                            mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_FCM_TOKEN, val);
                        }
                        break;
                }
            }

            // Each new token triggers a retry of the last failed bind and the last failed unbind,
            // if the helper classes report one.
            TicketInfo info = YYTokenBindHttp.getinstance().getBindFailedAccount();
            if (info != null && mContext != null) {
                YYTokenBindHttp.getinstance().bindAccount(mContext, info);
            }
            String sAccount = YYTokenUnBindHttp.getinstance().getUnBindFailedAccount();
            if (!StringUtil.isNullOrEmpty(sAccount) && mContext != null) {
                YYTokenUnBindHttp.getinstance().unBindAccount(mContext, sAccount);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the channel bitmask. The vendor bit is the first match in this order: 1, 2, 32, 16,
     * 64. It is kept only when the region's base channel has a token: 0x80 abroad, 4 otherwise.
     * For example, a "HUAWEI" key at home with a stored Umeng token gives 2|4 = 6, and with no
     * Umeng token it gives 0.
     */
    public int getTokenMask() {
        int mask = 0;
        //获取token---------分国内外
        synchronized (mTokens) {
            int vendorMask = 0;
            // The second test covers restarts, where only mThirdPartyToken was restored. The text
            // comparisons differ: some ignore case, while the OPPO brand and vivo manufacturer
            // checks are exact.
            if (mTokens.containsKey("Xiaomi") || (!TextUtils.isEmpty(mThirdPartyToken) && Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))) {
                vendorMask = 1;
            } else if (mTokens.containsKey("HUAWEI") || (!TextUtils.isEmpty(mThirdPartyToken) && (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.MANUFACTURER.equalsIgnoreCase("honor")))) {
                vendorMask = 2;
            } else if (mTokens.containsKey("OPPO") || (!TextUtils.isEmpty(mThirdPartyToken) && Build.BRAND.equals("OPPO"))) {
                vendorMask = 32;
            } else if (mTokens.containsKey("Meizu") || (!TextUtils.isEmpty(mThirdPartyToken) && Build.BRAND.equalsIgnoreCase("Meizu"))) {
                vendorMask = 16;
            } else if (mTokens.containsKey("vivo") || (!TextUtils.isEmpty(mThirdPartyToken) && Build.MANUFACTURER.equals("vivo"))) {
                vendorMask = 64;
            }

            // the vendor bit is only reported together with the FCM/Umeng bit
            //海外
            if (AppInfo.isAbroad()) {
                // Also refreshes the cached field from mTokens.
                mFcmToken = getFcmToken();
                if (mTokens.containsKey("FCM") || !TextUtils.isEmpty(mFcmToken)) {
                    mask = vendorMask | 0x80;
                }
            } else { //国内
                mUmengToken = getUMengToken();
                if (mTokens.containsKey("Umeng") || !TextUtils.isEmpty(mUmengToken)) {
                    mask = vendorMask | 4;
                }
            }


            PushLog.inst().log("TokenStore- getTokenMask: " + mask);
            return mask;
        }
    }


    /**
     * 获取真正token----点击统计用
     *
     * @return
     */
    public String getSysToken() {
        // Returns the token of the first vendor key present, in the same order as getTokenMask,
        // otherwise the shared saved vendor token. uploadChannelReportStatistics sends this as
        // thirdToken.
        String realToken = "";
        try {
            synchronized (mTokens) {
                if (mTokens.containsKey("Xiaomi")) {
                    realToken = mTokens.get("Xiaomi");
                } else if (mTokens.containsKey("HUAWEI")) {
                    realToken = mTokens.get("HUAWEI");
                } else if (mTokens.containsKey("OPPO")) {
                    realToken = mTokens.get("OPPO");
                } else if (mTokens.containsKey("Meizu")) {
                    realToken = mTokens.get("Meizu");
                } else if (mTokens.containsKey("vivo")) {
                    realToken = mTokens.get("vivo");
                } else {
                    realToken = mThirdPartyToken;
                }
            }
        } catch (Exception ex) {
            PushLog.inst().log("TokenStore.getSysToken: " + " exception" + ex.toString());
            return "";
        }
        PushLog.inst().log("TokenStore.getSysToken: " + " " + realToken);

        return realToken;
    }

    /**
     * 获取UMeng token
     *
     * @return
     */
    public String getUMengToken() {
        // Prefers the live map entry and falls back to the value loaded by init; returns "" on
        // exception.
        String realToken = "";
        try {
            if (mTokens.containsKey("Umeng")) {
                realToken = mTokens.get("Umeng");
            } else {
                realToken = mUmengToken;
            }
            PushLog.inst().log("TokenStore- getUMengToken: " + realToken);
        } catch (Exception e) {
            PushLog.inst().log("TokenStore- getUMengToken: " + Log.getStackTraceString(e));
            return "";
        }

        return realToken;
    }

    public String getFcmToken() {
        // Same lookup as getUMengToken but for the "FCM" key and mFcmToken.
        String realToken = "";
        try {
            if (mTokens.containsKey("FCM")) {
                realToken = mTokens.get("FCM");
            } else {
                realToken = mFcmToken;
            }
            PushLog.inst().log("TokenStore- getFcmToken: " + realToken);
        } catch (Exception e) {
            PushLog.inst().log("TokenStore- getFcmToken: " + Log.getStackTraceString(e));
            return "";
        }

        return realToken;
    }

    /**
     * 根据channel获取对应channel的token
     *
     * @param channel
     * @return
     */
    public String getTokenByType(String channel) {
        // Matches the key exactly and returns "" when it is absent; there is no fallback to the
        // saved fields.
        String realToken = "";
        try {
            if (mTokens.containsKey(channel)) {
                realToken = mTokens.get(channel);
            }
            PushLog.inst().log("TokenStore- getTokenByType: channel=" + channel + ",token=" + realToken);
        } catch (Exception e) {
            PushLog.inst().log("TokenStore- getTokenByType: " + Log.getStackTraceString(e));
            return "";
        }

        return realToken;
    }


    public long getBindAccount() {
        // Yields 0 for an empty account, or when parsing throws. For example, "12345" gives 12345,
        // while "12a" or a null mAccount gives 0.
        long ret = 0;

        synchronized (mBindInfo) {
            try {
                if (!mBindInfo.mAccount.equals("")) {
                    ret = Long.parseLong(mBindInfo.mAccount);
                }
            } catch (Throwable e) {
                ret = 0;
            }
        }

        return ret;
    }

    public void saveBindInfo(PushDBHelper.PushAccountInfo info) {
        // Keeps the given object itself rather than a copy, so later changes by the caller show
        // here.
        synchronized (mBindInfo) {
            mBindInfo = info;
        }
    }

    public void removeBindInfo() {
        synchronized (mBindInfo) {
            // Clears only the in-memory account, after which getBindAccount returns 0; nothing is
            // written to the DB.
            mBindInfo.mAccount = "";
        }
    }

    public void saveRecvMsg(PushDBHelper.PushRecvMsg recvMsg) {
        // The duplicate check and the save run under one lock, so two threads cannot both pass the
        // check for the same msgId. isDuplicateMsg takes the same reentrant monitor again. Without
        // a helper the message is dropped.
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                if (!isDuplicateMsg(recvMsg.msgId)) {
                    mDbHelper.saveRecvMsg(recvMsg);
                }
            }
        }
    }

    public boolean isDuplicateMsg(long msgId) {
        // Returns false when no helper is available.
        if (mDbHelper != null) {
            synchronized (mDbHelper) {
                return mDbHelper.isDuplicateMsg(msgId);
            }
        }
        return false;
    }

    public void removeDeviceinfo() {
        if (mDbHelper != null) {
            // Deletes the stored device row and passes false to
            // ReportTokenRequestManager.updateAllTokenState. mDeviceInfo and mTokens in memory are
            // left unchanged.
            synchronized (mDbHelper) {
                if (null != mDbHelper) {
                    mDbHelper.removePushDeviceInfo();
                    ReportTokenRequestManager.getInstance().updateAllTokenState(false);
                }
            }
        }
    }

    public void dispatchToken(Context context, String realTokenType, String tokenValue) {
        // Empty or null tokens are ignored entirely, with no store and no dispatch.
        if (TextUtils.isEmpty(tokenValue)) {
            return;
        }
        PushLog.inst().log("TokenStore.dispatcherToken, token from: " + realTokenType + ",value:" + tokenValue);

        if (!mIsInit && context != null) {
            init(context);
        }
        // The token is stored before the intent goes out, so receivers that read TokenStore see
        // the new value.
        addToken(realTokenType, tokenValue);

        Intent intent = new Intent();
        // Uses the platform default charset, which is UTF-8 on Android.
        byte[] values = tokenValue.getBytes();
        intent.putExtra("token_key_v1", values);
        intent.putExtra("RealTokenType", realTokenType);
        YYPushMsgDispacher.getInstance().dispatch(context, intent);
    }

    public void dispatchBindRes(Context context, int subsid, String strAccount, int res) {
        PushLog.inst().log("TokenStore.dispatchBindRes, appId/account/rescode = " + subsid + "/" + strAccount + "/" + res);
        // The result code and account go under "RegPushAppRes" and "account"; subsid is only
        // logged.
        Intent intent = new Intent();
        intent.putExtra("RegPushAppRes", res);
        intent.putExtra("account", strAccount);
        YYPushMsgDispacher.getInstance().dispatch(context, intent);
    }

    public void dispatchUnBindRes(Context context, int subsid, String strAccount, int res) {
        PushLog.inst().log("TokenStore.dispatchUnBindRes, appId/account/rescode = " + subsid + "/" + strAccount + "/" + res);
        Intent intent = new Intent();
        intent.putExtra("UnregPushAppRes", res);
        intent.putExtra("account", strAccount);
        YYPushMsgDispacher.getInstance().dispatch(context, intent);
    }

    /**
     * 删除上报状态退送统计
     *
     * @param context
     * @param msgId
     * @param stat
     */
    public synchronized void removeReportedStatistics(Context context, long msgId, int stat) {
        // Synchronized on this instance rather than on mDbHelper. If init never ran, the helper is
        // taken from the given context.
        if (mDbHelper != null) {
            mDbHelper.clearReportStatistics(msgId, stat);
        } else {
            mDbHelper = PushDBHelper.getInstance(context);
            mDbHelper.clearReportStatistics(msgId, stat);
        }
    }

    /**
     * 获取没有上报的统计数据
     *
     * @return
     */
    public synchronized JSONArray getUnReportedStasticsFromDb(Context context) {
        PushLog.inst().log("TokenStore.getUnReportedStasticsFromDb");

        // Returns null instead of an empty array, so callers must check for null.
        if (mDbHelper != null) {
            JSONArray arr = mDbHelper.getUnReportedStatistics();
            if (arr.length() != 0) {
                return arr;
            } else {
                return null;
            }
        } else {
            mDbHelper = PushDBHelper.getInstance(context);
            JSONArray arr = mDbHelper.getUnReportedStatistics();
            if (arr.length() != 0) {
                return arr;
            } else {
                return null;
            }
        }
    }


    /**
     * 获取极光推送开关
     *
     * @return
     */
    public boolean getJiGuangPushSwitch() {
        // Defaults to on when the key is missing or there is no helper. Only the exact text "true"
        // means on, so "TRUE" reads as off.
        boolean result = true;
        if (mDbHelper != null) {
            if (mDbHelper.hasStrKey(DB_KEY_JIGUANG_PUSH_SWITCH)) {
                String JiGuangSwitch = mDbHelper.getStrVal(DB_KEY_JIGUANG_PUSH_SWITCH);
                if (JiGuangSwitch.equals("true")) {
                    PushLog.inst().log("TokenStore.getJiGuangPushSwitch JiGuangSwitch is on");
                    result = true;
                } else {
                    PushLog.inst().log("TokenStore.getJiGuangPushSwitch JiGuangSwitch is off");
                    result = false;
                }
            } else {
                PushLog.inst().log("TokenStore.getJiGuangPushSwitch db has no JiGuangSwitch");
                result = true;
            }
        } else {
            PushLog.inst().log("TokenStore.getJiGuangPushSwitch mDbHelper is null");
        }
        return result;
    }

    /**
     * 保存极光推送开关到db
     *
     * @param context
     * @param jiGuangPushSwitch
     */
    public void saveJiGuangPushSwitchToDb(final Context context, final String jiGuangPushSwitch) {
        try {
            // The write runs on PushThreadPool, so this returns before it is saved. A
            // getJiGuangPushSwitch call right after may still read the old value.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (mDbHelper != null) {
                        PushLog.inst().log("TokenStore.saveJiGuangPushSwitchToDb mDbHelper is not null, call addOrUpdateStrKey2StrVal");
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_JIGUANG_PUSH_SWITCH, jiGuangPushSwitch);
                    } else {
                        PushLog.inst().log("TokenStore.saveJiGuangPushSwitchToDb mDbHelper is null, call PushDBHelper first and then call addOrUpdateStrKey2StrVal");
                        mDbHelper = PushDBHelper.getInstance(context);
                        mDbHelper.addOrUpdateStrKey2StrVal(DB_KEY_JIGUANG_PUSH_SWITCH, jiGuangPushSwitch);
                    }
                }
            });
        } catch (Exception e) {
            PushLog.inst().log("TokenStore.saveJiGuangPushSwitchToDb exception:" + e);
        }

    }


    /**
     * 通知栏展开上报hiido
     *
     * @param context       上下文
     * @param channelType   通道类型
     * @param msgID         消息ID
     * @param pushID        推送ID
     * @param isUnreadFlag  是否未读
     */
    public synchronized int uploadNotificationShowReport(Context context,String channelType, long msgID, long pushID, boolean isUnreadFlag)
    {

        // Returns 1 when both ids are 0. Otherwise it returns 0, even if reporting threw, since
        // the catch falls through.
        PushLog.inst().log("TokenStore- uploadNotificationShowReport channelType:" + channelType + ", msgID:" + msgID + ", pushId:" + pushID + ", unreadFlag " + isUnreadFlag);

        try {
            if(context!=null)
            {
                // PushReporter is initialised before the id check, so it happens even for rejected
                // calls.
                PushReporter.getInstance().init(context.getApplicationContext());
            }

            if(pushID == 0 && msgID == 0){
                PushLog.inst().log("TokenStore- uploadNotificationShowReport: pushid&msgid is 0");
                return 1;
            }

            Property info = new Property();
            info.putString("msgid", String.valueOf(msgID));
            info.putString("pushid", String.valueOf(pushID));
            info.putString("unread", String.valueOf(isUnreadFlag));

            PushReporter.getInstance().reportNotificationEventToHiido(
                    "PushNotificationShowed",
                    channelType,
                    info);

        } catch (Throwable throwable) {
            PushLog.inst().log("TokenStore.uploadNotificationShowReport exception:"+throwable);
        }

        return 0;

    }


    /**
     * 上报统计
     */
    public synchronized void uploadChannelReportStatistics(Context context, String channelType, long msgID, long pushID, int state, boolean isUnreadFlag) {
        // Picks thirdToken, builds a one-item JSON array, records it in the DB, sends it over
        // HTTP, then reports a click event through PushReporter. Both ids 0 stops early;
        // exceptions are only logged.
        PushLog.inst().log("TokenStore- uploadChannelReportStatistics: channelType:" + channelType + ", msgID:" + msgID + ", pushId:" + pushID + ", state :" + state + ", unreadFlag " + isUnreadFlag);
        try {
            if(context!=null)
            {
                PushReporter.getInstance().init(context.getApplicationContext());
            }

            if(pushID == 0 && msgID == 0){
                PushLog.inst().log("TokenStore- uploadChannelReportStatistics: pushid&msgid is 0");
                return;
            }

            JSONObject obj = new JSONObject();
            JSONArray arr = new JSONArray();

            String  thirdToken = null;

            // Only the exact "Umeng" channel uses the Umeng token; every other channel, "FCM"
            // included, gets getSysToken.
            if(channelType.equals("Umeng")){ //UMeng
                thirdToken = getUMengToken();
            }else{ // 厂商token
                thirdToken = getSysToken();
            }

            obj.put("type", PushChannelType.toMask(channelType));
            obj.put("msgID", msgID);
            obj.put("pushID", pushID);
            obj.put("stat", state);
            obj.put("thirdToken", thirdToken);
            arr.put(obj);

            // With no helper and no context the record is skipped, and the HTTP send below is
            // skipped too.
            if (null != mDbHelper) {
                mDbHelper.recordReportStatistics(channelType, msgID, pushID, state, thirdToken);
            }else if(context!=null)
            {
                mDbHelper = PushDBHelper.getInstance(context);
                mDbHelper.recordReportStatistics(channelType, msgID, pushID, state, thirdToken);
            }
            if(context!=null)
            {
                // The DB record is written before this send; removeReportedStatistics and
                // getUnReportedStasticsFromDb act on those records.
                YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context.getApplicationContext(), arr);
            }

            Property info = new Property();
            info.putString("msgid", String.valueOf(msgID));
            info.putString("pushid", String.valueOf(pushID));
            info.putString("unread", String.valueOf(isUnreadFlag));

            PushReporter.getInstance().reportNotificationEventToHiido(
                    "PushNotificationClicked",
                    channelType,
                    info);

        } catch (Exception e) {
            PushLog.inst().log("TokenStore.uploadChannelReportStatistics exception:"+e);
        }
    }
}
