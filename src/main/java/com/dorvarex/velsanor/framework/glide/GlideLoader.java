/*
 * Static wrappers that forward to Glide.get and Glide.with and cast each result to
 * GlideRequestManager. They match GlideApp method for method, so the two classes can be used
 * interchangeably.
 */
package com.dorvarex.velsanor.framework.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Same entry point as GlideApp, under the name some callers use.
 */
public final class GlideLoader {

    /**
     * No instances are made; all access is static.
     */
    private GlideLoader() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        // The cast holds only while Glide's request manager factory builds GlideRequestManager
        // instances.
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Activity activity) {
        // Ties the requests to the activity's lifecycle.
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        // The fragment must be attached when this is called.
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
