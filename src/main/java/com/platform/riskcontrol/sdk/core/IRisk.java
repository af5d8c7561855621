package com.platform.riskcontrol.sdk.core;

import java.util.Map;

/**
 * The risk-control SDK: set up with a config, shows challenges and gives the ext map requests
 * carry.
 */
public interface IRisk {
    void init(RiskConfig config);

    void showVerifyViewWithInfoString(String challengeInfo, IVerifyResult<String> result);

    Map<String, String> getDefaultExt();

    RiskConfig getRiskConfig();
}
