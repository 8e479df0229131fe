/*
 * Binds the toolbar's tv_right view of RectifySelectActivity to onViewClicked through a debouncing
 * click listener, on top of the base list bindings. unbind reverses this before handing off to the
 * base class.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseListActivity_ViewBinding;

public class RectifySelectActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private RectifySelectActivity target;
    /**
     * Kept so unbind can remove the listener it set.
     */
    private View submitButton;

    @UiThread
    public RectifySelectActivity_ViewBinding(RectifySelectActivity rectifySelectActivity, View view) {
        super(rectifySelectActivity, view);
        this.target = rectifySelectActivity;
        // Throws if the layout has no tv_right. The string only names the binding in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_right, "method 'onViewClicked'");
        this.submitButton = findRequiredView;
        findRequiredView
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        rectifySelectActivity.onViewClicked();
                    }
                });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.submitButton.setOnClickListener(null);
        this.submitButton = null;
        // Own listener and references are cleared first, then the base bindings.
        super.unbind();
    }
}
