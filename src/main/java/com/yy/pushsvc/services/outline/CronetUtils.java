/*
 * Pulls offline push messages over HTTPS from a push-link host and hands the result to a Callback.
 * A single instance is created on the first getsInstance call, and that call's isTest flag fixes
 * the host for the process lifetime. init stores the context and selects plain HTTPS.
 * getOutlineMsgFromNet builds the pullMsg URL and delivers the outcome only through onSuccess or
 * onFailed, never by throwing.
 */
package com.yy.pushsvc.services.outline;

import android.content.Context;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

class CronetUtils {

    private static final String TAG = "CronetUtils:";

    private final String hostName;
    private Context mContext;

    private static CronetUtils sInstance;
    /**
     * Recomputed in the constructor so the host picks up the value of AppInfo.httpsDNS at instance
     * creation rather than at class loading.
     */
    private static String HOSTNAME_TEST = "push-link-test." + AppInfo.httpsDNS;
    private static String HOSTNAME_PRODUCT = "push-link." + AppInfo.httpsDNS;


    private final static  int REQUEST_USE_QUIC = 0;
    private final static int REQUEST_USE_HTTP = 1;


    /**
     * Both this initializer and init set HTTP, so getOutlineMsgFromNet takes the useHttps branch.
     */
    private int requestType = REQUEST_USE_HTTP;


    /**
     * Later calls return the existing instance regardless of isTest.
     */
    public static synchronized CronetUtils getsInstance(boolean isTest) {
        if (sInstance == null) {
            sInstance = new CronetUtils(isTest);
        }
        return sInstance;
    }



    private CronetUtils(boolean isTest) {
        HOSTNAME_TEST = "push-link-test." + AppInfo.httpsDNS;
        HOSTNAME_PRODUCT = "push-link." + AppInfo.httpsDNS;
        hostName = isTest ? HOSTNAME_TEST : HOSTNAME_PRODUCT;

        PushLog.inst().log(TAG + "hostName:" + hostName);
    }

    public synchronized void init(Context context) {
        mContext = context;
        requestType = REQUEST_USE_HTTP;
    }

    public void getOutlineMsgFromNet(String query, Callback callback) {
        try {

            final StringBuffer url = new StringBuffer("https").append("://")
                    .append(hostName).append("/push/pullMsg?")
                    .append(query);

            PushLog.inst().log(TAG + "getOutlineMsgFromNet url:" + url);
            if(requestType !=REQUEST_USE_QUIC){
                useHttps(url.toString(),callback);
            }else{
                useQuic(url.toString(),callback);
            }

        } catch (Throwable t) {
            PushLog.inst().log(TAG + "getOutlineMsgFromNet exception!" + Log.getStackTraceString(t));
        }
    }

    /**
     * Response stream of the current request, kept as a field so the finally block in useHttps can
     * close it.
     */
    private InputStream ins;

    private void useHttps(String url,Callback callback) throws IOException {
        HttpsURLConnection urlConnection = null;
        try {
            PushLog.inst().log(TAG + "url = "+url);
            urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.addRequestProperty("Connection", "Keep-Alive"); //默认启用
            urlConnection.setRequestProperty("User-Agent", "HttpUrlConnection/Android");
            urlConnection.setDoInput(true);
            //连接网络可能会抛IO exception
            int status = urlConnection.getResponseCode();
            // Any status other than 200, including other 2xx codes, is reported through onFailed
            // with the server's status and message.
            if (status != HttpURLConnection.HTTP_OK) {
                PushLog.inst().log(TAG + "useHttp onRequest Failed");
                callback.onFailed(status, urlConnection.getResponseMessage());
            } else {
                PushLog.inst().log(TAG + "useHttp onRequest Success");
                //获取到字节流，若是文件流应该不用toString，需要toByteArray
                ins = urlConnection.getInputStream();
                // The whole body is read into a string before the callback runs.
                callback.onSuccess(status,StringUtil.inStream2String(ins));

            }
        } catch (Throwable t) {
            PushLog.inst().log(TAG + "useHttp exception!" + Log.getStackTraceString(t));
            // Network and parsing exceptions are reported as status 400 with the exception text,
            // so callers see failures only through the callback.
            callback.onFailed(400, t.toString());
            //不抛异常
        } finally {
            // close can throw IOException here; it propagates to getOutlineMsgFromNet, whose catch
            // logs it.
            if (ins != null) ins.close();
            if (urlConnection != null) urlConnection.disconnect();
        }
    }


    private void useQuic(String url,Callback callback)throws IOException{

    }


}
