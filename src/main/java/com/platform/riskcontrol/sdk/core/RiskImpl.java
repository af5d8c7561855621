/*
 * Implements the risk SDK. After init it listens for server pushes of challenges, acknowledges
 * each one and shows a verification screen for it. Challenges from pushes and from callers of
 * showVerifyViewWithInfoString are keyed by methods plus purpose and queued in pendingChallenges;
 * while one is pending, new ones wait behind it. The verification activity answers through
 * resultReceiver, which matches the answer by key, calls the challenger's callback, reports, drops
 * the entry and launches the next queued challenge. A key accepted less than 60 seconds ago and
 * still unanswered is refused with -4. init must run after getInstance and before any challenge,
 * since it sets the context, sender and reporter.
 */
package com.platform.riskcontrol.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.platform.riskcontrol.sdk.core.common.IRLogDelegate;
import com.platform.riskcontrol.sdk.core.common.IResult;
import com.platform.riskcontrol.sdk.core.common.RiskLog;
import com.platform.riskcontrol.sdk.core.common.config.RiskConfigValues;
import com.platform.riskcontrol.sdk.core.model.ChallengeJsonInfo;
import com.platform.riskcontrol.sdk.core.model.RiskInfo;
import com.platform.riskcontrol.sdk.core.net.NetworkReceiver;
import com.platform.riskcontrol.sdk.core.net.ServiceDataSender;
import com.platform.riskcontrol.sdk.core.protocol.ChallengeInfoResponse;
import com.platform.riskcontrol.sdk.core.protocol.PushUnicastAckRequest;
import com.platform.riskcontrol.sdk.core.protocol.PushUnicastResponse;
import com.platform.riskcontrol.sdk.core.report.DefaultRiskReporter;
import com.platform.riskcontrol.sdk.core.report.IRiskBaseReporter;
import com.platform.riskcontrol.sdk.core.report.IRiskReport;
import com.platform.riskcontrol.sdk.core.report.ReportBuilder;
import com.platform.riskcontrol.sdk.core.report.ReportContext;
import com.platform.riskcontrol.sdk.core.ui.H5Activity;
import com.yy.platform.baseservice.IChannelListener;
import com.yy.platform.baseservice.YYServiceCore;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskImpl implements IRisk {

    /**
     * 日志 tag
     */
    public String TAG = "RiskImpl";

    private Handler mainHandler = null;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile IRisk instance;
    public RiskConfig config;
    public Context context;
    private ServiceDataSender sender;
    protected NetworkReceiver networkReceiver = null;
    public IRLogDelegate logDelegate = null;
    /**
     * Challenges accepted but not yet answered, in arrival order; after an answer, element 0 is
     * the one launched next. Code that iterates it or checks and then acts on it locks the vector
     * itself, which is the same monitor Vector's own methods use.
     */
    private Vector<RiskInfo> pendingChallenges = new Vector<>();
    /**
     * Maps each challenge key to the time in ms it was last accepted. The entry is removed when an
     * answer for that key arrives, so the repeat refusal only covers keys still waiting.
     */
    private ConcurrentHashMap<String, Long> challengeTimes = new ConcurrentHashMap<>();
    /**
     * The refusal window for a repeated key: 60,000 ms.
     */
    private static long challengeIntervalMs = 60 * 1000;
    private IRiskReport report;
    /**
     * Stays empty unless the configured reporter supplies an id in initReporter. It is sent with
     * reports and in getDefaultExt.
     */
    private String deviceId = "";

    @Override
    public void init(RiskConfig config) {
        // Setup runs only when the shared instance already exists, that is, after getInstance;
        // otherwise init returns having done nothing. The steps run under the class lock, so two
        // concurrent init calls do not interleave.
        if (instance != null) {
            synchronized (RiskImpl.class) {
                // Context is assigned first because the handler, the network receiver and the
                // reporter all use it. Logging is wired before the rest so their messages reach
                // the delegate.
                this.config = config;
                this.context = config.getContext();
                sender = new ServiceDataSender();
                mainHandler = new Handler(context.getMainLooper());
                // 日志
                initLog(config);
                // 启动网络监听
                registerNetworkReceiver();
                initReporter(config);
                // 监听netty推送
                registerUnicastListener();
            }
        }
    }

    /**
     * The unlocked check keeps later calls lock-free. The second check inside the lock stops two
     * threads that both saw null from creating two instances.
     */
    public static IRisk getInstance() {
        if (instance == null) {
            synchronized (RiskImpl.class) {
                if (instance == null) {
                    instance = new RiskImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 注册网络监听要在context初始化完成后
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkReceiver(context);
        // Reads the current network type once at start; later changes arrive through the
        // CONNECTIVITY_ACTION broadcast registered below.
        networkReceiver.getNetworkType();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, mFilter);
    }

    private void initReporter(RiskConfig config) {
        IRiskBaseReporter reporter = config.getReporter();
        if (reporter != null) {
            deviceId = reporter.getHidoDeviceId(context);
        }
        // The configured reporter is wrapped even when it is null. The report fields below are
        // static and so shared by every reporter. For example, on a device whose release is "13",
        // mobileOs becomes "Android13". clientVer keeps its earlier value when no channel was
        // configured.
        report = new DefaultRiskReporter(reporter);
        ReportContext.ReportInfo.termType = 2;
        ReportContext.ReportInfo.mobileOs = "Android" + Build.VERSION.RELEASE;
        if (config.getChannel() != null) {
            ReportContext.ReportInfo.clientVer = config.getChannel();
        }
    }

    private void initLog(RiskConfig config) {
        logDelegate = config.getLogDelegate();
        if (logDelegate != null) {
            // Both branches log at error level; the delegate is added to RiskLog only when one is
            // configured.
            RiskLog.errorFormatted(TAG, "iRLogDelegate != null");
            // 日志
            RiskLog.addDelegate(logDelegate);
        } else {
            RiskLog.errorFormatted(TAG, "iRLogDelegate == null");
        }
    }

    private void registerUnicastListener() {
        YYServiceCore.getInstance().registUnicastListener(new IChannelListener.IServiceUnicastNotify() {
            @Override
            public void onUnicast(long bapId, String bapName, String type, String uri, byte[] data) {
                // Every unicast push reaches this listener; only pushes with bapName "riskmp" and
                // type "challenge" are handled, and the rest are ignored.
                if (bapName.equals("riskmp") && type.equals("challenge")) {
                    try {
                        // No caller waits on the push path, so its callback only logs the
                        // verification outcome.
                        IVerifyResult<String> verifyResult = new IVerifyResult<String>() {
                            @Override
                            public void onVerifyResult(String verifyInfo, int resultCode) {
                                RiskLog.infoFormatted(TAG, "PushRisk----onVerifyResult:" + verifyInfo + "\u951b\u5b91ode:" + resultCode);
                            }
                        };
                        // The payload is decoded as UTF-8 and parsed. The ack is sent before the
                        // screen is shown, and it goes out even if challengeExtension turns out
                        // empty, in which case the callback gets -3.
                        String res = new String(data, "UTF-8");

                        //处理Challenge信息
                        PushUnicastResponse pushUC = new PushUnicastResponse(res, verifyResult);
                        //发送返回信息
                        sendUnicastAck(pushUC);
                        //调用安全组件UI账户信息
                        String challengeInfo = pushUC.challengeExtension;
                        showVerifyViewWithInfoString(challengeInfo, verifyResult);

                    } catch (UnsupportedEncodingException e) {
                        RiskLog.errorFormatted(TAG, "PushRisk----UnsupportedEncodingException:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //返回发送ack
    private void sendUnicastAck(PushUnicastResponse pushUC) {
        // The ack echoes the push's appId, uid and traceId.
        PushUnicastAckRequest riskPushUnicastAck = new PushUnicastAckRequest(pushUC.appId, pushUC.uid, pushUC.traceId);
        // Both outcomes are only logged; a failed ack is not retried.
        sender.sendData(riskPushUnicastAck.getProtocol(), config.isDebug(), new IResult() {
            @Override
            public void onSuccess(Object result) {
                onAckSuccess((String) result);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                RiskLog.infoFormatted(TAG, "sendServiceUnicastACK----fail");
            }

            public void onAckSuccess(String data) {
                RiskLog.infoFormatted(TAG, "sendServiceUnicastACK----success");
            }
        });
    }

    /**
     * 展示H5验证UI
     *
     * @param challengeInfo challengeInfo
     */
    @Override
    public void showVerifyViewWithInfoString(String challengeInfo, IVerifyResult<String> VResult) {
        // Null or empty info is answered at once with -3 and is never queued or reported.
        if (challengeInfo == null || challengeInfo.equals("")) {
            VResult.onVerifyResult("", -3);
            return;
        }
        // Holding the vector's lock makes the size check and the add atomic, so a result arriving
        // on the main thread cannot launch the next challenge between them.
        synchronized (pendingChallenges) {
        // When another challenge is pending, this one is only queued, or refused as a repeat, and
        // waits for resultReceiver to launch it. Otherwise it is queued and launched at once.
        if (pendingChallenges.size() > 0) {// 排队
            RiskLog.infoFormatted(TAG, "showVerifyViewWithInfoString----addInfoToList:" + challengeInfo);
            addChallenge(challengeInfo, VResult);
        } else {
            RiskLog.infoFormatted(TAG, "showVerifyViewWithInfoString----addInfoToListAndSend:" + challengeInfo);
            sendChallengeFromInfo(context, challengeInfo, resultReceiver, VResult);
        }
        }
    }

    /**
     * 处理返回结果
     */
    private ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        // Runs on the main thread through the main-looper handler. The activity and
        // sendNotLaunchedResult both answer here with a bundle carrying the risk key. A missing
        // int or long extra reads as 0.
        @Override
        public void onReceiveResult(int resultCode, Bundle bundle) {
            int responseCode = bundle.getInt(RiskConfigValues.BridgeKeys.responseCodeParam);
            String responseMsg = bundle.getString(RiskConfigValues.BridgeKeys.responseMsgParam);
            String verifyCode = bundle.getString(RiskConfigValues.BridgeKeys.verifyCodeParam);
            String riskKey = bundle.getString(RiskConfigValues.BridgeKeys.riskKeyParam);
            //收到返回移除计时
            if (riskKey != null && challengeTimes != null) {
                // The time is cleared first, so once a key is answered it can be challenged again
                // straight away.
                challengeTimes.remove(riskKey);
            }
            synchronized (pendingChallenges) {
            // Matching is by key under the lock. A null or unknown key finds nothing, so no
            // callback runs and no entry is removed.
            RiskInfo riskInfo = findPending(riskKey, pendingChallenges);
            if (riskInfo != null) {
                IVerifyResult<String> result = riskInfo.result;
                RiskLog.infoFormatted(TAG, "onReceiveResult----verifycode:%s---responeCode:%d", verifyCode, responseCode);
                // The challenger's callback gets the verify code and the response code; for a
                // challenge that was not launched these are "" and -3.
                result.onVerifyResult(verifyCode, responseCode);
                //上报信息
                int verifyFailCount = bundle.getInt(RiskConfigValues.BridgeKeys.verifyFailCountEvent);
                int updateCount = bundle.getInt(RiskConfigValues.BridgeKeys.updateCountEvent);
                long challengeTime = bundle.getLong(RiskConfigValues.BridgeKeys.challengeTimeParam);
                String pageLoadTime = bundle.getString(RiskConfigValues.BridgeKeys.pageLoadTimeEvent);
                String pageLoadStatus = bundle.getString(RiskConfigValues.BridgeKeys.pageLoadStatusEvent);
                String runtimeError = bundle.getString(RiskConfigValues.BridgeKeys.runtimeErrorEvent);
                String syntaxError = bundle.getString(RiskConfigValues.BridgeKeys.syntaxErrorEvent);
                String crashError = bundle.getString(RiskConfigValues.BridgeKeys.crashErrorEvent);

                // The stored raw info is parsed again to rebuild the report fields, and the
                // configured app id is stamped on it.
                ChallengeJsonInfo challengeJsonInfo = buildChallenge(riskInfo.challengeInfo, riskInfo.result);
                if (challengeJsonInfo != null && config != null) {
                    challengeJsonInfo.appId = config.getAppId();
                }
                //上报h5验证信息
                ReportBuilder.showVerifyView(challengeJsonInfo, responseCode, "", verifyFailCount, updateCount, challengeTime, resultCode, deviceId, pageLoadTime, pageLoadStatus, runtimeError, syntaxError, crashError, report);
                // The entry is removed only after the callback and the report, so it still counts
                // as pending while they run.
                pendingChallenges.remove(riskInfo);
            } else {
                RiskLog.errorFormatted(TAG, "onReceiveResult ---- riskInfo = null" + "---riskKey:" + riskKey);
            }
            //需要继续发送challenge
            if (pendingChallenges.size() > 0) {
                // The head of the queue is launched without re-checking its time. Its own answer
                // comes back here and moves the queue on again.
                RiskInfo riskInfo1 = pendingChallenges.get(0);
                if (riskInfo1 != null) {
                    ChallengeJsonInfo challengeJsonInfo = buildChallenge(riskInfo1.challengeInfo, riskInfo1.result);
                    sendChallenge(context, challengeJsonInfo, resultReceiver);
                }
            }
            }
        }
    };

    @Override
    public Map<String, String> getDefaultExt() {
        // Builds JSON with the SDK version and the device id, which is empty until a reporter
        // supplies one, and returns it as the single map entry riskmp_ext. A JSON error is logged
        // and the partly filled object is still returned.
        JSONObject ext = new JSONObject();
        try {
            ext.putOpt("riskSDKVer", "2.0.6.9");
            ext.putOpt("hdid", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
            RiskLog.errorFormatted(TAG, "getDefaultExt error:" + e.getMessage());
        }

        String extStr = ext.toString();
        Map<String, String> extMap = new HashMap<>();
        extMap.put("riskmp_ext", extStr);
        RiskLog.infoFormatted(TAG, "riskmp_ext:" + extStr);
        return extMap;
    }

    @Override
    public RiskConfig getRiskConfig() {
        return config;
    }

    /**
     * 通过key查找挑战缓存
     */
    private RiskInfo findPending(String key, Vector<RiskInfo> pendingChallenges) {
        // A linear scan that returns the first entry whose key equals the given one; a null key
        // matches nothing. Callers hold the vector's lock while it iterates.
        for (RiskInfo riskInfo : pendingChallenges) {
            if (riskInfo.key.equals(key)) {
                return riskInfo;
            }
        }
        return null;
    }

    /**
     * 根据challengeInfo
     */
    private ChallengeJsonInfo buildChallenge(String challengeInfo, IVerifyResult<String> result) {
        // Returns whatever challengeInfo the response holds, which may be null; addChallenge
        // treats null as bad input.
        ChallengeInfoResponse challengeInfoResponse = new ChallengeInfoResponse(challengeInfo, result);
        return challengeInfoResponse.challengeInfo;
    }

    /**
     * 根据challengeInfo 生成ChallengeJsonInfo  添加pendingList
     */
    private ChallengeJsonInfo addChallenge(String challengeInfo, IVerifyResult<String> result) {
        ChallengeJsonInfo challengeJsonInfo = buildChallenge(challengeInfo, result);
        RiskLog.infoFormatted(TAG, "challengeJsonInfo:" + challengeJsonInfo);
        // Info that cannot be used is answered with -3, and the null return tells
        // sendChallengeFromInfo to stop.
        if (challengeJsonInfo == null || result == null) {
            result.onVerifyResult("", -3);
            return null;
        }
        // The key is the methods string followed by the purpose string, with no separator.
        // launchVerifyActivity and sendNotLaunchedResult build it the same way, so answers can be
        // matched back.
        String riskKey = challengeJsonInfo.methods + challengeJsonInfo.purpose;
        RiskInfo riskInfo = new RiskInfo();
        riskInfo.key = challengeJsonInfo.methods + challengeJsonInfo.purpose;
        riskInfo.challengeInfo = challengeInfo;
        riskInfo.result = result;
        // The first sight of a key records the current time and queues the challenge. Example: a
        // challenge accepted at t=0 ms is still unanswered. A repeat at t=30,000 gives 30,000 <=
        // 60,000 and is refused with -4. A repeat at t=61,000 replaces the time and is queued as a
        // second entry with the same key.
        if (!challengeTimes.containsKey(riskKey)) {
            challengeTimes.put(riskKey, System.currentTimeMillis());
            pendingChallenges.add(riskInfo);
        } else {
            long lastChallengeTime = challengeTimes.get(riskKey);
            long thisChallengeTime = System.currentTimeMillis();
            if ((thisChallengeTime - lastChallengeTime) <= challengeIntervalMs) {
                result.onVerifyResult("", -4);
                if (challengeJsonInfo != null) {
                    if (config != null) {
                        challengeJsonInfo.appId = config.getAppId();
                    }
                }
                // A refused repeat is reported with response code -4 and result code -2 and is not
                // queued. The parsed info is still returned, as in the accepted case.
                ReportBuilder.showVerifyView(challengeJsonInfo, -4, "this metods already challenged!", 0, 0, 0,
                        -2, deviceId, "0", "beforeload"
                        , "", "", "", report);
                return challengeJsonInfo;
            } else {
                challengeTimes.put(riskKey, thisChallengeTime);
                pendingChallenges.add(riskInfo);
            }
        }
        return challengeJsonInfo;
    }

    /**
     * 展示H5验证UI
     */
    public void sendChallenge(Context context, ChallengeJsonInfo challengeJsonInfo, ResultReceiver resultReceiver) {
        // With no h5modeVal, nothing is launched and the challenge is answered with -3.
        if (challengeJsonInfo.h5modeVal == null || TextUtils.isEmpty(challengeJsonInfo.h5modeVal)) {
            sendNotLaunchedResult(challengeJsonInfo, resultReceiver);
            return;
        }
        // The type check comes first: type "h5" wins even if h5mode is "native". Any other
        // combination launches nothing and is answered with -3.
        if (challengeJsonInfo.type.equals("h5")) {
            if (context == null) {
                RiskLog.errorFormatted(TAG, "sendChallenge-----sAppContext == null");
            }
            launchVerifyActivity(context, RiskConfigValues.ActivityNames.dialogActivity, resultReceiver,
                    challengeJsonInfo.reqState, challengeJsonInfo.h5modeVal, challengeJsonInfo.methods,
                    challengeJsonInfo.purpose, challengeJsonInfo.uiHeight);

        } else if (challengeJsonInfo.h5mode.equals("native")) {
            launchVerifyActivity(context, RiskConfigValues.ActivityNames.nativeActivity, resultReceiver,
                    challengeJsonInfo.reqState, challengeJsonInfo.h5modeVal, challengeJsonInfo.methods,
                    challengeJsonInfo.purpose, challengeJsonInfo.uiHeight);
        } else {
            sendNotLaunchedResult(challengeJsonInfo, resultReceiver);
        }
    }

    /**
     * Builds an answer: response code -3, an empty verify code and the key, sent with result code
     * -2. onReceiveResult then removes the entry and moves the queue on, just as after a real
     * answer.
     */
    private void sendNotLaunchedResult(ChallengeJsonInfo challengeJsonInfo, ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        bundle.putInt(RiskConfigValues.BridgeKeys.responseCodeParam, -3);
        bundle.putString(RiskConfigValues.BridgeKeys.verifyCodeParam, "");
        bundle.putString(RiskConfigValues.BridgeKeys.riskKeyParam, challengeJsonInfo.methods + challengeJsonInfo.purpose);
        resultReceiver.send(-2, bundle);
    }

    /**
     * 展示H5验证UI
     *
     * @param challengeInfo challengeInfo
     */
    public void sendChallengeFromInfo(Context context, String challengeInfo, ResultReceiver resultReceiver, IVerifyResult<String> VResult) {
        // addChallenge both validates and queues. A null return means it has already answered the
        // callback with -3.
        ChallengeJsonInfo challengeJsonInfo = addChallenge(challengeInfo, VResult);
        if (challengeJsonInfo == null) {
            //参数错误
            return;
        }
        sendChallenge(context, challengeJsonInfo, resultReceiver);
    }

    /**
     * Starts H5Activity with the receiver, request state, h5modeVal as the URL, the key and the UI
     * height as extras; the activity later answers through the receiver.
     */
    private void launchVerifyActivity(Context context, String activityType, ResultReceiver resultReceiver
            , String reqState,
                                      String url, String methods, String purpose, int uiHeight) {
        String riskKey = methods + purpose;
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(RiskConfigValues.BridgeKeys.resultReceiverParam, resultReceiver);
        intent.putExtra(RiskConfigValues.BridgeKeys.reqStateParam, reqState);
        intent.putExtra(RiskConfigValues.BridgeKeys.functionParam, url);
        intent.putExtra(RiskConfigValues.BridgeKeys.riskKeyParam, riskKey);
        intent.putExtra(RiskConfigValues.BridgeKeys.heightParam, uiHeight);
        // NEW_TASK is required for startActivity from a context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
