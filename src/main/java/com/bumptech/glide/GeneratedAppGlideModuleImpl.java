/*
 * Connects Glide to the app's own module. Options, component registration and the manifest-parsing
 * choice all go to one MyAppGlideModule made in the constructor. The OkHttp integration's library
 * module is excluded from the modules Glide would add. The request-manager factory makes every
 * RequestManager Glide builds through it a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dorvarex.velsanor.framework.glide.GlideRequestManager;
import com.dorvarex.velsanor.framework.glide.MyAppGlideModule;

import java.util.HashSet;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule MyAppGlideModule: Glide
 * finds this class by name, applies the module and builds GlideRequestManagers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Made once per instance; every override below forwards to it, so all of Glide's configuration
     * comes from this single module.
     */
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // A new set on each call; listing the OkHttp integration's module class keeps Glide from
        // applying that module next to the app's own one.
        Set<Class<?>> excludedClasses = new HashSet<Class<?>>();
        excludedClasses.add(com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule.class);
        return excludedClasses;
    }

    @Override
    @Nullable
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each call returns a new factory whose build passes all four arguments unchanged to
        // GlideRequestManager.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
