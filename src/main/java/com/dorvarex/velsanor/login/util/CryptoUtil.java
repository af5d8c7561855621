/*
 * Computes an HMAC-SHA1 digest of a message and renders byte arrays as lowercase hex; the two can
 * be chained as toHex(hmacSha1(msg, key)).
 */
package com.dorvarex.velsanor.login.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static byte[] hmacSha1(String msg, String keyString) {
        try {
            // getBytes() uses the platform default charset for key and message alike; any failure
            // is rethrown unchecked.
            byte[] keyBytes = keyString.getBytes();
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac.doFinal(msg.getBytes());
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        for (int j = 0; j < bytes.length; j++) {
            // Masking removes sign extension so v stays in 0–255; byte -1 gives 255, written "ff".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
