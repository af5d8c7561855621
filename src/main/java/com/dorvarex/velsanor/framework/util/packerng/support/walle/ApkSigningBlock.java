/*
 * Collects PayloadEntry objects in the order add is called, into a list that is created once and
 * never replaced.
 */
package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description In-memory APK Signing Block
 */
class ApkSigningBlock {
    private final List<PayloadEntry> entries = new ArrayList<PayloadEntry>();

    public void add(PayloadEntry payload) {
        this.entries.add(payload);
    }
}
