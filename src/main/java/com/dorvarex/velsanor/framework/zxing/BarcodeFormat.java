package com.dorvarex.velsanor.framework.zxing;

/**
 * Barcode formats the app encodes; each maps to ZXing's format (com.google.zxing:core).
 */
public enum BarcodeFormat {
    QR_CODE(com.google.zxing.BarcodeFormat.QR_CODE);

    final com.google.zxing.BarcodeFormat zxing;

    BarcodeFormat(com.google.zxing.BarcodeFormat zxing) {
        this.zxing = zxing;
    }

    public com.google.zxing.BarcodeFormat toZxing() {
        return zxing;
    }
}
