package com.syroren.im._internals.utility;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Request ids are unique within the process: a counter seeded from the clock.
 */
public final class RequestIdBuilder {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

    private RequestIdBuilder() {
    }

    public static long generateRequestId() {
        return NEXT.incrementAndGet();
    }
}
