package com.platform.riskcontrol.sdk.core.report;

import android.content.Context;

import java.util.Map;

/**
 * The app's metrics sink for the risk-control SDK, and the Hiido device id it reports under.
 */
public interface IRiskBaseReporter {
    String getHidoDeviceId(Context context);

    void reportCount(int scode, String uri, String countName, long count);

    void reportCount(int scode, String uri, String countName, long count, int times);

    void reportReturnCode(int scode, String uri, long timeConsumption, String code);

    void reportStatisticContent(String act, Map<String, String> content);
}
