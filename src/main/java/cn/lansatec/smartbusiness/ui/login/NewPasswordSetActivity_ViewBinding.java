/*
 * Binds NewPasswordSetActivity's password field and routes clicks on the back and submit views to
 * its onViewClicked, which branches on the view id. The constructor keeps both clickable views so
 * unbind can detach their debouncing listeners. unbind clears the activity's field and throws if
 * it is called a second time.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.ShowEditText;

/**
 *  设置密码页面的视图绑定
 */
public class NewPasswordSetActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here makes any later unbind throw.
     */
    private NewPasswordSetActivity target;

    private View viewSubmit;
    private View viewImgBack;

    /**
     * Runs on the UI thread; each lookup throws if the id is missing from source, and the password
     * lookup also throws if the view is not a ShowEditText.
     */
    @UiThread
    public NewPasswordSetActivity_ViewBinding(NewPasswordSetActivity target, View source) {
        this.target = target;

        target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", ShowEditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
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
        NewPasswordSetActivity target = this.target;
        // Guards against a second unbind after the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEdPassword = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
