/*
 * Static helpers that start Glide image loads. Each ImageView method first skips the load for a
 * null view, a view with no context, or a view whose Activity is destroyed. Most then build a
 * RequestOptions for size, placeholder or transforms and load a url string into the view through
 * GlideRequests. The Context-based loaders instead hand a Drawable, a Bitmap or a cached File to
 * an IImageCallBack through an anonymous CustomTarget. loadBitmapAsync decodes a resource on a
 * background task and returns the Bitmap through a Kotlin function.
 */
package com.dorvarex.velsanor.framework.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorvarex.velsanor.framework.R;
import com.dorvarex.velsanor.framework.hugo.DebugLog;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import tv.athena.klog.api.KLog;
import tv.athena.util.taskexecutor.CoroutinesTask;

/**
 * Glide util
 */
public class GlideUtils {

    /**
     * The app's request manager for the context.
     */
    public static GlideRequestManager with(Context context) {
        // The returned manager's builders are GlideRequestBuilder, so callers get its typed
        // methods such as loadString.
        return GlideApp.with(context);
    }


    /**
     * The CustomTarget loaders below call this. onLoadSucceeded gets the resource, onLoadFailed
     * gets no argument, and onLoadCleared passes on the placeholder Glide gives when the target is
     * cleared.
     */
    public interface IImageCallBack<T> {
        void onLoadSucceeded(T t);
        void onLoadFailed();
        void onLoadCleared(@Nullable Drawable placeholder);
    }

    /**
     * 使用默认加载图
     *
     * @param imageView ImageView
     * @param resUrl    url
     */
    public static void loadImage(ImageView imageView, String resUrl) {
        // The weak reference is read back at once while the imageView parameter still holds the
        // view, so target is the same view. The check then skips a null view, a view without
        // context, or one whose Activity is destroyed, and no load is started for any of these.
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // into(target) first clears any earlier Glide request on this view, so a slow older load
        // cannot later overwrite this one.
        GlideRequests.with(target.getContext())
                .loadString(resUrl)
                .into(target);
    }

