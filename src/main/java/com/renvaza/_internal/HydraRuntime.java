/*
 * Singleton runtime that connects Android app state to native code. It keeps the app context and a
 * SharedPreferences store. It tracks connectivity through a broadcast receiver and sends a 0–3
 * network code to a native method. getGetAPInfo makes a blocking HTTP GET and parses the JSON with
 * Gson into APInfoRes. It expands the entries into EndPoint lists by type, or falls back to the
 * one endpoint stored by saveBackupAPIP, then passes the lists, a status code and the elapsed time
 * to native methods. Saving and reading that endpoint only work after setAppContext or
 * initNetWorkStateReceiver has supplied a context.
 */
package com.renvaza._internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renvaza.Hydra;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HydraRuntime {

    /**
     * These values match the codes updateNetworkStatus sends to native: 0 none, 1 wifi, 2 mobile,
     * 3 other.
     */
    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_MOBILE = 2;
    public static final int NETWORK_TYPE_OTHER = 3;

    /**
     * Created eagerly when the class loads; every caller shares this one instance and its fields.
     */
    private static final HydraRuntime ourInstance = new HydraRuntime();
    /**
     * Only stored and returned here; this class does not read it when dispatching callbacks.
     */
    private boolean isRPCCallbackInMainThread = false;
    private BroadcastReceiverImpl mReceiver = null;
    private Hydra.Logger mLogger = null;
    private Context mAppContext = null;
    private SharedPreferences sp = null;
    private static final String SP_FILE_NAME = "hydra_data";
    private static final String SP_KEY_BACKUP_IP = "BACKUP_IP";

    public static HydraRuntime getInstance() {
        return ourInstance;
    }

    private HydraRuntime() {
    }

    /**
     * A null context is ignored. Preferences are opened only on the first non-null call, so later
     * calls replace the context but keep the first store.
     */
    public void setAppContext(Context appContext){
        if (appContext == null) {return;}
        this.mAppContext = appContext;
        if (this.sp == null) {
            this.sp = this.mAppContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * The receiver is built only once, and its constructor registers it. Each call still re-checks
     * the network and pushes the status to native. The given context becomes the app context only
     * if none is set yet.
     */
    public void initNetWorkStateReceiver(Context context) {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiverImpl(context);
        }
        mReceiver.initNetworkStatus();
        if (mAppContext == null) {
            setAppContext(context);
        }
    }

    public void dispatchCallback(Runnable runnable) {
        if (runnable == null) { return; }
        DispatchQueue.CALLBACK.async(runnable);
    }

    public void enableStatRPC(boolean enable) {
        HydraJNIProxy.enableStatRPC(enable);
    }

    public boolean isRPCCallbackInMainThread() {
        return isRPCCallbackInMainThread;
    }

    public void setRPCCallbackInMainThread(boolean RPCCallbackInMainThread) {
        isRPCCallbackInMainThread = RPCCallbackInMainThread;
    }

    public void setLogger(Hydra.Logger logger) {
        mLogger = logger;
    }

    /**
     * The logger is copied to a local before the check, so a later setLogger(null) cannot clear it
     * before the queued task runs. With no logger set, messages are dropped.
     */
    private void log(final String log) {
        final Hydra.Logger logger = mLogger;
        if (logger != null) {
            DispatchQueue.LOG.async(new Runnable() {
                @Override
                public void run() {
                    logger.log(Log.INFO, log);
                }
            });
        }
    }

    /**
     * These keys select lists from the apInfos map, and their parsed int is stamped on each
     * EndPoint as its type. Types 2 and 3 go to the main list, 11 to the UDP list.
     */
    private static String AP_TYPE_MEDUSA_TCP = "2";
    private static String AP_TYPE_MEDUSA_UDP = "3";
    private static String AP_TYPE_UDP_TYPE = "11";
    // http request failed
    private static int HTTP_RES_CODE_TIME_OUT = 100001;
    // use backup ip
    private static int HTTP_STAT_CODE_USE_BACKUP_IP = 100002;
    // use backup ip, but backup ip null
    private static int HTTP_STAT_CODE_USE_ERROR = 100003;

    /**
     * OkHttp's execute() blocks the calling thread for up to the timeouts below. An empty URL
     * returns before anything is sent to native.
     */
    public static void getGetAPInfo(String queryUrl) {
        if (TextUtils.isEmpty(queryUrl)) {
            getInstance().log("getGetAPInfo start, queryUrl null");
            return;
        }
        getInstance().log(String.format("getGetAPInfo start: %s", queryUrl));
        // A new client is built on each call, with a 5 s connect, 10 s read and 5 s write timeout.
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build();
        Call getApEndPoint = httpClient.newCall(new Request.Builder().url(queryUrl).get().build());
        int code = 0;
        APInfoRes apInfoRes = null;
        long start = System.currentTimeMillis();
        long cost = 0;
        try {
            // A non-2xx HTTP status does not throw here; the body is parsed regardless, and code
            // is set only if parsing yields an object.
            Response response = getApEndPoint.execute();
            cost = System.currentTimeMillis() - start;
            apInfoRes = parseGetAPInfo(response.body().string());
            if (apInfoRes != null) {
                // The mapped code, for example server 0 becoming 200, is kept only if the
                // extraction branch below runs.
                code = switchCode(apInfoRes.getCode());
            }
        } catch (Exception e) {
            // Any failure of the call or body read ends here with apInfoRes still null, so the
            // fallback branch below runs and sets the final code.
            cost = System.currentTimeMillis() - start;
            code = HTTP_RES_CODE_TIME_OUT;
            getInstance().log(String.format("getGetAPInfo, ex:%s", e));
        }
        List<EndPoint> endPoints = new ArrayList<>();
        List<EndPoint> udpEndPoints = new ArrayList<>();
        String ip = "";
        //extract ap info
        if (apInfoRes != null && apInfoRes.getCode() == 0
                && apInfoRes.getData() != null && apInfoRes.getData().getApInfos() != null) {
            // ip stays empty when the fallback path is taken.
            ip = String.valueOf(apInfoRes.getData().getUserIp());
            // A key missing from the map gives a null list, which extractApInfos skips, so absent
            // types simply add nothing.
            extractApInfos(apInfoRes.getData().getApInfos().get(AP_TYPE_MEDUSA_TCP), endPoints,
                    Integer.parseInt(AP_TYPE_MEDUSA_TCP));
            extractApInfos(apInfoRes.getData().getApInfos().get(AP_TYPE_MEDUSA_UDP), endPoints,
                    Integer.parseInt(AP_TYPE_MEDUSA_UDP));
            extractApInfos(apInfoRes.getData().getApInfos().get(AP_TYPE_UDP_TYPE), udpEndPoints,
                    Integer.parseInt(AP_TYPE_UDP_TYPE));
        } else {
            // use backup
            code = HTTP_STAT_CODE_USE_BACKUP_IP;
            // Reached when there is no parsed response, a nonzero server code, or missing data or
            // apInfos. The one saved endpoint, with its saved type, goes into both lists.
            EndPoint endPoint = getBackupAPIP();
            if (endPoint != null) {
                endPoints.add(endPoint);
                udpEndPoints.add(endPoint);
            } else {
                // Both lists stay empty when no endpoint was saved or the preferences were never
                // opened.
                code = HTTP_STAT_CODE_USE_ERROR;
            }
        }
        getInstance().log(String.format("getGetAPInfo, e size:%d, s size:%d", endPoints.size(), udpEndPoints.size()));
        //update ap
        onUpdateEndPoints(endPoints, udpEndPoints, ip);
        statGetApInfoWithHttp(code, cost);
        getInstance().log(String.format("getGetAPInfo end, code:%d, cost:%d, ip:%s", code, cost, ip));
    }

    /**
     * Returns null for a null or empty body or for JSON that Gson rejects; the parse time is
     * logged.
     */
    private static APInfoRes parseGetAPInfo(String content) {
        getInstance().log(String.format("parseGetAPInfo, data len:%d", content == null ? 0 : content.length()));
        if (TextUtils.isEmpty(content)) {return null;}
        long start = System.currentTimeMillis();
        APInfoRes apInfoRes = null;
        try {
            Gson gson = new Gson();
            apInfoRes = gson.fromJson(content, APInfoRes.class);
        } catch (Exception e) {
            getInstance().log(String.format("parseGetAPInfo, ex:%s", e));
        }
        long cost = System.currentTimeMillis() - start;
        getInstance().log(String.format("parseGetAPInfo, cost:%d", cost));
        return apInfoRes;
    }

    /**
     * Each port of each entry becomes its own EndPoint. For example, one entry with ports [80,
     * 443] under type 2 adds two endpoints of type 2. Entries with an empty IP or no ports are
     * skipped.
     */
    private static void extractApInfos(List<CapInfo> capInfoList, List<EndPoint> endPoints, int type) {
        if (capInfoList == null || capInfoList.size() == 0) {return;}
        if (endPoints == null) {return;}
        for (CapInfo capInfo : capInfoList) {
            if (TextUtils.isEmpty(capInfo.getStrIp()) || capInfo.getVecPort() == null
                    || capInfo.getVecPort().size() == 0) {continue;}
            for (Integer port : capInfo.getVecPort()) {
                EndPoint endPoint = new EndPoint();
                endPoint.setIp(capInfo.getStrIp());
                endPoint.setPort(port);
                endPoint.setType(type);
                endPoints.add(endPoint);
            }
        }
    }

    /**
     * Reads the JSON written by saveBackupAPIP. A missing value, unopened preferences or
     * unparsable JSON gives null.
     */
    private static EndPoint getBackupAPIP() {
        EndPoint endPoint = null;
        String ip = getInstance().getStringData(SP_KEY_BACKUP_IP, null);
        if (!TextUtils.isEmpty(ip)) {
            try {
                endPoint = new Gson().fromJson(ip, EndPoint.class);
            } catch (Exception e) {
                getInstance().log(String.format("getBackupAPIP, ex:%s", e));
            }
        }
        getInstance().log(String.format("getBackupAPIP, %s", endPoint == null ? "null" : endPoint));
        return endPoint;
    }

    /**
     * The endpoint is stored as JSON under BACKUP_IP and replaces any earlier one. Nothing is
     * stored if the preferences were never opened.
     */
    public static void saveBackupAPIP(String ip, int port, int type) {
        EndPoint endPoint = new EndPoint();
        endPoint.setIp(ip);
        endPoint.setPort(port);
        endPoint.setType(type);
        getInstance().log(String.format("saveBackupAPIP, %s", endPoint));
        String value = new Gson().toJson(endPoint);
        getInstance().saveStringData(SP_KEY_BACKUP_IP, value);
    }

    private void saveStringData(String key, String value) {
        if (this.sp != null) {
            // commit() writes synchronously on the calling thread, and its result is not checked.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Returns the default until setAppContext has opened the preferences.
     */
    private String getStringData(String key, String defValue) {
        return this.sp != null ? this.sp.getString(key, defValue) : defValue;
    }

    private static native void onUpdateEndPoints(List<EndPoint> endPoints, List<EndPoint> udpEndPoints, String ip);

    // maps server result codes to http-like status codes; unknown codes pass through
    private static int switchCode(int code) {
        int result = code;
        // For example, 8 becomes 404, while an unlisted code such as 2 stays 2.
        switch (code) {
            case 0: result = 200; break;
            case 1: result = 500; break;
            case 3: result = 400; break;
            case 8: result = 404; break;
        }
        return result;
    }

    private static native void statGetApInfoWithHttp(int code, long cost);

    /**
     * As an inner class it uses the outer instance's log. Its stored status is -1 for none, 0 for
     * mobile, 1 for wifi, or otherwise the raw ConnectivityManager type.
     */
    public class BroadcastReceiverImpl extends BroadcastReceiver{

        /**
         * The -100 sentinel cannot equal any real result, so the first check always counts as
         * different.
         */
        private int mLastNetworkStatus = -100;
        private long mLastNetworkChangedTs = 0;
        private int mNetworkChangedCount = 0;
        /**
         * Holds the NetworkInfo.State ordinal, or -1 when there is no connected active network.
         */
        private int mNetworkState = -100;
        /**
         * This field shadows the outer mAppContext and holds whatever context was passed at
         * construction.
         */
        private Context mAppContext = null;

        BroadcastReceiverImpl(Context appContext){
            this.mAppContext = appContext;
            registryCallback();
        }

        public int getNetWorkState() {
            return mNetworkState;
        }

        public long getLastNetworkChangedTs() {
            return mLastNetworkChangedTs;
        }

        public int getNetworkChangedCount() {
            return mNetworkChangedCount;
        }

        /**
         * Only a CONNECTED active network sets a type. Any other state, no active network, or an
         * exception falls through and sets both fields to -1, overwriting the ordinal stored just
         * above.
         */
        private void checkNetwork(Context context){
            try{
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity != null){
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if((info != null) && (info.getState() != null)){
                        NetworkInfo.State state = info.getState();
                        mNetworkState = state.ordinal();
                        log("Network value is " + info.getType() + " ,state=" + state);
                        if(state == NetworkInfo.State.CONNECTED){
                            // ConnectivityManager.TYPE_MOBILE is 0 and TYPE_WIFI is 1, equal to
                            // the stored codes, so this raw-type comparison detects an unchanged
                            // network.
                            if (mLastNetworkStatus == info.getType()) {
                                log(String.format("Network type not changed: %d", mLastNetworkStatus));
                                return;
                            }
                            if(info.getType() == ConnectivityManager.TYPE_WIFI){
                                log("Network is TYPE_WIFI");
                                mLastNetworkStatus = 1;
                            }
                            else if(info.getType() == ConnectivityManager.TYPE_MOBILE){
                                log("Network is TYPE_MOBILE");
                                mLastNetworkStatus = 0;
                            }
                            else {
                                mLastNetworkStatus = info.getType();
                                log(String.format("Network is %d", mLastNetworkStatus));
                            }
                            return;
                        }
                    }
                }
            }
            catch (Throwable e){
                log(String.format("Network ex: %s", e.getMessage()));
            }
            mNetworkState = -1;
            mLastNetworkStatus = -1;
            log("Network DISABLED");
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            log("Network receive broadcast");
            checkNotifyNetworkChange();
        }

        /**
         * The change count and seconds timestamp move only when the stored code differs. For
         * example, wifi (1) to none (-1) increments the count and sends 0 to native.
         */
        private void checkNotifyNetworkChange(){
            int lastStatus = mLastNetworkStatus;
            checkNetwork(mAppContext);
            if (lastStatus != mLastNetworkStatus) {
                mNetworkChangedCount++;
                mLastNetworkChangedTs = System.currentTimeMillis() / 1000;
                log(String.format("Network type changed, %s to %s", toDes(lastStatus), toDes(mLastNetworkStatus)));
                updateNetworkStatus(mLastNetworkStatus);
            }
        }

        /**
         * Pushes the status even when it is unchanged, without touching the count or timestamp.
         */
        public void initNetworkStatus(){
            checkNetwork(mAppContext);
            updateNetworkStatus(mLastNetworkStatus);
        }

        /**
         * -1 maps to 0, 0 to 2 and 1 to 1. Any other raw type, for example 9 for ethernet, maps to
         * 3.
         */
        private void updateNetworkStatus(int status){
            int res = 1;
            switch (status) {
                case -1:
                    res = 0;
                    break;
                case 0:
                    res = 2;
                    break;
                case 1:
                    res = 1;
                    break;
                default:
                    res = 3;
            }
            HydraRuntime.updateNetworkStatusToNative(res);
        }

        /**
         * Registration uses the context stored in the constructor, so it must run after that field
         * is set.
         */
        private void registryCallback() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mAppContext.registerReceiver(this, filter);
        }

        /**
         * Used only for log text; any code other than -1, 0 or 1 is shown as OTHER.
         */
        private String toDes(int type) {
            switch (type) {
                case -1:
                   return "NONE";
                case 1:
                    return "WIFI";
                case 0:
                    return "MOBILE";
            }
            return "OTHER";
        }
    }

    /**
     * Receives the 0–3 code produced by updateNetworkStatus.
     */
    private static native void updateNetworkStatusToNative(int type);

}
