package com.dorvarex.velsanor.framework.zxing.qrcode;

import com.dorvarex.velsanor.framework.zxing.BarcodeFormat;
import com.dorvarex.velsanor.framework.zxing.EncodeHintType;
import com.dorvarex.velsanor.framework.zxing.qrcode.common.BitMatrix;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a QR code of width x height pixels with ZXing's QRCodeWriter
 * (com.google.zxing:core). Hint values are given as strings: the charset name, the error
 * correction level ("L", "M", "Q", "H") and the margin in modules.
 */
public final class QRCodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, String> hints) throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, String> entry : hints.entrySet()) {
                zxingHints.put(entry.getKey().toZxing(), entry.getValue());
            }
        }
        return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter()
                .encode(contents, format.toZxing(), width, height, zxingHints));
    }
}
