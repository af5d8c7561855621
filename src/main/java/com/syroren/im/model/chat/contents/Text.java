/*
 * Carries plain text as chat content, treats a null text as invalid, and registers a codec under
 * type 0 that stores the text itself as the database string.
 */
package com.syroren.im.model.chat.contents;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.ErrorEnum;
import com.syroren.im.model.chat.Content;

import java.util.Locale;

/**
 * Text message content, codec type 0.
 */
public class Text extends Content {
    public static final int TYPE = 0;

    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public Error validContent() {
        // Only null is rejected; an empty string passes. Returning null here is how this method
        // reports valid content.
        if (text == null) return new Error(ErrorEnum.INVALID_PARAMETER, "Invalid Parameter");
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.US, "Text{%s}", text);
    }

    public static void registerCodecs() {
        registerCodec(new Codec() {
            @NonNull
            @Override
            public Class<? extends Content> contentClass() {
                return Text.class;
            }

            @Override
            public int type() {
                return TYPE;
            }

            @NonNull
            @Override
            public String makeDBString(@NonNull Content content) {
                String t = ((Text) content).text;
                // A null text is stored as the empty string, so after a save and a reload
                // validContent no longer fails.
                return t == null ? "" : t;
            }

            @NonNull
            @Override
            public Content makeChatContent(@NonNull String dbDesc) {
                // The stored string is used as is, with no decoding step, so the saved form and
                // the message text are identical.
                return new Text(dbDesc);
            }

            @NonNull
            @Override
            public String toString() {
                return "TextCodec";
            }
        });
    }
}
