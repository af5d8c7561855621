// Stand-in for the YY GSLB HTTP-DNS SDK (com.yy.gslbsdk, not served): the GSLB servers are not here, so every host is
// resolved by the system resolver (IPv4 addresses, data source "local DNS"); a failure gives an
// empty list and an error code. Event messages go to the listener set.
package com.yy.gslbsdk;

import android.content.Context;
import android.util.Log;

import com.yy.gslbsdk.thread.ThreadPoolMgr;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsService {
    private static final String TAG = "HttpDnsService";
    public static final int ERROR_OK = 0;
    public static final int ERROR_UNKNOWN_HOST = 3;

    private static boolean logEnabled = true;
    private static volatile HttpDnsService instance;

    private final String appId;
    private final ThreadPoolMgr.ITaskExecutor executor;
    private boolean httpsEnabled;
    private GslbEvent.GslbEventListener eventListener;

    private HttpDnsService(String appId, ThreadPoolMgr.ITaskExecutor executor) {
        this.appId = appId;
        this.executor = executor;
    }

    /** Turns the SDK's own logging on or off. */
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** The service for appId, made on the first call. */
    public static synchronized HttpDnsService getInstance(Context context, String appId, ThreadPoolMgr.ITaskExecutor executor, String devId) {
        if (instance == null) {
            instance = new HttpDnsService(appId, executor);
        }
        return instance;
    }

    /** getInstance with a country code (unused here). */
    public static HttpDnsService getService(Context context, String appId, ThreadPoolMgr.ITaskExecutor executor, String devId, String countryCode) {
        return getInstance(context, appId, executor, devId);
    }

    /** The service made by getInstance (null before). */
    public static HttpDnsService getService() {
        return instance;
    }

    /** Whether lookups would go over HTTPS. */
    public void setHttpsEnable(boolean enabled) {
        httpsEnabled = enabled;
    }

    /** Sets the listener of the SDK's event messages. */
    public void setGslbEventMessager(GslbEvent.GslbEventListener listener) {
        eventListener = listener;
    }

    private void message(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
        GslbEvent.GslbEventListener listener = eventListener;
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    private String[] lookup(String host, int[] error) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) {
                    ips.add(address.getHostAddress());
                }
            }
            error[0] = ERROR_OK;
        } catch (Exception e) {
            error[0] = ERROR_UNKNOWN_HOST;
            message("resolve " + host + " failed: " + e);
        }
        return ips.toArray(new String[0]);
    }

    /** The addresses of host. */
    public DnsResultInfo getIpsByHost(String host) {
        DnsResultInfo info = new DnsResultInfo();
        int[] error = new int[1];
        info.mIps = lookup(host, error);
        info.mErrorCode = error[0];
        info.mDataSource = DnsResultInfo.DATA_SOURCE_LOCAL_DNS;
        return info;
    }

    /** Looks host up ahead, on the SDK's executor when one was given. */
    public void prefetch(final String host) {
        Runnable task = () -> lookup(host, new int[1]);
        if (executor != null) {
            executor.addTask(task);
        } else {
            new Thread(task, "gslb-prefetch").start();
        }
    }

    public HttpDnsResult resolve(String host, boolean useCache) {
        DnsResultInfo info = getIpsByHost(host);
        HttpDnsResult result = new HttpDnsResult();
        result.ipList = info.mIps;
        result.errorCode = info.mErrorCode;
        result.dataSource = info.mDataSource;
        return result;
    }
}
