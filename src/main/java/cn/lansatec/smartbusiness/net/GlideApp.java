package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Static entry points for image requests.
 */
public final class GlideApp {

    @NonNull
    public static com.bumptech.glide.e getGlide(Context context) {
        return com.bumptech.glide.e.b(context);
    }

    public static GlideRequestManager getRequestManager(Context context) {
        // This cast and the two below throw ClassCastException unless the returned manager is a
        // GlideRequestManager.
        return (GlideRequestManager) com.bumptech.glide.e.f(context);
    }

    public static GlideRequestManager withActivity(FragmentActivity fragmentActivity) {
        return (GlideRequestManager) com.bumptech.glide.e.a(fragmentActivity);
    }

    public static GlideRequestManager withFragment(Fragment fragment) {
        return (GlideRequestManager) com.bumptech.glide.e.a(fragment);
    }
}
