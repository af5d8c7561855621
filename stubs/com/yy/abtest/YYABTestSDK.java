// Stand-in for the YY A/B test SDK client (not served): keeps the settings and ids it is given; no
// experiment server answers, so no layer or config value is ever set and callers take their defaults.
package com.yy.abtest;

import android.content.Context;

import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.dns.DnsType;
import com.yy.gslbsdk.thread.ThreadPoolMgr;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class YYABTestSDK {
    private static final YYABTestSDK INSTANCE = new YYABTestSDK();

    private final Map<String, Object> settings = new HashMap<>();
    private final Map<String, JSONObject> layerConfigs = new HashMap<>();
    private final Map<String, String> configs = new HashMap<>();
    private final Set<String> reportedLayers = new LinkedHashSet<>();
    private Context context;
    private String appKey;
    private String appId;

    public static YYABTestSDK getInstance() {
        return INSTANCE;
    }

    public IYYABTestConfig config() {
        return config;
    }

    public void init(Context context, String appKey, String appId) {
        this.context = context;
        this.appKey = appKey;
        this.appId = appId;
    }

    /** The layer's config, or null while no server has sent one. */
    public JSONObject getLayerConfig(String layerId) {
        return layerConfigs.get(layerId);
    }

    public void reportLayerEvent(String layerId) {
        reportedLayers.add(layerId);
    }

    /** The config value of the key, or null while no server has sent one. */
    public String getConfigAndReportHido(String key) {
        return configs.get(key);
    }

    private final IYYABTestConfig config = new IYYABTestConfig() {
        private IYYABTestConfig set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        @Override public void apply() { }
        @Override public IYYABTestConfig setUseDebugEnv(boolean enable) { return set("debugEnv", enable); }
        @Override public IYYABTestConfig setABTestType(int initMode) { return set("abTestType", initMode); }
        @Override public IYYABTestConfig setUseInternationalEnv(boolean enable) { return set("internationalEnv", enable); }
        @Override public IYYABTestConfig setUseHttp(boolean enable) { return set("useHttp", enable); }
        @Override public IYYABTestConfig setUid(long uid) { return set("uid", uid); }
        @Override public IYYABTestConfig setChannel(String channel) { return set("channel", channel); }
        @Override public IYYABTestConfig setLoger(IYYABTestLog abTestLog) { return set("logger", abTestLog); }
        @Override public IYYABTestConfig setAreaCode(String areaCode) { return set("areaCode", areaCode); }
        @Override public IYYABTestConfig setImei(String imei) { return set("imei", imei); }
        @Override public IYYABTestConfig setOaid(String oaid) { return set("oaid", oaid); }
        @Override public IYYABTestConfig setAndroidId(String androidId) { return set("androidId", androidId); }
        @Override public IYYABTestConfig setMac(String mac) { return set("mac", mac); }
        @Override public IYYABTestConfig setExtParam(String params) { return set("extParam", params); }
        @Override public IYYABTestConfig setHttpClient(IHttpClient client) { return set("httpClient", client); }
        @Override public IYYABTestConfig setDnsType(DnsType dnsType) { return set("dnsType", dnsType); }
        @Override public IYYABTestConfig setEncypt(String encryptWay) { return set("encrypt", encryptWay); }
        @Override public IYYABTestConfig setUrl(String url) { return set("url", url); }
        @Override public IYYABTestConfig setAppVersion(String appVersion) { return set("appVersion", appVersion); }
        @Override public IYYABTestConfig setGslbThreadPoll(ThreadPoolMgr.ITaskExecutor executor) { return set("gslbThreadPool", executor); }
        @Override public IYYABTestConfig setAbThreadPoll(Executor executor) { return set("abThreadPool", executor); }
    };
}
