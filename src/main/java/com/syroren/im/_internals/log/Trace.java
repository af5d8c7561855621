/*
 * Accumulates one log line through calls chained from method(), and toString returns the text. For
 * example, Trace.method("open").info("cost", 12) gives "[open], cost: 12".
 */
package com.syroren.im._internals.log;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Builds one log line: "[method] message, key: value, ...".
 */
public final class Trace {
    private final StringBuilder text = new StringBuilder();

    private Trace(String method) {
        text.append('[').append(method).append(']');
    }

    public static Trace method(String method) {
        return new Trace(method);
    }

    public Trace msg(String format, Object... args) {
        // With no arguments, the format is appended as it is, so a literal % cannot make
        // String.format throw. Locale.US keeps number formatting the same on every device.
        text.append(' ').append(args == null || args.length == 0 ? format : String.format(Locale.US, format, args));
        return this;
    }

    public Trace info(String key, Object value) {
        text.append(", ").append(key).append(": ").append(value);
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return text.toString();
    }
}
