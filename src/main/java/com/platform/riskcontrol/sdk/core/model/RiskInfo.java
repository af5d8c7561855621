/*
 * Bundles a key and a challenge info string with an IVerifyResult callback typed on String.
 */
package com.platform.riskcontrol.sdk.core.model;

import com.platform.riskcontrol.sdk.core.IVerifyResult;

public class RiskInfo {
    public String key;
    public String challengeInfo;
    public IVerifyResult<String> result;

    public RiskInfo() {
    }

    @Override
    public String toString() {
        return "RiskInfo{key='" + this.key + '\'' + "challengeInfo='" + this.challengeInfo + '\'' + "iResult='" + this.result + '\'' + '}';
    }
}
