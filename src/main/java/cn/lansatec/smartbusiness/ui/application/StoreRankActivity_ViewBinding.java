/*
 * Binds StoreRankActivity's tab layout, date text and count title views to its fields once the
 * base list binding has run. Clicks on the filter action go to onViewClicked through a debouncing
 * listener. unbind clears these fields and that listener, then hands off to the base class so its
 * bindings are cleared last.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity_ViewBinding;

/**
 * 门店排行
 */
public class StoreRankActivity_ViewBinding extends BaseNoLoadMoreListActivity_ViewBinding {
    private StoreRankActivity target;
    private View view3;

    @UiThread
    public StoreRankActivity_ViewBinding(StoreRankActivity target, View source) {
        // The base binding runs first, so inherited list views are bound before this class's own
        // views.
        super(target, source);

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'mTvCountTitle'", TextView.class);
        view3 = Utils.findRequiredView(source, R.id.action_filter, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StoreRankActivity target = this.target;
        // Nulling target below makes a second unbind call fail here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mTvDate = null;
        target.mTvCountTitle = null;

        view3.setOnClickListener(null);
        view3 = null;

        // Own fields and listener are cleared before the base class clears its bindings.
        super.unbind();
    }
}
