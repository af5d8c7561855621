package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.nio.ByteBuffer;

/**
 * One ID-value pair of the APK Signing Block.
 */
final class PayloadEntry {
    final int id;
    final ByteBuffer value;

    PayloadEntry(int id, ByteBuffer value) {
        this.id = id;
        this.value = value;
    }
}
