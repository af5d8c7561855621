package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * APK channel reader to access ZIP format APK Signing Block.
 */
public class PayloadReader {
    /**
     * Returns the ID-value payload inside the APK Signing Block targeted by the provided ID as a
     * {@link ByteBuffer}, or {@code null} if the block doesn't contain such a ID-value payload.
     *
     * @param apk       APK file to scan.
     * @param payloadId resolve the ID-value pair of payload with this ID.
     * @return the {@link ByteBuffer} containing the specified payload, or {@code null}
     * if this APK Signing Block does not contain the ID-value payload.
     * @throws IOException if an I/O error is encountered while reading the APK
     */
    public static ByteBuffer getPayload(File apk, int payloadId) throws IOException {
        // Returns null if no payload has this ID, or if no payload map could be read. I/O errors
        // reach the caller.
        return ApkSigningBlockReader.readPayload(apk, payloadId);
    }
}
