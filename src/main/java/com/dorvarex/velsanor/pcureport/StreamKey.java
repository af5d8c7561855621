/*
 * Immutable map key that pairs two longs and is equal to another key only when both longs match.
 */
package com.dorvarex.velsanor.pcureport;

public class StreamKey {
    public final long uid;
    public final long streamId;

    public StreamKey(long uid, long streamId) {
        this.uid = uid;
        this.streamId = streamId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamKey streamKey = (StreamKey) o;

        if (uid != streamKey.uid) return false;
        return streamId == streamKey.streamId;
    }

    @Override
    public int hashCode() {
        // Folds each long's high and low halves the way Long.hashCode does, then combines the two
        // results with 31; uid 1 and streamId 2 give 1 * 31 + 2 = 33.
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + (int) (streamId ^ (streamId >>> 32));
        return result;
    }
}
