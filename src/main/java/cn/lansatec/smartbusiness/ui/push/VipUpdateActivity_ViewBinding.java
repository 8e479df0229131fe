/*
 * Binds VipUpdateActivity's fields to the views in the given layout, sends avatar clicks to
 * onViewClicked, and undoes both in unbind. The constructor looks up each view by id and checks
 * its type; the quoted names only go into error messages. unbind may run once: it clears the
 * fields and removes the avatar click listener.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class VipUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private VipUpdateActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View imgVipView;

    @UiThread
    public VipUpdateActivity_ViewBinding(VipUpdateActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, so a missing view fails at bind
        // time rather than later.
        View view = Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onViewClicked'");
        target.imgVip = Utils.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
        imgVipView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another, then
        // calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target . onViewClicked ( ) ;
            }
        });
        target.edVipName = Utils.findRequiredViewAsType(source, R.id.ed_vip_name, "field 'edVipName'", EditText.class);
        target.edVipPhone = Utils.findRequiredViewAsType(source, R.id.ed_vip_phone, "field 'edVipPhone'", EditText.class);
        target.edBirthday = Utils.findRequiredViewAsType(source, R.id.ed_birthday, "field 'edBirthday'", EditText.class);
        target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'edDescription'", EditText.class);
        target.radioVipMale = Utils.findRequiredViewAsType(source, R.id.radioVipMale, "field 'radioVipMale'", RadioButton.class);
        target.radioVipFemale = Utils.findRequiredViewAsType(source, R.id.radioVipFemale, "field 'radioVipFemale'", RadioButton.class);
        target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroupSex, "field 'radioGroupSex'", RadioGroup.class);
        target.mEdVipCode = Utils.findRequiredViewAsType(source, R.id.ed_vip_code, "field 'mEdVipCode'", EditText.class);
        target.mTvStoreChoose = Utils.findRequiredViewAsType(source, R.id.tv_store_choose, "field 'mTvStoreChoose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipUpdateActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views.
        target.imgVip = null;
        target.edVipName = null;
        target.edVipPhone = null;
        target.edBirthday = null;
        target.edDescription = null;
        target.radioVipMale = null;
        target.radioVipFemale = null;
        target.radioGroupSex = null;
        target.mEdVipCode = null;
        target.mTvStoreChoose = null;

        imgVipView.setOnClickListener(null);
        imgVipView = null;
    }
}
