/*
 * Static entry points that hand out Glide's singleton and lifecycle-scoped request managers, typed
 * as GlideRequestManager so that callers get GlideRequestBuilder chains.
 */
package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public final class GlideApp {

    @NonNull
    public static com.bumptech.glide.Glide getGlide(Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    public static GlideRequestManager getRequestManager(Context context) {
        // The cast succeeds only if Glide builds its request managers as GlideRequestManager;
        // otherwise it throws ClassCastException.
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static GlideRequestManager withActivity(FragmentActivity fragmentActivity) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fragmentActivity);
    }

    public static GlideRequestManager withFragment(Fragment fragment) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fragment);
    }
}
