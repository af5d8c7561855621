package com.platform.riskcontrol.sdk.core.net;

import com.platform.riskcontrol.sdk.core.common.IResult;

/**
 * Sends a risk-control message to the anti-cheat push service (the "_hw" one unless nonHwPush).
 */
public interface IRiskDataSender {
    void sendData(String data, boolean nonHwPush, IResult<String> callback);
}
