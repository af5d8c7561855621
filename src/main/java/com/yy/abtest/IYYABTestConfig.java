/*
 * Declares the SDK's settings as setters that each return the config itself, so calls can be
 * chained and then ended with apply(). The settings cover environment switches, user and device
 * identifiers, the log sink, the HTTP client, DNS mode, encryption, URL, app version and two
 * executors.
 */
package com.yy.abtest;

import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.dns.DnsType;
import com.yy.gslbsdk.thread.ThreadPoolMgr;

import java.util.concurrent.Executor;

/** The SDK's settings; apply() fetches the experiment config with them. */
public interface IYYABTestConfig {
    /**
     * Takes no arguments and returns nothing, so the outcome of the fetch cannot come back through
     * this call.
     */
    void apply();

    IYYABTestConfig setUseDebugEnv(boolean enable);

    IYYABTestConfig setABTestType(int initMode);

    IYYABTestConfig setUseInternationalEnv(boolean enable);

    IYYABTestConfig setUseHttp(boolean enable);

    IYYABTestConfig setUid(long uid);

    IYYABTestConfig setChannel(String channel);

    IYYABTestConfig setLoger(IYYABTestLog abTestLog);

    IYYABTestConfig setAreaCode(String areaCode);

    IYYABTestConfig setImei(String imei);

    IYYABTestConfig setOaid(String oaid);

    IYYABTestConfig setAndroidId(String androidId);

    IYYABTestConfig setMac(String mac);

    IYYABTestConfig setExtParam(String params);

    IYYABTestConfig setHttpClient(IHttpClient client);

    IYYABTestConfig setDnsType(DnsType dnsType);

    IYYABTestConfig setEncypt(String encryptWay);

    IYYABTestConfig setUrl(String url);

    IYYABTestConfig setAppVersion(String appVersion);

    IYYABTestConfig setGslbThreadPoll(ThreadPoolMgr.ITaskExecutor executor);

    IYYABTestConfig setAbThreadPoll(Executor executor);
}
