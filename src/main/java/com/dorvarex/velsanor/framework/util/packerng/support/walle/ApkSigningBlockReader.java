package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

/**
 * Reader of the ZIP format ID-value of the APK Signing Block.
 */
final class ApkSigningBlockReader {
    private ApkSigningBlockReader() {
    }

    /**
     * Returns the payload with {@code payloadId} within APK Signing Block or {@code null} if it doesn't
     * contain such a payload of {@code payloadId}.
     */
    public static ByteBuffer readPayload(File apk, int payloadId) throws IOException {
        // A null map means there is nothing to look up, so null is returned, not an exception.
        Map<Integer, ByteBuffer> payloads = readPayloadMap(apk);
        if (payloads == null) {
            return null;
        }
        // The int ID is boxed to an Integer for the lookup.
        return payloads.get(payloadId);
    }

    private static Map<Integer, ByteBuffer> readPayloadMap(File apk) throws IOException {
        RandomAccessFile file = null;
        FileChannel channel = null;
        try {
            // Opened read-only; this class never writes to the APK.
            file = new RandomAccessFile(apk, "r");
            channel = file.getChannel();
            Pair2<ByteBuffer, Long> blockAndOffset = PayloadParser.findSigningBlock(channel);
            // Only the block buffer is parsed; the offset in the pair is not used here.
            ByteBuffer sealedBuffer = blockAndOffset.getFirst();
            return PayloadParser.parsePayloads(sealedBuffer);
        } finally {
            CloseUtils.closeQuietly(channel);
            CloseUtils.closeQuietly(file);
        }
    }
}
