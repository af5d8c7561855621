/*
 * A chaining front end over a YYABTestClient. Most setters store one value on the client and
 * return this. The logger and DNS-mode setters instead change process-wide singletons, so they
 * affect every client. Setters only store values; apply is the one call here that triggers a
 * config refresh, so values should be set before it.
 */
package com.yy.abtest.core;

import com.yy.abtest.IYYABTestConfig;
import com.yy.abtest.IYYABTestLog;
import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.dns.DnsType;
import com.yy.abtest.http.dns.HttpDnsManager;
import com.yy.abtest.utils.ABTestLogger;
import com.yy.gslbsdk.thread.ThreadPoolMgr;

import java.util.concurrent.Executor;

/**
 * Config Build class
 */
public class YYABTestConfigBuilder implements IYYABTestConfig {

    private YYABTestClient mClient = null;

    public YYABTestConfigBuilder(YYABTestClient client) {
        mClient = client;
    }


    @Override
    public void apply() {
        // This is the only builder method that starts work; every other method just records a
        // value.
        mClient.refreshExperimentConfig();
    }

    /**
     * 设置否是使用测试地址
     */
    @Override
    public IYYABTestConfig setUseDebugEnv(boolean enable) {
        // Sets the client's enabled flag, which the config managers read to choose test-domain
        // resources over production ones.
        mClient.setEnabled(enable);
        return this;
    }

    /**
     * 设置AB测试类型
     */
    @Override
    public IYYABTestConfig setABTestType(int initMode) {
        mClient.setInitMode(initMode);
        return this;
    }


    /**
     * 设置 是否查询国际版
     */
    @Override
    public IYYABTestConfig setUseInternationalEnv(boolean enable) {
        // Sets the client's report flag, which makes both managers use the report-domain
        // resources.
        mClient.setReportEnabled(enable);
        return this;
    }

    /**
     * 设置是否使用HTTP 协议
     */
    @Override
    public IYYABTestConfig setUseHttp(boolean enable) {
        mClient.setLayerEnabled(enable);
        return this;
    }

    /**
     * 设置uid
     */
    @Override
    public IYYABTestConfig setUid(long uid) {
        mClient.setUid(uid);
        return this;
    }

    /**
     * 设置渠道号
     */
    @Override
    public IYYABTestConfig setChannel(String channel) {
        mClient.setChannel(channel);
        return this;
    }

    /**
     * 设置ab test log
     */
    @Override
    public IYYABTestConfig setLoger(IYYABTestLog abTestLog) {
        // A static setter, so the logger is shared by every client rather than tied to this one.
        ABTestLogger.setLogger(abTestLog);
        return this;
    }

    /**
     * 设置上报的地区
     */
    @Override
    public IYYABTestConfig setAreaCode(String areaCode) {
        mClient.setAreaCode(areaCode);
        return this;
    }

    /**
     * 设置上报的IMEI
     */
    @Override
    public IYYABTestConfig setImei(String imei) {
        mClient.setImei(imei);
        return this;
    }

    /**
     * 设置上报的OAID
     */
    @Override
    public IYYABTestConfig setOaid(String oaid) {
        mClient.setOaid(oaid);
        return this;
    }

    /**
     * 设置上报的androidID
     */
    @Override
    public IYYABTestConfig setAndroidId(String androidId) {
        mClient.setAndroidId(androidId);
        return this;
    }

    /**
     * 设置上报的MAC地址
     */
    @Override
    public IYYABTestConfig setMac(String mac) {
        mClient.setMac(mac);
        return this;
    }

    /**
     * 额外参数
     */
    @Override
    public IYYABTestConfig setExtParam(String params) {
        mClient.setExtParam(params);
        return this;
    }

    /**
     * HTTP请求实现，默认使用sdk中OkHttp的实现
     */
    @Override
    public IYYABTestConfig setHttpClient(IHttpClient client) {
        // Whenever the client returns no http client, fetchConfig falls back to DefaultHttpClient.
        mClient.setHttpClient(client);
        return this;
    }


    /**
     * 设置是使用同步或者异步的HTTPDNS解析,默认是异步的
     *
     * @param dnsType DnsType.SYNC/DnsType.ASYNC
     */
    @Override
    public IYYABTestConfig setDnsType(DnsType dnsType) {
        // Changes the shared HttpDnsManager, so the mode applies to every lookup OkHttp makes
        // through HttpDnsResolver.
        HttpDnsManager.getInstance().setDnsType(dnsType);
        return this;
    }

    /**
     * 设置请求加密方式
     *
     * @param encryptWay 加密方式
     */
    @Override
    public IYYABTestConfig setEncypt(String encryptWay) {
        mClient.setEncryptWay(encryptWay);
        return this;
    }

    /**
     * @param url 分层实验ab实验 的请求地址，为空时通过国际版、HTTP设置来进行域名的组装。如果不为空，则直接使用URL
     */
    @Override
    public IYYABTestConfig setUrl(String url) {
        // Only ExptLayerConfigManager reads this URL; ExptConfigManager always builds its URL from
        // resources.
        mClient.setUrl(url);
        return this;
    }

    /**
     * 设置上报的AppVersion
     */
    @Override
    public IYYABTestConfig setAppVersion(String appVersion) {
        mClient.setAppVersion(appVersion);
        return this;
    }

    /**
     * 设置Gslb库的多线程执行器
     */
    @Override
    public IYYABTestConfig setGslbThreadPoll(ThreadPoolMgr.ITaskExecutor executor) {
        mClient.setGslbThreadPoll(executor);
        return this;
    }

    /**
     * 设置AB SDK异步请求的线程池
     */
    @Override
    public IYYABTestConfig setAbThreadPoll(Executor executor) {
        mClient.setAbThreadPoll(executor);
        return this;
    }
}
