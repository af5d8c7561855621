/*
 * Extends Glide's RequestManager so the builders it hands out are GlideRequestBuilder and its
 * stored options are GlideOptions. Each overridden RequestManager entry point forwards to a typed
 * twin, such as asBitmap2 or loadString. The twin calls the super method and casts the result. The
 * casts rely on the superclass creating its builders through as(), which this class routes to
 * asType. For example, load(String) in the superclass calls asDrawable(), which comes back here,
 * reaches as(Drawable.class), and so builds a GlideRequestBuilder.
 */
package com.dorvarex.velsanor.framework.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
    /**
     * Arguments go to RequestManager unchanged, and its glide and context fields are what asType
     * later passes to each new builder.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // The RequestManager entry points forward to the typed variants below.
    @Override
    @NonNull
    public RequestManager addDefaultRequestListener(RequestListener listener) {
        // The twin calls super.addDefaultRequestListener, not this override, so the forwarding
        // ends there instead of recursing; every override below follows the same pattern.
        return addDefaultRequestListener2(listener);
    }

    @Override
    @NonNull
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return applyDefaultRequestOptions2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class c) {
        // This is the hook the superclass's asBitmap, asDrawable, asFile and asGif go through, so
        // routing it to asType turns all of their builders into GlideRequestBuilder.
        return asType(c);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asBitmap() {
        return asBitmap2();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return asDrawable2();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asFile() {
        return asFile2();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asGif() {
        return asGif2();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder download(@Nullable Object o) {
        return download2(o);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder downloadOnly() {
        return downloadOnly2();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Bitmap bitmap) {
        // Each load overload forwards to a loadX twin that returns GlideRequestBuilder<Drawable>,
        // because the superclass loads every model through asDrawable().
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer integer) {
        return loadResourceId(integer);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object o) {
        return loadObject(o);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String s) {
        return loadString(s);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder load(@Nullable URL url) {
        // Deprecated here as in the superclass; it still forwards like the other load overloads.
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable byte[] bs) {
        return loadBytes(bs);
    }

    @Override
    @NonNull
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        return setDefaultRequestOptions2(options);
    }


    @NonNull
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // A new builder is made on each call, owned by this manager and bound to the requested
        // resource class, so builders are never shared between requests.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    public synchronized GlideRequestManager applyDefaultRequestOptions2(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public synchronized GlideRequestManager setDefaultRequestOptions2(@NonNull RequestOptions requestOptions) {
        // Unlike applyDefaultRequestOptions2, this replaces the defaults outright, and the
        // superclass stores them through setRequestOptions below, which wraps them as
        // GlideOptions.
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public GlideRequestManager addDefaultRequestListener2(RequestListener<Object> listener) {
        // The superclass adds the listener to every later request from this manager and returns
        // this manager, which makes the cast valid.
        return (GlideRequestManager) super.addDefaultRequestListener(listener);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap2() {
        // super.asBitmap calls as(Bitmap.class), which is routed to asType, so the returned object
        // really is a GlideRequestBuilder<Bitmap>.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<GifDrawable> asGif2() {
        // Same route as asBitmap2, with GifDrawable as the resource class.
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable2() {
        // Every loadX twin below depends on this path, since the superclass's load overloads start
        // from asDrawable().
        return (GlideRequestBuilder<Drawable>)super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequestBuilder<Drawable>) super.load(bytes);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadObject(@Nullable Object object) {
        // Overload resolution is done on the static type Object here, so the superclass picks the
        // model type from the runtime object.
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> downloadOnly2() {
        // The superclass builds this through as(File.class), so the builder yields the downloaded
        // File rather than a decoded image.
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> download2(@Nullable Object model) {
        // super.download starts from downloadOnly() and then loads the model into that File
        // builder.
        return (GlideRequestBuilder<File>) super.download(model);
    }

    // Options are always stored as GlideOptions.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // For example, a plain RequestOptions holding only a placeholder is copied into a fresh
        // GlideOptions through apply, and a GlideOptions is stored as it is.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }

    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> asFile2() {
        // Same as(File.class) route as downloadOnly2, so the cast to GlideRequestBuilder<File>
        // holds.
        return (GlideRequestBuilder<File>) super.asFile();
    }
}
