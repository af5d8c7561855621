/*
 * Builds an ApkSigningBlock from the existing payload map plus any extra payloads, with one
 * PayloadEntry for each resulting ID.
 */
package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.nio.ByteBuffer;
import java.util.Map;

final class MergingApkSigningBlockHandler implements PayloadWriter.ApkSigningBlockHandler {
    Map extraPayloads;

    @Override
    public ApkSigningBlock handle(Map<Integer, ByteBuffer> existingPayloads) {
        if (extraPayloads != null && !extraPayloads.isEmpty()) {
            // putAll changes the caller's map, and an extra payload replaces an existing one that
            // has the same ID.
            existingPayloads.putAll(extraPayloads);
        }
        ApkSigningBlock block = new ApkSigningBlock();
        // Entries are added in the map's own iteration order.
        for (Map.Entry<Integer, ByteBuffer> entry : existingPayloads.entrySet()) {
            block.add(new PayloadEntry(entry.getKey(), entry.getValue()));
        }
        return block;
    }
}
