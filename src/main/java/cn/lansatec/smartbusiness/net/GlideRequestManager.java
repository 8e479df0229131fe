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
 * The casts in d(), e() and the load methods hold only if the superclass creates its builders
 * through a(Class) below; otherwise they throw ClassCastException.
 */
public class GlideRequestManager extends com.bumptech.glide.j{

    public GlideRequestManager(com.bumptech.glide.e glide, com.bumptech.glide.n.h treeNode, com.bumptech.glide.n.m requestTracker, Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> d() {
        return (GlideRequestBuilder)super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> e() {
        return (GlideRequestBuilder)super.e();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder)super.a(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (GlideRequestBuilder)super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder)super.a(resourceId);
    }

    @Override
    protected void a(@NonNull com.bumptech.glide.q.e requestOptions) {
        // Options set through here are always stored as GlideRequestOptions; a plain instance is
        // first passed into a new GlideRequestOptions.
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a((new GlideRequestOptions()).a(requestOptions));
        }
    }
}
