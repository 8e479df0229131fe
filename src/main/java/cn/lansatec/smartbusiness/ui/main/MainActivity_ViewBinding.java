/*
 * Binds MainActivity's four view fields to the views with matching ids under the given root, and
 * clears them again on unbind. ButterKnife's required lookup throws in the constructor if an id is
 * missing or its view has the wrong type.
 */
package cn.lansatec.smartbusiness.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mStoreRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'mStoreRecycler'", RecyclerView.class);
        target.mEdOrgName = Utils.findRequiredViewAsType(source, R.id.store_name_editext, "field 'mEdOrgName'", EditText.class);
        target.mImgOrgDelete = Utils.findRequiredViewAsType(source, R.id.store_name_delete, "field 'mImgOrgDelete'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target doubles as the bound flag: once unbind has nulled it, a second call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mStoreRecycler = null;
        target.mEdOrgName = null;
        target.mImgOrgDelete = null;
    }
}
