package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Definition for writing a payload block into ZIP format APK Signing Block
 */
final class PayloadWriter {
    /**
     * Not instantiable; it only holds the handler type.
     */
    private PayloadWriter() {

    }

    /**
     * Gets the payloads already in the block and returns the block to write.
     */
    interface ApkSigningBlockHandler {
        ApkSigningBlock handle(Map<Integer, ByteBuffer> existingPayloads);
    }
}
