/*
 * Holder that cannot be instantiated; constructing one, even reflectively, ends in AssertionError.
 */
package com.dorvarex.velsanor.framework.hugo.monitor;

final class MonitorUtils {

    private MonitorUtils() {
        throw new AssertionError("No instances.");
    }

}
