/*
 * A process-wide wrapper around the GSLB HttpDnsService that maps a host name to a list of IP
 * strings. Until init succeeds, gslbService is null and getIpsByHost returns null, which makes
 * HttpDnsResolver fall back to system DNS. The DNS mode chooses whether a prefetch is issued
 * before each resolve.
 */
package com.yy.abtest.http.dns;

import android.content.Context;
import android.util.Log;

import com.yy.abtest.utils.ABTestLogger;
import com.yy.abtest.utils.HostMasker;
import com.yy.gslbsdk.HttpDnsResult;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.gslbsdk.thread.ThreadPoolMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HttpDnsManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile HttpDnsManager instance;

    private HttpDnsManager(){
    }

    /**
     * 获取单例
     */
    public static HttpDnsManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsManager.class) {
                if (instance == null) {
                    instance = new HttpDnsManager();
                }
            }
        }
        return instance;
    }

    private HttpDnsService gslbService  = null;

    private DnsType dnsType = DnsType.ASYNC;
    public void setDnsType(DnsType dnsType) {
        this.dnsType = dnsType;
    }

    public List<String> getIpsByHost(String hostname) {
        List<String> ips = null;
        if (gslbService != null) {
            try {
                switch (dnsType) {
                    case ASYNC:
                        break;
                    case SYNC:
                        // In SYNC mode a prefetch for the host is issued before resolve; in ASYNC
                        // mode resolve is called directly.
                        gslbService.prefetch(hostname);
                        break;
                }
                HttpDnsResult res = gslbService.resolve(hostname, true);
                // A null result or an empty IP list gives null, and so does any exception, which
                // is only logged.
                if (res != null && res.ipList != null && res.ipList.length > 0) {
                    ips = new ArrayList<>();
                    Collections.addAll(ips, res.ipList);
                    // The host name is passed through HostMasker before it is logged.
                    ABTestLogger.info("hostname:" + HostMasker.mask(hostname) + " mDataSource:" + res.dataSource + " mErrorCode:" + res.errorCode + " res.IPList:" + Arrays.asList(res.ipList));
                } else {
                    ABTestLogger.info("getIpsByHost error." + "hostname:" + HostMasker.mask(hostname) + " mErrorCode:" + (res != null ? res.errorCode : "null"));
                }
            } catch (Exception e) {
                ABTestLogger.error(e.getMessage());
            }
        }
        return ips;
    }

    /**
     * @param context 上下文对象
     * @param executor GSLB库的多线程池
     */
    public void init(Context context, ThreadPoolMgr.ITaskExecutor executor) {
        try {
            // If this throws, gslbService keeps its previous value, which is null on a first call,
            // so lookups keep falling back to system DNS.
            gslbService = HttpDnsService.getInstance(context, "abtest-gslb-key", executor, "");
        } catch(Exception e) {
            Log.w("GslbDns", e.getMessage());
        }
    }
}
