/*
 * Describes one unicast message: the target uid, server and function names, and a raw byte
 * payload. toString prints the payload through Arrays.toString.
 */
package com.platform.riskcontrol.sdk.core.model;

import java.util.Arrays;

public class UnicastData {
    public long uid;
    public String serverName;
    public String funcName;
    public byte[] message;

    public UnicastData() {
    }

    @Override
    public String toString() {
        return "RiskUnicastData{uid=" + this.uid + ", serverName='" + this.serverName + '\'' + ", funcName='" + this.funcName + '\'' + ", message=" + Arrays.toString(this.message) + '}';
    }
}
