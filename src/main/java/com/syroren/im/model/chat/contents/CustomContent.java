/*
 * Wraps bytes chosen by the app as chat content and registers a codec under type 5. The codec
 * stores the bytes as a single Base64 string and decodes that string back into a new
 * CustomContent.
 */
package com.syroren.im.model.chat.contents;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.syroren.im.model.chat.Content;

import java.util.Locale;

/**
 * Opaque bytes chosen by the app, codec type 5; stored as Base64.
 */
public class CustomContent extends Content {
    public static final int TYPE = 5;

    private final byte[] data;

    public CustomContent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        // A null payload is reported as size 0, so toString does not dereference null.
        return String.format(Locale.US, "CustomContent{size=%d}", data == null ? 0 : data.length);
    }

    public static void registerCodecs() {
        // Pairs CustomContent.class with TYPE. Both directions use NO_WRAP, so the stored string
        // contains no line breaks and decodes with the same flag.
        registerCodec(new Codec() {
            @NonNull
            @Override
            public Class<? extends Content> contentClass() {
                return CustomContent.class;
            }

            @Override
            public int type() {
                return TYPE;
            }

            @NonNull
            @Override
            public String makeDBString(@NonNull Content content) {
                byte[] d = ((CustomContent) content).data;
                // Null data is saved as an empty string, so a round trip turns null into a
                // zero-length array and never back into null.
                return Base64.encodeToString(d == null ? new byte[0] : d, Base64.NO_WRAP);
            }

            @NonNull
            @Override
            public Content makeChatContent(@NonNull String dbDesc) {
                // Decodes with the same NO_WRAP flag used when saving. A string that is not valid
                // Base64 makes Base64.decode throw IllegalArgumentException.
                return new CustomContent(Base64.decode(dbDesc, Base64.NO_WRAP));
            }

            @NonNull
            @Override
            public String toString() {
                return "CustomContent";
            }
        });
    }
}
