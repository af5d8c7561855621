/*
 * Mutable holder pairing a chat target with its latest read timestamp, where each setter returns
 * this so calls chain.
 */
package com.syroren.im.model.roaming;

import com.syroren.im.model.id.Identifiable;

public class RoamingChat {
    private Identifiable target;
    /**
     * Holds 0 until set.
     */
    private long latestReadTimestamp;

    public Identifiable getTarget() {
        return target;
    }

    public RoamingChat setTarget(Identifiable target) {
        this.target = target;
        return this;
    }

    public long getLatestReadTimestamp() {
        return latestReadTimestamp;
    }

    public RoamingChat setLatestReadTimestamp(long latestReadTimestamp) {
        this.latestReadTimestamp = latestReadTimestamp;
        return this;
    }
}
