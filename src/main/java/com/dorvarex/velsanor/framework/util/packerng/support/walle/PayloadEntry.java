package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.nio.ByteBuffer;

/**
 * One ID-value pair of the APK Signing Block.
 */
final class PayloadEntry {
    final int id;
    final ByteBuffer payload;

    PayloadEntry(int id, ByteBuffer payload) {
        this.id = id;
        this.payload = payload;
    }
}
