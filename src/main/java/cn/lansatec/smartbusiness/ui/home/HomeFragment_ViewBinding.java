/*
 * Butter Knife-style binder that looks up the HomeFragment's views in the inflated layout and
 * assigns them to the fragment's fields. It routes clicks on the menu image and the category row
 * to the fragment's onViewClicked. The constructor does all binding at once when the fragment's
 * view is created. unbind clears those fields and detaches both click listeners, and may be called
 * only once per binding. Between the two calls the binder holds the fragment, and the fragment's
 * fields point into the view tree.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners; they are the two
     * clickable views bound below.
     */
    private View  viewImgMenu;
    private View  viewCate;
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field and method in that error message.
        View view = Utils.findRequiredView(source, R.id.img_menu, "field 'mImgMenu' and method 'onViewClicked'");
        target.mImgMenu = Utils.castView(view, R.id.img_menu, "field 'mImgMenu'", ImageView.class);
        viewImgMenu = view;
        // The debouncing listener filters rapid repeat taps, so onViewClicked is not run twice for
        // one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvRatioTitle = Utils.findRequiredViewAsType(source, R.id.tv_ratio_title, "field 'mTvRatioTitle'", TextView.class);
        target.mImgRatio = Utils.findRequiredViewAsType(source, R.id.img_ratio, "field 'mImgRatio'", ImageView.class);
        target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", TextView.class);
        target.mTvVipCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_count, "field 'mTvVipCount'", TextView.class);
        target.mTvFrequentCount = Utils.findRequiredViewAsType(source, R.id.tv_frequent_count, "field 'mTvFrequentCount'", TextView.class);
        target.mTvStrangerCount = Utils.findRequiredViewAsType(source, R.id.tv_stranger_count, "field 'mTvStrangerCount'", TextView.class);
        target.mWebFlow = Utils.findRequiredViewAsType(source, R.id.web_flow, "field 'mWebFlow'", WebView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);

        target.mTvWebNoData = Utils.findRequiredViewAsType(source, R.id.tv_web_no_data, "field 'mTvWebNoData'", TextView.class);

        target.mRvNoData = Utils.findRequiredViewAsType(source, R.id.rv_no_data, "field 'mRvNoData'", RelativeLayout.class);

        // The category row gets no fragment field; it is looked up only to attach the shared click
        // handler.
        View view2 = Utils.findRequiredView(source, R.id.ll_cate, "method 'onViewClicked'");
        viewCate = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind call fails here rather than clearing fields on a fragment that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the check above.
        this.target = null;

        target.mImgMenu = null;
        target.mTvDepart = null;
        target.mTvTotal = null;
        target.mTvRatioTitle = null;
        target.mImgRatio = null;
        target.mTvRatio = null;
        target.mTvVipCount = null;
        target.mTvFrequentCount = null;
        target.mTvStrangerCount = null;
        target.mWebFlow = null;
        target.mRecycler = null;
        target.mSmartRefresh = null;
        target.mTvDate = null;
        target.mTvWebNoData = null;

        target.mRvNoData = null;
        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable after unbind.
        viewImgMenu.setOnClickListener(null);
        viewImgMenu = null;
        viewCate.setOnClickListener(null);
        viewCate = null;
    }
}
