package com.dorvarex.velsanor.framework.zxing;

/**
 * Encoding hints the app passes; each maps to ZXing's hint (com.google.zxing:core).
 */
public enum EncodeHintType {
    CHARACTER_SET(com.google.zxing.EncodeHintType.CHARACTER_SET),
    ERROR_CORRECTION(com.google.zxing.EncodeHintType.ERROR_CORRECTION),
    MARGIN(com.google.zxing.EncodeHintType.MARGIN);

    final com.google.zxing.EncodeHintType zxing;

    EncodeHintType(com.google.zxing.EncodeHintType zxing) {
        this.zxing = zxing;
    }

    public com.google.zxing.EncodeHintType toZxing() {
        return zxing;
    }
}
