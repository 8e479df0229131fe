/*
 * Glide creates this class itself at startup. Every configuration hook forwards to the one
 * OkHttpGlideModule instance, and the factory below decides the concrete type of every
 * RequestManager that Glide builds.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import cn.lansatec.smartbusiness.net.GlideRequestManager;
import cn.lansatec.smartbusiness.net.OkHttpGlideModule;

/**
 * The class Glide's annotation processor would generate for the app's module: it hands Glide
 * OkHttpGlideModule and makes Glide.with(..) return the app's GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance receives all the forwarded calls, so any state it holds is shared between them.
     */
    private final OkHttpGlideModule appGlideModule = new OkHttpGlideModule();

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
        // Whether Glide also reads modules declared in the manifest is left to the app module to
        // decide.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // The empty set means no module that Glide finds is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide asks this factory for each request manager it creates, so code that casts a
        // Glide.with result to GlideRequestManager relies on this factory.
        return new com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                    @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
