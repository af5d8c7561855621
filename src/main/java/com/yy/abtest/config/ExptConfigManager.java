/*
 * Builds the experiment-config URL from string resources and client flags, then fetches it. On
 * success it replaces the live map, reports a normal state and saves the map under
 * "ABTEST_CONFIG". The client's custom URL is not consulted here.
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
 * Manager that manages experiment config
 */
public class ExptConfigManager extends BaseConfigManager implements IExptLayerConfig {

    public ExptConfigManager(YYABTestClient client) {
        super(client, "ABTEST_CONFIG");
    }


    @Override
    public void getExperimentConfig() {
        ABTestLogger.info("ExptConfigManager, getExperimentConfig");

        String url = "";
        String scheme = "https://";
        // The client's layer flag, set through setUseHttp, switches the scheme to plain http.
        if (client.getLayerEnabled()) {
            scheme = "http://";
        }
        // The report flag, set through setUseInternationalEnv, picks the report-domain resources.
        // The enabled flag, set through setUseDebugEnv, picks the test resource over the
        // production one.
        if (client.getReportEnabled()) {
            url = scheme + (client.getEnabled() ?
                    client.getContext().getString(R.string.test_ghana_config_domain_for_report_configuration) : client.getContext().getString(R.string.pord_ghana_config_domain_for_report_configuration));
        } else {
            url = scheme + (client.getEnabled() ?
                    client.getContext().getString(R.string.test_gslb_for_ab_test_configuration) :
                    client.getContext().getString(R.string.onlineGS_GSLB));
        }
        url += "sample-host.example/convert";
        url = appendParams(url, client.getReportParams());
        ABTestLogger.info("ExptConfigManager httpUrl " + url);

        try {
            // Exceptions thrown while starting the request, such as a malformed URL, are logged
            // and dropped here, so no state change reaches the client for them.
            fetchConfig(url);
        } catch(Exception e) {
            ABTestLogger.info("x-traceid " + e.getMessage());
        }
    }


    @Override
    protected void parseConfig(String jsonStr) {
        ABTestLogger.info("ExptConfigManager, onGetConfigRes, data=" + jsonStr);
        // The new map is filled completely before the lock swaps it in, so readers never see it
        // partly filled.
        Map<String, Experiment> configs = new HashMap<>();
        ConfigStringParser.parseConfigs(jsonStr, configs);

        ABTestLogger.info("ExptConfigManager, onGetConfigRes configs size=" + configs.size());

        synchronized (this) {
            this.configs = configs;
        }

        // NORMAL is reported before the asynchronous save has run.
        updateState("ABTEST_CONFIG");
        saveConfigs(configs);
    }
}
