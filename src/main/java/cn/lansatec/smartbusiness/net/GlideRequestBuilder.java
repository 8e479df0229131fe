/*
 * Narrows the return types of Glide's request builder so that option and model setters chain as
 * GlideRequestBuilder rather than as the base type. GlideRequestManager.as creates instances
 * through the package-private constructor. Each override delegates to the superclass and then
 * either casts the result or returns this.
 */
package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

/**
 * Builder whose option setters return this type, so chains stay on it.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Package-private, so code outside this package gets builders from GlideRequestManager.as,
     * which passes its Glide, itself and its context.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide,requestManager,transcodeClass,context);
    }


    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // The cast relies on the superclass returning this builder or a clone of it, and a clone
        // keeps the runtime class GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, which is why this raw cast holds.
        return (GlideRequestBuilder)super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // This returns this after the super call. load(Bitmap) and load(Integer) instead cast
        // whatever the superclass returns.
        super.apply(requestOptions);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Like apply, this ignores the superclass's return value and hands back this instance, so
        // the chain stays on the object the caller holds.
        super.load(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }
}
