// Stand-in for the Hummer IM SDK application-defined content (com.syroren HMR core, not served).
package com.syroren.im.model.chat;

import androidx.annotation.NonNull;

public class AppContent extends Content {
    private final int type;
    private final byte[] data;

    public AppContent(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppContent{type=" + type + ", size=" + (data == null ? 0 : data.length) + "}";
    }
}
