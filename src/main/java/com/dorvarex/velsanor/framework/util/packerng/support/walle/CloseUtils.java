package com.dorvarex.velsanor.framework.util.packerng.support.walle;

import java.io.Closeable;
import java.io.IOException;

final class CloseUtils {
    private CloseUtils() {
    }

    /**
     * Closes c, ignoring null and any IOException from close.
     */
    static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
