/*
 * Connects the risk-control SDK (RiskImpl) and the native DwItna runner to obtain and refresh a
 * device identifier kept in mPcid. The full constructor initialises RiskImpl; its log calls go to
 * AuthCore.sLog, its statistics go to HiidoReport, and its tokens come from AuthCore.getOtp.
 * getPcid and getPcidAsync lazily decode the cached value through AntiHelper. syncPcid starts a
 * chain on AntiHelper's executor: doAntiCodeRequest fetches a code by RPC, doAntiTask runs that
 * code through DwItna and sends the output by a second RPC, and updatePcid feeds the reply back to
 * DwItna. updatePcid then re-decodes the pcid, notifies the listener and publishes the value in
 * AuthInfo's ext map.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dw.android.itna.DwItna;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.platform.riskcontrol.sdk.core.IVerifyResult;
import com.platform.riskcontrol.sdk.core.RiskConfig;
import com.platform.riskcontrol.sdk.core.RiskImpl;
import com.platform.riskcontrol.sdk.core.common.IRLogDelegate;
import com.platform.riskcontrol.sdk.core.common.IToken;
import com.platform.riskcontrol.sdk.core.report.IRiskBaseReporter;
import com.yy.platform.loginlite.proto.AntiGetPcid;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeReq;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeRspHw;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskManager {

    /**
     * This constant is sent as the RPC token on both anti-code requests.
     */
    public static final String JOYYRISKSDK_HTTP_URL = "https://risksdk-backup.example";

    /**
     * Written on executor threads and read on the caller's thread, so it is volatile to keep the
     * latest write visible. The null check and the assignment are separate steps, so two threads
     * may both run the decode.
     */
    private volatile String mPcid = null;

    public interface OnPcidChangedListener {
        void onPcidChanged(String pcid);
    }

    public interface OnGetPcidCallback {
        void onGetPcidCallback(String pcid);
    }

    /**
     * Together these build each request's retry strategy: retryCount entries of timeout
     * milliseconds, which gives [5000, 5000, 5000, 5000, 5000]. They are static, so every instance
     * shares them.
     */
    private static int retryCount = 5;
    private static int timeout = 5000;
    /**
     * Used as the DwItna channel in doAntiTask.
     */
    private String mHdid = "";
    private RiskPcidSettings pcidSettings;
    private final String mAppId;
    private Context mAppContext;
    private OnPcidChangedListener mPcidListener;

    /**
     * Order matters here. The application context and the CN pcid settings are fixed first, then
     * an empty-input DwItna run is queued in the background, and then RiskImpl is configured and
     * initialised. The queued run uses the context argument as passed, not mAppContext.
     */
    public RiskManager(AuthCore core, Context context, String appId, String hdid) {
        mAppId = appId;
        mHdid = hdid;
        mAppContext = context.getApplicationContext();
        pcidSettings = RiskPcidSettings.getCnSettings();

        AntiHelper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DwItna.runItnaDefault(context, "".getBytes());
            }
        });
        final RiskConfig config = RiskConfig.Builder.newBuilder()
                .setContext(mAppContext)
                .setLogDelegate(new IRLogDelegate() {
                    @Override
                    public void debug(Object tag, String msg) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void debug(Object tag, String msg, Object... args) {
                        AuthCore.sLog.i(tag.toString(), String.format(msg, args));
                    }

                    @Override
                    public void debug(Object tag, String msg, Throwable tr) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void error(Object tag, String msg, Throwable tr) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void error(Object tag, String msg, Object... args) {
                        AuthCore.sLog.i(tag.toString(), String.format(msg, args));
                    }

                    @Override
                    public void info(Object tag, String msg) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void info(Object tag, String msg, Object... args) {
                        AuthCore.sLog.i(tag.toString(), String.format(msg, args));
                    }

                    @Override
                    public void verbose(Object tag, String msg) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void verbose(Object tag, String msg, Object... args) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void warn(Object tag, String msg) {
                        AuthCore.sLog.i(tag.toString(), msg);
                    }

                    @Override
                    public void warn(Object tag, String msg, Object... args) {
                        AuthCore.sLog.i(tag.toString(), String.format(msg, args));
                    }
                })
                .setReporter(new IRiskBaseReporter() {
                    @Override
                    public String getHidoDeviceId(Context context) {
                        return hdid;
                    }

                    @Override
                    public void reportCount(int i, String s, String s1, long l) {
                        // Each report method checks getHiidoApi for null, so statistics sent
                        // before that API exists are dropped without error.
                        if (HiidoReport.getInstance().getHiidoApi() != null) {
                            HiidoReport.getInstance().getHiidoApi().reportCount(i, s, s1, l);
                        }
                    }

                    @Override
                    public void reportCount(int i, String s, String s1, long l, int i1) {
                        if (HiidoReport.getInstance().getHiidoApi() != null) {
                            HiidoReport.getInstance().getHiidoApi().reportCount(i, s, s1, l, i1);
                        }
                    }

                    @Override
                    public void reportReturnCode(int i, String s, long l, String s1) {
                        if (HiidoReport.getInstance().getHiidoApi() != null) {
                            HiidoReport.getInstance().getHiidoApi().reportReturnCode(i, s, l, s1);
                        }
                    }

                    @Override
                    public void reportStatisticContent(String s, Map<String, String> map) {
                        if (HiidoReport.getInstance().getHiidoApi() != null) {
                            // Two empty maps are passed because only the string map carries data.
                            HashMap<String, Integer> emnumistr = new HashMap<>();
                            HashMap<String, Long> emlisstr = new HashMap<>();

                            HiidoReport.getInstance().getHiidoApi().reportStatisticContentTemporary(s,emnumistr, emlisstr, map);
                        }
                    }
                })
                .setChannel(AuthInfo.getAppVer())
                .setAppId(appId)
                .setDebug(true)
                .setToken(new IToken() {

                    @Override
                    public String onUpdateToken() {
                        return new String(core.getOtp(appId));
                    }
                })
                .build();
        // init must come after build; RiskImpl's other calls (getDefaultExt, showVerifyView) rely
        // on it.
        RiskImpl.getInstance().init(config);

        AuthCore.sLog.i("<Anti>", "BuildConfig.isForChina:true");
    }


    @Nullable
    public String getPcid() {
        if (mPcid == null) {
            mPcid = AntiHelper.getPcidDecode(mAppContext, pcidSettings);
        }
        return mPcid;
    }


    /**
     * Same lazy decode as getPcid, but done on the executor thread. The callback also runs there,
     * not on the caller's thread, and may receive null.
     */
    public void getPcidAsync(@NotNull final OnGetPcidCallback callback) {
        AntiHelper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mPcid == null) {
                    mPcid = AntiHelper.getPcidDecode(mAppContext, pcidSettings);
                }
                callback.onGetPcidCallback(mPcid);
            }
        });
    }


    /**
     * Depends on the RiskImpl.init done in the full constructor.
     */
    public Map<String, String> getDefaultExt() {
        return RiskImpl.getInstance().getDefaultExt();
    }


    /**
     * Returns -1 right away when bizName is null or empty. Otherwise it returns 0 as soon as the
     * work is queued, so 0 says nothing about the RPC outcome; results arrive only through the
     * callbacks below.
     */
    private int doAntiCodeRequest(final long yyuid, final String bizName) {
        if (bizName == null || bizName.isEmpty()) {
            LoginLog.i("<Anti>no anti_hw bizName for check anticode");
            return -1;
        }

        AntiHelper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The uid is whatever the caller passed, which is 0 when called from syncPcid. The
                // IP is always sent as 0.
                AntiGetSdkCodeReq req = AntiGetSdkCodeReq.newBuilder().setBizName(bizName)
                        .setUid(yyuid)
                        .setIp(0)
                        .setClientVer(AuthInfo.getAppVer())
                        .build();

                byte rd[] = req.toByteArray();
                // Service and function names come from pcidSettings, which the two-argument
                // constructor never sets.
                RpcRequest rpcRequest = new RpcRequest(pcidSettings.serviceNameAnti,
                        pcidSettings.funNameAnti,
                        rd, String.valueOf(yyuid));
                rpcRequest.setToken(JOYYRISKSDK_HTTP_URL);
                ArrayList<Integer> strategy = new ArrayList<>();
                // Builds the retry list from retryCount and timeout; with the defaults that is
                // five 5000 ms attempts.
                for (int i = 0; i < retryCount; i++) {
                    strategy.add(timeout);
                }
                LoginLog.i("<Anti>AntiHelper strategy " + strategy.toString());
                Bundle options = RpcManager.INSTANCE.createOptions(true, strategy);
                RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {

                    @Override
                    public void onFail(int reqId, String traceId, int codeType, int resultCode, String sdkEx, Exception svcEx) {
                        LoginLog.i("check anticode for service fail, traceId=" + traceId + ",uid=" + yyuid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + resultCode + ",svcEx:" + svcEx.getMessage());
                    }

                    @Override
                    public void onSuccess(int reqId, String traceId, RpcResponse rpcResponse) {
                        try {
                            AntiGetSdkCodeRspHw response = AntiGetSdkCodeRspHw.newBuilder()
                                    .mergeFrom(rpcResponse.data).build();
                            LoginLog.i("<Anti>check anticodehw success");
                            if (response != null) {
                                LoginLog.i("<Anti> response success");
                                // An absent code is replaced by empty bytes, so doAntiTask always
                                // receives a non-null array. The uid passed on comes from the
                                // response, not from the request.
                                ByteString code = response.getCode();
                                byte[] codeByte = code == null ? "".getBytes() : code.toByteArray();

                                doAntiTask(response.getUid(), codeByte, bizName);
                            } else {
                                LoginLog.i("<Anti> response fail");
                            }
                        } catch (InvalidProtocolBufferException ex) {
                            // The first catch handles a reply that cannot be parsed. The second
                            // catches anything else thrown while the next step is queued; both
                            // only log.
                            LoginLog.i("<Anti>check anticodehw fail,exceptionDesc:" + ex.getMessage());
                        } catch (Throwable throwable) {
                            LoginLog.i("<Anti>check anticodehw fail,exceptionDesc:" + throwable.getMessage());
                        }
                    }
                });
            }
        });

        return 0;
    }

    private void doAntiTask(final long yyuid, final byte[] code, final String bizName) {
        AntiHelper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // bizName is checked again inside the task because doAntiTask is private and could
                // be reached with other input.
                if (bizName == null || bizName.isEmpty()) {
                    LoginLog.i("<Anti> no anti bizName for run anticodeHw");
                    return;
                }
                // App id and channel are set on DwItna right before runItna. Here the app id is
                // the device id from the header, and the channel is mHdid.
                DwItna.setAppId(AuthInfo.getHeader().getDeviceId());
                DwItna.setChannel(mHdid);
                byte[] sdkData = DwItna.runItna(AuthInfo.getAppContext(), code == null ? "".getBytes() : code, AuthInfo.getAppId(), 0);
                // If building the JSON throws, scene stays "" and the request is still sent.
                JSONObject jsonObject = new JSONObject();
                String scene = "";
                try {
                    jsonObject.put("sdkver", "1.7.7.0");
                    jsonObject.put("fin", Build.FINGERPRINT);
                    jsonObject.put("scene", "1");
                    scene = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AntiGetPcid.AntiGetPcidProxyHwRequest request = AntiGetPcid.AntiGetPcidProxyHwRequest.newBuilder()
                        .setBizName(bizName)
                        .setUid(yyuid)
                        .setSdkData(ByteString.copyFrom(sdkData == null ? "".getBytes() : sdkData))
                        .setIp(0)
                        .setScene(scene)
                        .build();

                RpcRequest rpcRequest = new RpcRequest(pcidSettings.serviceNamePcid,
                        pcidSettings.funNamePcid,
                        request.toByteArray(), String.valueOf(yyuid));
                rpcRequest.setToken(JOYYRISKSDK_HTTP_URL);
                ArrayList<Integer> strategy = new ArrayList<>();
                for (int i = 0; i < retryCount; i++) {
                    strategy.add(timeout);
                }
                LoginLog.i("<Anti> AntiHelper strategy " + strategy.toString() + " size:" + (sdkData == null ? 0 : sdkData.length));
                Bundle options = RpcManager.INSTANCE.createOptions(true, strategy);
                RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {

                    @Override
                    public void onFail(int reqId, String traceId, int codeType, int resultCode, String sdkEx, Exception svcEx) {
                        LoginLog.i("check anticodeHw for service fail,uid=" + yyuid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + resultCode + ",svcEx:" + svcEx.getMessage());
                    }

                    @Override
                    public void onSuccess(int reqId, String traceId, RpcResponse rpcResponse) {
                        // Only parse errors are caught here, unlike the first callback, which also
                        // catches any Throwable.
                        try {
                            AntiGetPcid.AntiGetPcidProxyHwResponse response = AntiGetPcid.AntiGetPcidProxyHwResponse.newBuilder()
                                    .mergeFrom(rpcResponse.data).build();
                            if (null != response) {
                                LoginLog.i("<Anti> AntiGetPcidProxyHwResponse Success size" + response.getPcid().size());
                                // Hands the raw pcid bytes to updatePcid, which does the rest on a
                                // new executor task.
                                updatePcid(response.getPcid());
                            } else {
                                LoginLog.i("<Anti> AntiGetPcidProxyHwResponse Fail ");
                            }
                        } catch (InvalidProtocolBufferException ex) {
                            LoginLog.i("<Anti> verify result fail,exceptionDesc:" + ex.getMessage());

                        }

                    }
                });
            }
        });
    }

    private void updatePcid(final ByteString code) {
        AntiHelper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // runItnaDefault runs before the decode, so the decode comes after the returned
                // bytes have been handed over. The listener is notified even when the decoded
                // value is null. The ext map is set only for a non-null value and holds just the
                // pcid entry.
                try {
                    DwItna.runItnaDefault(mAppContext, code.toByteArray());
                    mPcid = AntiHelper.getPcidDecode(mAppContext, pcidSettings);
                    if (mPcidListener != null) {
                        mPcidListener.onPcidChanged(mPcid);
                    }

                    if (mPcid != null) {
                        HashMap<String, String> extMap = new HashMap<>();
                        extMap.put("pcid", mPcid);
                        AuthInfo.setExtMap(extMap);
                    }
                } catch (Exception e) {
                    LoginLog.i("<Anti> updatePcid() error!!");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The listener is called on an executor thread from updatePcid, so register it before calling
     * syncPcid.
     */
    public void setOnPcidChangedListener(OnPcidChangedListener pcidListener) {
        mPcidListener = pcidListener;
    }


    /**
     * The verify result is delivered through the IVerifyResult callback, not a return value.
     */
    public void showVerifyView(String infoString, IVerifyResult<String> result) {
        RiskImpl.getInstance().showVerifyViewWithInfoString(infoString, result);
    }


    /**
     * A separate path from syncPcid; it goes through AntiHelper.checkAntiCode, not
     * doAntiCodeRequest.
     */
    public void sendAntiReportReq(long uid) {
        AntiHelper.checkAntiCode(uid);
    }


    /**
     * Synchronous, on the caller's thread. It needs only mAppContext and mAppId, which both
     * constructors set.
     */
    public byte[] runAntiCode(byte[] bytes, int sdkVersionCode) {
        return DwItna.runItna(mAppContext, bytes, mAppId, sdkVersionCode);
    }


    /**
     * Always uses uid 0. The "finish" log fires once the first request is queued, not when the
     * pcid has been updated.
     */
    public void syncPcid(String biz_name) {
        LoginLog.i("<Anti> syncPcid start");
        doAntiCodeRequest(0L, biz_name);
        LoginLog.i("<Anti> syncPcid finish");
    }

    /**
     * Sets only the app id and context. pcidSettings stays null and RiskImpl is not initialised by
     * this constructor.
     */
    public RiskManager(Context applicationContext, String appId) {
        this.mAppId = appId;
        this.mAppContext = applicationContext.getApplicationContext();
    }
}
