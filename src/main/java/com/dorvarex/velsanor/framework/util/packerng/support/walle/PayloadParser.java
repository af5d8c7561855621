package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block (the block before the ZIP central directory, ending in the magic
 * "APK Sig Block 42") and reads its ID-value pairs. All numbers are little-endian.
 */
final class PayloadParser {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIG = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    private PayloadParser() {
    }

    /** The whole block (from its leading size field) and its offset in the file. */
    static Pair2<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException {
        long cdOffset = centralDirectoryOffset(channel);
        if (cdOffset < 32) {
            throw new IOException("No APK Signing Block before the central directory");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        long sizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new IOException("No APK Signing Block before the central directory");
        }
        long total = sizeInFooter + 8;
        long start = cdOffset - total;
        if (sizeInFooter < 24 || start < 0 || total > Integer.MAX_VALUE) {
            throw new IOException("APK Signing Block size out of range: " + sizeInFooter);
        }
        ByteBuffer block = read(channel, start, (int) total);
        if (block.getLong(0) != sizeInFooter) {
            throw new IOException("APK Signing Block sizes in header and footer differ");
        }
        return Pair2.of(block, start);
    }

    /** The ID-value pairs between the leading size field and the footer. */
    static Map<Integer, ByteBuffer> parsePayloads(ByteBuffer block) throws IOException {
        Map<Integer, ByteBuffer> payloads = new LinkedHashMap<Integer, ByteBuffer>();
        int end = block.capacity() - 24;
        int pos = 8;
        while (pos < end) {
            if (end - pos < 8) {
                throw new IOException("Truncated ID-value pair in APK Signing Block");
            }
            long len = block.getLong(pos);
            pos += 8;
            if (len < 4 || len > end - pos) {
                throw new IOException("ID-value pair of bad length in APK Signing Block: " + len);
            }
            int id = block.getInt(pos);
            ByteBuffer value = block.duplicate();
            value.position(pos + 4).limit(pos + (int) len);
            payloads.put(id, value.slice().order(ByteOrder.LITTLE_ENDIAN));
            pos += (int) len;
        }
        return payloads;
    }

    private static long centralDirectoryOffset(FileChannel channel) throws IOException {
        long size = channel.size();
        if (size < EOCD_MIN_SIZE) {
            throw new IOException("Not a ZIP file");
        }
        int tail = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer buf = read(channel, size - tail, tail);
        for (int i = tail - EOCD_MIN_SIZE; i >= 0; i--) {
            if (buf.getInt(i) == EOCD_SIG && (buf.getShort(i + 20) & 0xffff) == tail - EOCD_MIN_SIZE - i) {
                return buf.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new IOException("No ZIP End of Central Directory record");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int length) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        while (buf.hasRemaining()) {
            if (channel.read(buf) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buf.flip();
        return buf;
    }
}
