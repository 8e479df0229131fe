package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

/**
 * Builder whose option setters keep the options stored as GlideRequestOptions, so chains stay on
 * this type.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.i<TranscodeType> implements Cloneable{

    GlideRequestBuilder(com.bumptech.glide.e glide, com.bumptech.glide.j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide,requestManager,transcodeClass,context);
    }


    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // If the options are already GlideRequestOptions, the setting goes straight onto them.
        // Otherwise the options in l are first copied into a new GlideRequestOptions, so later
        // calls take the first branch.
        if ((this.a() instanceof GlideRequestOptions)) {
            // b(int) sets the error drawable; placeholder() uses a(int) for its image.
            this.l = ((GlideRequestOptions)this.a()).b(resourceId);
        } else {
            this.l = new GlideRequestOptions().a(this.l).b(resourceId);
        }

        return this;
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder)super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if ((this.a() instanceof GlideRequestOptions)) {
            this.l = ((GlideRequestOptions)this.a()).a(resourceId);
        } else {
            this.l = new GlideRequestOptions().a(this.l).a(resourceId);
        }

        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        if ((this.a() instanceof GlideRequestOptions)) {
            this.l = ((GlideRequestOptions)this.a()).a(width, height);
        } else {
            this.l = new GlideRequestOptions().a(this.l).a(width, height);
        }

        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.q.e requestOptions) {
        // This returns this after the super call. a(Bitmap) and a(Integer) instead cast whatever
        // the superclass returns.
        super.a(requestOptions);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@Nullable Bitmap bitmap) {
        // This throws ClassCastException if the superclass returns a builder that is not a
        // GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.a(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }
}
