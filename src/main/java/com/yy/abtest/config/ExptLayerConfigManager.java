/*
 * Fetches the layer-experiment config and stores it under "ABTEST_LAYER_CONFIG". It uses the
 * client's custom URL when one is set, and otherwise builds the URL from resources in the same way
 * as ExptConfigManager. On success it swaps in the parsed map, reports a normal state and saves
 * the map.
 */
package com.yy.abtest.config;

import com.yy.abtest.IExptLayerConfig;
import com.yy.abtest.R;
import com.yy.abtest.core.YYABTestClient;
import com.yy.abtest.model.Experiment;
import com.yy.abtest.utils.ABTestLogger;
import com.yy.abtest.utils.ConfigStringParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Manager that manages layer config
 */
public class ExptLayerConfigManager extends BaseConfigManager implements IExptLayerConfig {

    public ExptLayerConfigManager(YYABTestClient client) {
        super(client, "ABTEST_LAYER_CONFIG");
    }

    @Override
    public void getExperimentConfig() {
        ABTestLogger.info("ExptLayerConfigManager, getExperimentConfig");

        String url = "";
        String scheme = "https://";
        // An empty custom URL means the host comes from resources. Otherwise the custom URL is
        // used as is, with only the report parameters appended.
        if(client.getUrl().equals("")){

            if (client.getLayerEnabled()) {
                scheme = "http://";
            }
            if (client.getReportEnabled()) {
                url = scheme + (client.getEnabled() ?
                        client.getContext().getString(R.string.test_ghana_layer_domain_for_report_configuration) : client.getContext().getString(R.string.pord_ghana_layer_domain_for_report_configuration));
            } else {
                url = scheme + (client.getEnabled() ?
                        client.getContext().getString(R.string.test_gslb_for_ab_test_layer_configuration) : client.getContext().getString(R.string.onlineGS_GSLB_LAYER));
            }
            url += "sample-host.example/api/experiment";
            url = appendParams(url, client.getReportParams());
        }else{
            url = appendParams(client.getUrl(), client.getReportParams());
        }
        ABTestLogger.info("ExptLayerConfigManager httpUrl " + url);

        // This call has no try/catch, so unlike the experiment-config manager, an exception from
        // starting the request reaches the caller of getExperimentConfig.
        fetchConfig(url);
    }

    @Override
    protected void parseConfig(String jsonStr) {
        ABTestLogger.info("ExptLayerConfigManager, onGetConfigRes, data=" + jsonStr);
        Map<String, Experiment> configs = new HashMap<>();
        // Parsed into a fresh map that is only published under the lock, matching the pattern used
        // by the experiment manager.
        ConfigStringParser.parseLayerConfigs(jsonStr, configs);

        ABTestLogger.info(", onGetConfigRes configs size=" + configs.size());

        synchronized (this) {
            this.configs = configs;
        }

        updateState("ABTEST_LAYER_CONFIG");
        saveConfigs(configs);
    }
}
