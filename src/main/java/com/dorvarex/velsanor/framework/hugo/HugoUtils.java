/*
 * Holder that cannot be instantiated; constructing one, even reflectively, ends in AssertionError.
 */
package com.dorvarex.velsanor.framework.hugo;

final class HugoUtils {

    private HugoUtils() {
        throw new AssertionError("No instances.");
    }
}
