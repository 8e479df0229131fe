/*
 * Butter Knife binding for VipSearchActivity. The constructor runs the base list binding, binds
 * mEdSearch, and sends clicks on img_search to onViewClicked through a DebouncingOnClickListener,
 * which debounces rapid repeat taps. unbind clears the field and the listener before the base
 * bindings.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity_ViewBinding;

public class VipSearchActivity_ViewBinding extends BaseNoLoadMoreListActivity_ViewBinding {
    private VipSearchActivity target;

    /**
     * Kept so unbind can detach the click listener from the search image.
     */
    private View viewSearch;

    @UiThread
    public VipSearchActivity_ViewBinding(final VipSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdSearch = null;

        // Removing the listener stops the search image from calling onViewClicked on an unbound
        // activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        super.unbind();
    }
}
