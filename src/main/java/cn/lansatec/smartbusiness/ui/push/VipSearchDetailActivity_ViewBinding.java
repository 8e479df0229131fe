/*
 * Butter Knife binding for VipSearchDetailActivity. Unlike the other two bindings it implements
 * Unbinder directly instead of extending a base binding. The constructor assigns the image and
 * five TextViews from source; lookup fails if any id is missing or has the wrong type. unbind sets
 * all six back to null.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.RectangleView;

public class VipSearchDetailActivity_ViewBinding implements Unbinder {
    private VipSearchDetailActivity target;

    @UiThread
    public VipSearchDetailActivity_ViewBinding(VipSearchDetailActivity target, View source) {
        this.target = target;

        target.mImgNow = Utils.findRequiredViewAsType(source, R.id.img_now, "field 'mImgNow'", RectangleView.class);
        target.mTvname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvname'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.mTvBir = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBir'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipSearchDetailActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means any later unbind hits the check above.
        this.target = null;

        target.mImgNow = null;
        target.mTvname = null;
        target.mTvSex = null;
        target.mTvTel = null;
        target.mTvBir = null;
        target.mTvDescription = null;
    }
}
