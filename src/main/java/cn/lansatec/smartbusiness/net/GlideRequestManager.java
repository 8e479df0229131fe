/*
 * Makes Glide hand out GlideRequestBuilder instances and keeps this manager's default options as
 * GlideRequestOptions. The superclass's typed entry points build through as(Class), so overriding
 * it lets asBitmap, asDrawable and the load helpers cast their results. setRequestOptions wraps
 * any plain options it receives.
 */
package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

/**
 * The casts in asBitmap(), asDrawable() and the load methods hold only if the superclass creates
 * its builders through as(Class) below; otherwise they throw ClassCastException.
 */
public class GlideRequestManager extends com.bumptech.glide.RequestManager{

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle treeNode, com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Creates each typed builder from this manager, passing the glide and context fields
        // inherited from the superclass and the manager itself.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder)super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        // Named differently from the superclass's load(Bitmap), so this adds a method rather than
        // overriding one; the Drawable builder comes from super.load.
        return (GlideRequestBuilder)super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (GlideRequestBuilder)super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Applies the given options onto a fresh GlideRequestOptions. A plain RequestOptions
            // with, say, a placeholder and override(100, 100) is stored as a GlideRequestOptions
            // that carries those same two settings.
            super.setRequestOptions((new GlideRequestOptions()).apply(requestOptions));
        }
    }
}
