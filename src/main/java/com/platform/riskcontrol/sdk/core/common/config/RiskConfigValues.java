/*
 * Holds SDK-wide constants as public static, non-final fields: RPC service and method names,
 * activity names, keys for the H5 bridge, bridge limits and the two H5 mode values. Because none
 * is final, any code can reassign one, and every later reader sees the new value.
 */
package com.platform.riskcontrol.sdk.core.common.config;

import java.util.ArrayList;
import java.util.Collections;

public class RiskConfigValues {
    /**
     * This is a modifiable list of 12 entries, each 5000. Wrapping nCopies in ArrayList allows set
     * and add, and every reader of this shared list would see such a change.
     */
    public static ArrayList<Integer> defaultTimeouts = new ArrayList<Integer>(Collections.nCopies(12, new Integer(5000)));
    /**
     * Five entries of 10000, the same contents ServiceDataSender builds for its own retry list.
     */
    public static ArrayList<Integer> retryStrategy = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10000)));

    /**
     * ServiceDataSender names its push services with literals rather than reading these fields.
     */
    public static final class ServiceNames{
        public static String ucaServiceName = "svc_os_risk_uca_yrpc_service";
        public static String getMaskedMobileMethod = "getMobileMaskByUid";
        public static String antiRiskServiceName = "svc_anti_risk_query";
        public static String riskQueryMethod = "risk_query";
        public static String sendSmsCodeMethod = "sendSmsCode";
        public static String verifySmsCodeMethod = "verifySmsCode";
    }

    public static final class ActivityNames{
        public static String nativeActivity = "com.platform.riskcontrol.nativeactivity";
        public static String dialogActivity = "com.platform.riskcontrol.dialogactivity2";
    }

    /**
     * The strings are kept exactly as written, including the spellings responeCode and responeMsg.
     * Renaming a field leaves its string unchanged, while editing a string changes the key itself.
     */
    public static final class BridgeKeys{
        public static String functionParam = "function";
        public static String updateCountEvent = "h5UpdateCount";
        public static String verifyCodeParam = "verifyCode";
        public static String reqStateParam = "reqstate";
        public static String resultReceiverParam = "result_receiver";
        public static String riskTokenParam = "risktoken";
        public static String pageLoadStatusEvent = "h5PageLoadStatus";
        public static String verifyFailCountEvent = "h5VerifyFailCount";
        public static String responseCodeParam = "responeCode";
        public static String urlParam = "url";
        public static String crashErrorEvent = "h5CrashError";
        public static String syntaxErrorEvent = "h5SyntaxError";
        public static String responseMsgParam = "responeMsg";
        public static String riskKeyParam = "riskkey";
        public static String runtimeErrorEvent = "h5RuntimeError";
        public static String challengeTimeParam = "challengetime";
        public static String heightParam = "height";
        public static String pageLoadTimeEvent = "h5PageLoadTime";
    }

    /**
     * The numbers are stored as decimal strings, so a caller must parse them before using them as
     * counts or sizes.
     */
    public static final class BridgeLimits{
        public static String threadCount = "8";
        public static String maxPayloadSize = "65536";
        public static String retryLimit = "8";
    }

    public static final class H5ModeValues{
        public static String nativeMode = "native";
        public static String h5Mode = "h5";

    }
}
