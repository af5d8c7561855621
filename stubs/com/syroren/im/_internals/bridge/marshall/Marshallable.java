// Stand-in for the Hummer IM SDK native wire codec (com.syroren HMR core, not served): a
// little-endian byte buffer with the push/pop primitives the notification decoders use.
package com.syroren.im._internals.bridge.marshall;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Marshallable {
    private ByteBuffer in;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void unmarshall(byte[] data) {
        in = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte[] marshall() {
        return out.toByteArray();
    }

    // ---- pop ----
    public int popInt() {
        return in.getInt();
    }

    public long popInt64() {
        return in.getLong();
    }

    /** A 32-bit unsigned value widened to long. */
    public long popInt2Long() {
        return in.getInt() & 0xFFFFFFFFL;
    }

    public byte[] popBytes16() {
        int len = in.getShort() & 0xFFFF;
        byte[] b = new byte[len];
        in.get(b);
        return b;
    }

    public byte[] popBytes32() {
        int len = in.getInt();
        byte[] b = new byte[len];
        in.get(b);
        return b;
    }

    public String popString16() {
        return new String(popBytes16(), StandardCharsets.ISO_8859_1);
    }

    public String popString16UTF8() {
        return new String(popBytes16(), StandardCharsets.UTF_8);
    }

    public String popString32(String charset) {
        return new String(popBytes32(), Charset.forName(charset));
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        int size = in.getInt();
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put((K) popValue(keyClass), (V) popValue(valueClass));
        }
        return map;
    }

    private Object popValue(Class<?> c) {
        if (c == Integer.class) return popInt();
        if (c == Long.class) return popInt64();
        return popString16UTF8();
    }

    // ---- push ----
    public void pushInt(int v) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array(), 0, 4);
    }

    public void pushInt64(long v) {
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(v).array(), 0, 8);
    }

    public void pushBytes16(byte[] b) {
        byte[] v = b == null ? new byte[0] : b;
        out.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) v.length).array(), 0, 2);
        out.write(v, 0, v.length);
    }

    public void pushBytes32(byte[] b) {
        byte[] v = b == null ? new byte[0] : b;
        pushInt(v.length);
        out.write(v, 0, v.length);
    }

    public void pushString16(String s) {
        pushBytes16(s == null ? null : s.getBytes(StandardCharsets.ISO_8859_1));
    }

    public void pushString16UTF8(String s) {
        pushBytes16(s == null ? null : s.getBytes(StandardCharsets.UTF_8));
    }

    public void pushString32(String s, String charset) {
        pushBytes32(s == null ? null : s.getBytes(Charset.forName(charset)));
    }

    public void pushMap(Map<String, String> map) {
        if (map == null) {
            pushInt(0);
            return;
        }
        pushInt(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            pushString16UTF8(e.getKey());
            pushString16UTF8(e.getValue());
        }
    }
}
