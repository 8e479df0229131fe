/*
 * Connects FlowStatisticsActivity's view fields to their layout ids and sends clicks on tv_depart
 * and iv_calendar to onViewClicked. The parent binding handles the inherited views: it runs first
 * in the constructor, and its unbind runs last after this class clears its own fields and
 * listeners.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity_ViewBinding;

public class FlowStatisticsActivity_ViewBinding extends BaseNoLoadMoreListActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private FlowStatisticsActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View viewCalendar;

    private View viewDepart;

    @UiThread
    public FlowStatisticsActivity_ViewBinding(final FlowStatisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        // tv_depart is both a bound field and a click target, so it is found once, cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart' and method 'onViewClicked'");
        target.mTvDepart = Utils.castView(view, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
        viewDepart = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot
        // open the calendar or drawer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mWebFlow = Utils.findRequiredViewAsType(source, R.id.web_flow, "field 'mWebFlow'", WebView.class);
        target.mTvWebNoData = Utils.findRequiredViewAsType(source, R.id.tv_web_no_data, "field 'mTvWebNoData'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mStoreRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'mStoreRecycler'", RecyclerView.class);
        target.mEdOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'mEdOrgName'", EditText.class);
        target.mImgOrgDelete = Utils.findRequiredViewAsType(source, R.id.img_org_delete, "field 'mImgOrgDelete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
        viewCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FlowStatisticsActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mTvDepart = null;
        target.mWebFlow = null;
        target.mTvWebNoData = null;
        target.mRecyclerView = null;
        target.mDrawerLayout = null;
        target.mStoreRecycler = null;
        target.mEdOrgName = null;
        target.mImgOrgDelete = null;

        // Listeners are removed so the views no longer reference the activity after unbind.
        viewDepart.setOnClickListener(null);
        viewDepart = null;
        viewCalendar.setOnClickListener(null);
        viewCalendar = null;

        super.unbind();
    }
}
