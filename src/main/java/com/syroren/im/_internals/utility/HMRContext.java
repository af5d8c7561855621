package com.syroren.im._internals.utility;

import com.syroren.im.Error;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;
import com.syroren.im.model.RequestId;

/**
 * Process-wide state of the current SDK session: the request id of the open call that started it
 * and the region. Return codes of API calls are written to the log.
 */
public final class HMRContext {
    private static final String TAG = "HMRContext";

    public static volatile RequestId contextId;
    public static volatile String region;

    private HMRContext() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** True when requestId belongs to the session opened last. */
    public static boolean isCurrentContext(RequestId requestId) {
        return contextId != null && contextId.equals(requestId);
    }

    public static void reportReturnCode(String functionName, long startTime) {
        Log.d(TAG, Trace.method(functionName).info("cost", getCurrentTime() - startTime).info("code", 0));
    }

    public static void reportReturnCode(String functionName, long startTime, Error error) {
        Log.d(TAG, Trace.method(functionName).info("cost", getCurrentTime() - startTime)
                .info("code", error == null ? 0 : error.code));
    }
}