    /**
     * Loads a drawable resource, skipped under the same conditions as loadImage with a url.
     */
    public static void loadImage(ImageView imageView, int resId) {
        if (imageView == null || imageView.getContext() == null || isActivityDestroyed(imageView)) {
            return;
        }
        // load(int) boxes resId to Integer, which selects the resource-id overload instead of
        // load(Object).
        com.bumptech.glide.Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * 使用自定义占位图
     *
     * @param imageView  ImageView
     * @param resUrl     url
     * @param holderUrl2 占位图资源
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String resUrl, int holderUrl2) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // The placeholder shows until the url loads, and since no error drawable is set, Glide
        // also shows it when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(holderUrl2);
        GlideRequests.with(target.getContext()).loadString(resUrl).apply(options).into(target);
    }

    /**
     * An avatar image, loaded like loadImageWithDefaultPlaceholder.
     */
    public static void loadAvatar(ImageView imageView, String resUrl) {
        // Avatars get exactly the same handling and default placeholder as general pictures.
        loadImageWithDefaultPlaceholder(imageView, resUrl);
    }

    /**
     * 使用默认占位图
     *
     * @param imageView ImageView
     * @param resUrl    url
     */
    public static void loadImageWithDefaultPlaceholder(ImageView imageView, String resUrl) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // The same module drawable is used as placeholder for every call, whatever the url.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_picture_background_default);
        GlideRequests.with(target.getContext()).loadString(resUrl).apply(options).into(target);
    }

    /**
     * @param imageView  ImageView
     * @param resUrl     url
     * @param holderUrl2 占位图资源
     * @param radius     模糊程度
     * @param sampling   图片缩放
     */
    public static void loadBlurImageWithPlaceholder(ImageView imageView, String resUrl, int holderUrl2, int radius, int sampling) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // radius and sampling are passed to BlurTransformation unchanged; the placeholder is set on the same
        // options object before the transform is added.
        RequestOptions options = new RequestOptions();
        // The return value is not kept; this still works because a fresh, unlocked RequestOptions
        // changes itself in place and returns itself.
        options.placeholder(holderUrl2);
        GlideRequests.with(target.getContext())
                .loadString(resUrl)
                .apply(options.transform(new jp.wasabeef.glide.transformations.BlurTransformation(radius, sampling)))
                .into(target);
    }

    /**
     * @param imageView ImageView
     * @param resUrl    url
     * @param radius    模糊程度
     * @param sampling  图片缩放
     */
    @DebugLog
    public static void loadBlurImage(ImageView imageView, String resUrl, int radius, int sampling) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        GlideRequests.with(target.getContext())
                .loadString(resUrl)
                .apply(options.transform(new jp.wasabeef.glide.transformations.BlurTransformation(radius, sampling)))
                .into(target);
    }

    /**
     * 使用自定义尺寸
     *
     * @param imageView ImageView
     * @param resUrl    url
     * @param width     width
     * @param height    height
     */
    public static void loadImageWithSize(ImageView imageView, String resUrl, int width, int height) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // For example, override(200, 100) makes Glide decode and cache a 200x100 image instead of
        // sizing it from the measured view.
        RequestOptions options = new RequestOptions()
                .override(width, height);
        GlideRequests.with(target.getContext()).loadString(resUrl).apply(options).into(target);
    }

    /**
     * 居中图片
     *
     * @param imageView ImageView
     * @param resUrl    url
     * @param width     width
     * @param height    height
     */
    public static void loadCroppedImage(ImageView imageView, String resUrl, int width, int height) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // CenterCrop scales the image to fill width by height and cuts off the overflow, and a
        // solid color drawable shows while loading.
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(new ColorDrawable(Color.parseColor("#E6ECEF")))
                .transform(new CenterCrop());
        GlideRequests.with(target.getContext()).loadString(resUrl).apply(options).into(target);
    }

    /**
     * 圆角 + 居中
     *
     * @param imageView           ImageView
     * @param resUrl              url
     * @param width               width
     * @param height              height
     * @param radius              圆角半径
     */
    public static void loadRoundedCroppedImage(ImageView imageView,String resUrl, int width, int height, int radius) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(new ColorDrawable(Color.parseColor("#E6ECEF")))
                .transform(new CenterCrop(), new RoundedCorners(radius > 0 ? radius : 2));
        GlideRequests.with(target.getContext()).loadString(resUrl).apply(options).into(target);
    }

    /**
     * 使用自定义尺寸以及自定义加载图
     *
     * @param imageView  ImageView
     * @param resUrl     url
     * @param width      width
     * @param height     height
     * @param holderUrl2 占位图
     */
    public static void loadImageWithSizeAndPlaceholder(ImageView imageView, String resUrl, int width, int height, int holderUrl2) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(holderUrl2);
        GlideRequests.with(target.getContext()).loadString(resUrl).apply(options).into(target);
    }

    /**
     * 使用自定义的监听器
     *
     * @param imageView       ImageView
     * @param resUrl          url
     * @param requestListener 监听器
     */
    public static void loadImageWithListener(ImageView imageView, String resUrl, RequestListener requestListener) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // listener() makes this the only listener on the builder. If it returns true from a
        // callback, Glide does not set the result or error on the view.
        GlideRequests.with(target.getContext())
                .loadString(resUrl)
                .listener(requestListener)
                .into(target);
    }

    /**
     * 使用自定义尺寸
     *
     * @param imageView       ImageView
     * @param resUrl          url
     * @param width           width
     * @param height          height
     * @param holderUrl2      占位图
     * @param requestListener requestListener
     */
    public static void loadImageWithSizeAndListener(ImageView imageView, String resUrl, int width, int height, int holderUrl2, RequestListener requestListener) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .override(width, height);
        // Only a positive id sets a placeholder; 0 or a negative value leaves none, so callers can
        // pass 0 for no placeholder.
        if (holderUrl2 > 0) {
            options.placeholder(holderUrl2);
        }
        GlideRequests.with(target.getContext())
                .loadString(resUrl)
                .apply(options)
                .listener(requestListener)
                .into(target);
    }

    /**
     * 加载drawable
     */
    public static void loadDrawable(Context context, String resUrl, int width, int height, final IImageCallBack<? super Drawable> callBack) {
        // There is no view or destroyed-Activity check here, so the caller must pass a context
        // that is still usable. The result reaches only the callback and is not set on any view.
        RequestOptions options = new RequestOptions()
                .override(width, height);
        GlideRequests.with(context).asDrawable2()
                .load(resUrl)
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        deliverDrawable(resource, transition);
                    }

                    public void deliverDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The callback receives Glide's own Drawable without copying it.
                        callBack.onLoadSucceeded(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        callBack.onLoadCleared(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failure reaches the callback with no error drawable, so it cannot tell
                        // why the load failed.
                        super.onLoadFailed(errorDrawable);
                        callBack.onLoadFailed();
                    }
                });
    }

    /**
     * 加载bitmap
     */
    public static Target loadBitmap(Context context, String resUrl, final IImageCallBack<Bitmap> callBack) {
        // The Target is returned so the caller can later hand it to Glide's clear to cancel the
        // load, which fires onLoadCleared.
        RequestOptions options = new RequestOptions();
        return GlideRequests.with(context).asBitmap2()
                .load(resUrl)
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        deliverBitmap(resource, transition);
                    }

                    public void deliverBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = null;
                        try {
                            // The callback gets a mutable copy of the Bitmap rather than the one
                            // Glide manages. If copy returns null it falls back to Glide's Bitmap,
                            // and if copy throws, the error is logged and onLoadSucceeded receives
                            // null.
                            bitmap = resource.copy(resource.getConfig(), true);
                            if (bitmap == null) {
                                bitmap = resource;
                            }
                        } catch (Exception e) {
                            KLog.e("loadBitmapWithListner", e.getMessage());
                        }

                        callBack.onLoadSucceeded(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        callBack.onLoadCleared(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callBack.onLoadFailed();
                    }
                });
    }

    /**
     * 加载file
     */
    public static void loadFile(Context context, String resUrl, final IImageCallBack<File> callBack) {
        RequestOptions options = new RequestOptions();
        // downloadOnly2 fetches the source into Glide's disk cache without decoding it, and the
        // resource is the cached File.
        GlideRequests.with(context).downloadOnly2()
                .load(resUrl)
                .apply(options)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        deliverFile(resource, transition);
                    }

                    public void deliverFile(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // A File that is reported ready but does not exist on disk is passed on as
                        // a failure, so onLoadSucceeded only ever gets an existing file.
                        if (resource.exists()) {
                            callBack.onLoadSucceeded(resource);
                        } else {
                            callBack.onLoadFailed();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callBack.onLoadFailed();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        callBack.onLoadCleared(placeholder);
                    }
                });
    }

    /**
     * 加载本地资源图片
     *
     * @param imageView ImageView
     * @param resId     图片资源id
     */
    public static void loadResource(ImageView imageView, int resId) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // loadResourceId keeps the typed GlideRequestBuilder path, unlike loadImage(int), which
        // goes through Glide.with.
        GlideRequests.with(target.getContext())
                .loadResourceId(resId)
                .into(target);
    }

    public static void setDrawable(ImageView imageView, Drawable drawable) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // Setting the drawable through Glide rather than on the view directly also clears any
        // earlier Glide request on this view, which could otherwise finish later and replace it.
        GlideRequests.with(target.getContext())
                .loadDrawable(drawable)
                .into(target);
    }

    /**
     * 加载失败显示特定图片
     *
     * @param imageView    ImageView
     * @param resourceId   加载失败的显示的资源id
     * @param thumbnailUrl 原有的小图url
     * @param url          大图url
     */
    public static void loadImageWithFallback(ImageView imageView, int resourceId, String thumbnailUrl, String url) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        ImageView target = imageViewWeakReference.get();
        if (target == null || target.getContext() == null
                || isActivityDestroyed(target)) {
            return;
        }
        // The thumbnailUrl request runs in parallel and shows only if it finishes before the full
        // image. error(resourceId) is shown when the main url fails.
        GlideRequests.with(target.getContext())
                .loadString(url)
                .error(resourceId)
                .thumbnail(GlideRequests.with(target.getContext()).loadString(thumbnailUrl))
                .into(target);
    }

    public static boolean isActivityDestroyed(View view) {
        // Returns true only when the view's context is itself an Activity that reports
        // isDestroyed, on API 17 or later. A wrapped Activity context is not unwrapped, and on
        // older versions the result is always false.
        if (view != null && view.getContext() != null && view.getContext() instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return ((Activity) view.getContext()).isDestroyed();
            }
            return false;
        }
        return false;
    }

    public static void clearGlideMemory(Context context) {
        GlideRequests.get(context).clearMemory();
    }

    public static void trimGlideMemory(Context context, int level) {
        GlideRequests.get(context).trimMemory(level);
    }

    /**
     * 异步加载bitmap
     */
    public static void loadBitmapAsync(Context context, int resId, Function1<Bitmap, Unit> callBack) {
        // A resId of 0 or a null context skips the task and calls back at once, on the calling
        // thread, with null. Otherwise decoding runs on the task's IO executor, and onResult
        // delivers the Bitmap on the one named MAIN.
        if (resId != 0 && context != null) {
            new CoroutinesTask<Bitmap>((coroutineScope) -> {
                return decodeBitmap(context, resId, coroutineScope);
            }).runOn(CoroutinesTask.IO).resultOn(CoroutinesTask.MAIN).onResult(callBack).start();
        } else {
            callBack.invoke(null);
        }
    }


    private static Bitmap decodeBitmap(Context context, int resId, CoroutineScope coroutineScope) {
        // decodeResource returns null when the resource cannot be decoded as a bitmap, so the
        // callback must handle null here as well.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
