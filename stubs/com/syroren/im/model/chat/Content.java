// Stand-in for the Hummer IM SDK message content base (com.syroren HMR core, not served):
// contents register codecs that turn them into a stored string and back.
package com.syroren.im.model.chat;

import androidx.annotation.NonNull;

import com.syroren.im.Error;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Content {

    public interface Codec {
        @NonNull
        Class<? extends Content> contentClass();

        int type();

        @NonNull
        String makeDBString(@NonNull Content content) throws Throwable;

        @NonNull
        Content makeChatContent(@NonNull String dbDesc) throws Throwable;
    }

    private static final Map<Integer, Codec> CODECS_BY_TYPE = new ConcurrentHashMap<>();
    private static final Map<Class<? extends Content>, Codec> CODECS_BY_CLASS = new ConcurrentHashMap<>();

    private Float progress;

    public static void registerCodec(@NonNull Codec codec) {
        CODECS_BY_TYPE.put(codec.type(), codec);
        CODECS_BY_CLASS.put(codec.contentClass(), codec);
    }

    public static Codec codecOf(int type) {
        return CODECS_BY_TYPE.get(type);
    }

    public static Codec codecOf(Class<? extends Content> contentClass) {
        return CODECS_BY_CLASS.get(contentClass);
    }

    /** Null when the content may be sent; otherwise the reason it may not. */
    public Error validContent() {
        return null;
    }

    /** Upload progress of the content's file, null while none is known. */
    public Float getProgress() {
        return progress;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }
}
