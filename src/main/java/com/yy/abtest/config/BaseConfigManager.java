/*
 * Keeps one named set of experiments in memory, keyed by experiment id, and keeps it in step with
 * local storage and a remote fetch. init loads the stored set on the shared background executor.
 * fetchConfig downloads fresh data and passes the body to the subclass's parseConfig, which swaps
 * in a new map, reports a normal state and persists the map through saveConfigs. Reads and map
 * swaps share the instance lock, so getExperiment sees either the old map or the new one, never a
 * half-built one. Each failure is reported to the client as a state code tagged with this
 * manager's config name.
 */
package com.yy.abtest.config;

import android.os.SystemClock;

import com.yy.abtest.IExptLayerConfig;
import com.yy.abtest.StateCode;
import com.yy.abtest.core.YYABTestClient;
import com.yy.abtest.http.DefaultHttpClient;
import com.yy.abtest.http.IHttpCallback;
import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.IRequest;
import com.yy.abtest.http.IResponse;
import com.yy.abtest.model.Experiment;
import com.yy.abtest.utils.ABTestLogger;
import com.yy.abtest.utils.AsyncExecutor;
import com.yy.abtest.utils.ConfigDao;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Abstract config manager base class
 */
public abstract class BaseConfigManager implements IExptLayerConfig {

    /**
     * Guarded by the instance lock through the synchronized init, so only the first init call
     * queues a load from storage.
     */
    private boolean initialized = false;
    private String configName = "";

    protected YYABTestClient client = null;
    protected ConfigDao configStore = null;

    /**
     * Stays null until either the stored load or a parse assigns it, and it is only ever replaced
     * as a whole map, never edited in place.
     */
    protected Map<String, Experiment> configs = null;

    public BaseConfigManager(YYABTestClient client, String configName) {
        this.configName = configName;
        this.client = client;
        this.configStore = new ConfigDao(client, configName);
    }

    @Override
    public Experiment getExperiment(String id) {
        // Returns null in two cases: silently before any map has been assigned, and with a warning
        // for an id that is missing from a loaded map.
        synchronized (this) {
            Experiment config = null;
            if(configs != null){
                config = configs.get(id);
                if (config == null) {
                    ABTestLogger.warn("ConfigManagerBase config has no key " + id);
                }
            }
            return config;
        }
    }

    @Override
    public synchronized void init() {
        ABTestLogger.info("ConfigManagerBase, init " + configName);
        if(!initialized){
            AsyncExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // currentThreadTimeMillis counts CPU time used by this thread, so the logged
                    // cost leaves out time spent blocked on storage.
                    Long start = SystemClock.currentThreadTimeMillis();
                    Map<String, Experiment> storedConfigs = configStore.getAll();
                    ABTestLogger.info("ConfigManagerBase " + configName + ", getAllExptConfig cost=" + (SystemClock.currentThreadTimeMillis() - start));
                    // stored configs are only used when none are loaded yet
                    synchronized (BaseConfigManager.this) {
                    // If a fetched map was already installed by parseConfig, the stored map is
                    // dropped, so older stored data never overwrites newer fetched data.
                    if(configs == null){
                        configs = storedConfigs;
                        ABTestLogger.info("ConfigManagerBase, init configs size=" + storedConfigs.size());
                        for (Map.Entry<String, Experiment> item : storedConfigs.entrySet()){
                            ABTestLogger.info(item.getKey() + " groudValue:" + item.getValue().groupName + " groudValue:" + item.getValue().groupInfo.toString());
                        }
                    }
                    }
                    ABTestLogger.info("init " + configName);
                }
            });
            // Set as soon as the load is queued, not when it finishes, so getExperiment can still
            // return null right after init returns.
            initialized = true;
        }
    }

    protected String appendParams(String url, Map<String, String> params) {
        // If either argument is null, the URL comes back unchanged.
        if (url == null || params == null) {
            return url;
        }
        Iterator<String> it = params.keySet().iterator();
        Object key;
        while (it.hasNext()) {
            key = it.next();
            if (url.indexOf("?") == -1) {
                url += "?";
            } else {
                url += "&";
            }
            url += (key + "=" + URLEncoder.encode(params.get(key)));
        }
        return url;
    }

    /**
     * Runs on the executor, so the caller returns before the store is written. The map written is
     * the same instance that the subclass has just made live.
     */
    protected void saveConfigs(final Map<String, Experiment> configsToSave) {
        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ABTestLogger.info("saveConfigToDB " + configName);
                Long start = SystemClock.currentThreadTimeMillis();
                for (Map.Entry<String, Experiment> item : configsToSave.entrySet()){
                    ABTestLogger.info(item.getKey() + " groudValue:" + item.getValue().groupName + " groudValue:" + item.getValue().groupInfo.toString());
                }
                configStore.saveAll(configsToSave);
                ABTestLogger.info("ConfigManagerBase " + configName + ", saveConfigToDB cost=" + (SystemClock.currentThreadTimeMillis() - start));
            }
        });
    }

    protected abstract void parseConfig(String jsonStr);

    public void fetchConfig(final String url) {

        IHttpClient httpClient;
        // A client-supplied http client takes priority, and DefaultHttpClient is used only when
        // the client returns none.
        if(client.getHttpClient() != null){
            httpClient = client.getHttpClient();
        } else {
            httpClient = DefaultHttpClient.getInstance();
        }
        // No request is sent in this case; the client receives STATE5_SDK_ERROR2 instead.
        if (httpClient == null) {
            ABTestLogger.error("ConfigManagerBase get httpClient is null " + configName);
            client.notifyStateChanged(configName, StateCode.STATE5_SDK_ERROR2.ordinal());
            return;
        }

        httpClient.get(new IRequest() {
            @Override
            public String getUrl() {
                return url;
            }
        }, new IHttpCallback() {
            @Override
            public void onResponse(IResponse response) {
                // Any non-empty body is parsed whatever the HTTP status code is. A null response
                // or an empty body reports STATE4_SDK_ERROR.
                if(response != null && !response.getBody().equals("")){
                    ABTestLogger.info("ConfigManagerBase onResponse: " + response.getBody());
                    parseConfig(response.getBody());

                }else{
                    ABTestLogger.error("ConfigManagerBase onResponse fail");
                    if(client != null){
                        client.notifyStateChanged(configName, StateCode.STATE4_SDK_ERROR.ordinal());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ABTestLogger.error("ConfigManagerBaseonFailure: " + msg);
                if(client != null){
                    // A transport-level failure, as opposed to a bad response, reports
                    // STATE3_HTTP_FAIL.
                    client.notifyStateChanged(configName, StateCode.STATE3_HTTP_FAIL.ordinal());
                }
            }
        });
    }


    /**
     * The parameter hides the field of the same name, and each subclass passes its own literal
     * name.
     */
    public void updateState(String configName){
        if(client!=null){
            client.notifyStateChanged(configName, StateCode.NORMAL.ordinal());
        }
    }
}
