/*
 * Glide request builder subtype whose constructors mirror RequestBuilder's two, and whose
 * load(String) returns this subtype so chained calls keep it.
 */
package com.dorvarex.velsanor.framework.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder handed out by GlideRequestManager (Glide's generated GlideRequest).
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Builds from another builder's settings with a new transcode class; package-private, so only
     * this package creates builders.
     */
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Only narrows the declared type of super.load's result for chaining; RequestBuilder
        // itself sets the model.
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }
}
