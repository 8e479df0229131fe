/*
 * Wires LoginActivity's fields and click handlers to the views under a given root view, and undoes
 * that in unbind. The constructor looks up each required view by id and casts it into the
 * activity's field. It attaches listeners that forward to the activity's onViewChecked or
 * onViewClicked. Views that carry a listener are also kept in this object's own fields so unbind
 * can detach them later. unbind can run only once after the constructor: it drops the target,
 * clears the activity's fields, then removes the stored listeners.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.ClearableEditText;
import cn.lansatec.smartbusiness.thirdview.ShowEditText;

/**
 *  LoginActivity 的视图与点击事件绑定
 */
public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * The activity that receives the views; unbind sets it to null, and that null is what marks
     * the binding as cleared.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can remove the listeners attached here; each is null
     * after unbind.
     */
    private View viewCkRemember;
    private View viewBtnLogin;
    private View viewPasswordDelete;
    private View viewAccountDelete;
    private View viewPasswordShowIcon;
    private View viewTermsService;
    private View viewNewRegister;

    /**
     * Must run on the UI thread; ButterKnife's findRequiredView helpers throw if an id is missing
     * from source or has the wrong type, and the quoted description names the field or method in
     * the error message.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mEdEnterpriseId = Utils.findRequiredViewAsType(source, R.id.ed_enterprise_id, "field 'mEdEnterpriseId'", ClearableEditText.class);
        target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.id_account, "field 'mEdAccount'", ClearableEditText.class);
        target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", ShowEditText.class);
        View view;
        // The checkbox is found once as a plain View so the same object serves the field cast, the
        // stored reference and the checked listener.
        view = Utils.findRequiredView(source, R.id.ck_remember, "field 'mCkRemember' and method 'onViewChecked'");
        target.mCkRemember = Utils.castView(view, R.id.ck_remember, "field 'mCkRemember'", CheckBox.class);
        viewCkRemember = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes both the button and its new checked state, so the activity needs no extra
                // lookup to know whether remembering was turned on or off.
                target.onViewChecked(p0, p1);
            }
        });
        target.mImgModifyIP = Utils.findRequiredViewAsType(source, R.id.img_modify_ip, "field 'mImgModifyIP'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        viewBtnLogin = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
        // still being handled, which keeps a double tap from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here funnels into the single onViewClicked, which has to
                // tell the views apart by id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_v_password_delete, "field 'mImgPasswordDelete' and method 'onViewClicked'");
        target.mImgPasswordDelete = Utils.castView(view, R.id.id_v_password_delete, "field 'mImgPasswordDelete'", ImageView.class);
        viewPasswordDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdEnterpriseLine = Utils.findRequiredView(source, R.id.id_v_enterprise_line, "field 'mEdEnterpriseLine'");
        target.mEdAccountLine = Utils.findRequiredView(source, R.id.id_v_account_line, "field 'mEdAccountLine'");
        target.mEdPasswordLine = Utils.findRequiredView(source, R.id.id_v_password_line, "field 'mEdPasswordLine'");
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        // From here on some views bind only a method and no field, so the activity holds no
        // reference to them.
        view = Utils.findRequiredView(source, R.id.id_v_account_delete, "method 'onViewClicked'");
        viewAccountDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_password_show_icon, "method 'onViewClicked'");
        viewPasswordShowIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_txt_terms_service, "method 'onViewClicked'");
        viewTermsService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // One listener instance is shared by the forget-password and login-toggle views; neither
        // view is stored in a field of this object.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.img_login_toggle, "method 'onViewClicked'").setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.id_txt_new_register, "method 'onViewClicked'");
        viewNewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        LoginActivity target = this.target;
        // A second call finds target already null and throws, so unbind is strictly one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEdEnterpriseId = null;
        target.mEdAccount = null;
        target.mEdPassword = null;
        target.mCkRemember = null;
        target.mImgModifyIP = null;
        target.mBtnLogin = null;
        target.mImgPasswordDelete = null;
        target.mEdEnterpriseLine = null;
        target.mEdAccountLine = null;
        target.mEdPasswordLine = null;
        target.mImgBack = null;

        ((CompoundButton) viewCkRemember).setOnCheckedChangeListener(null);
        viewCkRemember = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewPasswordDelete.setOnClickListener(null);
        viewPasswordDelete = null;
        viewAccountDelete.setOnClickListener(null);
        viewAccountDelete = null;
        viewPasswordShowIcon.setOnClickListener(null);
        viewPasswordShowIcon = null;
        viewTermsService.setOnClickListener(null);
        viewTermsService = null;
        viewNewRegister.setOnClickListener(null);
        viewNewRegister = null;
    }
}
