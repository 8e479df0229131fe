/*
 * Butter Knife binding for VipDetailActivity. The constructor runs the DetailActivity binding
 * first, then assigns the name and phone TextViews; lookup fails if either id is missing or is not
 * a TextView. unbind clears both fields before the base bindings.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class VipDetailActivity_ViewBinding extends DetailActivity_ViewBinding {
    private VipDetailActivity target;

    @UiThread
    public VipDetailActivity_ViewBinding(VipDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvVipName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        VipDetailActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVipName = null;
        target.mTvPhone = null;

        super.unbind();
    }
}
