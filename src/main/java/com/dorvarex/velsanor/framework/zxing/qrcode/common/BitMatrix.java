package com.dorvarex.velsanor.framework.zxing.qrcode.common;

/**
 * The modules of an encoded code: get(x, y) is true for a dark module.
 */
public final class BitMatrix {

    private final com.google.zxing.common.BitMatrix matrix;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    public int getWidth() {
        return matrix.getWidth();
    }

    public int getHeight() {
        return matrix.getHeight();
    }
}
