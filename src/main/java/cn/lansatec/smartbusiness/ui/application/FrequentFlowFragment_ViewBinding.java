/*
 * Looks up the fragment's three TextViews by id and assigns them to its fields. unbind nulls them
 * and throws if called a second time.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class FrequentFlowFragment_ViewBinding implements Unbinder {
    private FrequentFlowFragment target;

    @UiThread
    public FrequentFlowFragment_ViewBinding(FrequentFlowFragment target, View source) {
        // Kept only so unbind can clear the fields; after unbind it is null.
        this.target = target;

        target.mTvFrequentArrive = Utils.findRequiredViewAsType(source, R.id.tv_frequent_arrive, "field 'mTvFrequentArrive'", TextView.class);
        target.mTvFrequentIncrease = Utils.findRequiredViewAsType(source, R.id.tv_frequent_increase, "field 'mTvFrequentIncrease'", TextView.class);
        target.mTvFrequentTotal = Utils.findRequiredViewAsType(source, R.id.tv_frequent_total, "field 'mTvFrequentTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrequentFlowFragment target = this.target;
        // A second unbind finds target null and fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFrequentArrive = null;
        target.mTvFrequentIncrease = null;
        target.mTvFrequentTotal = null;
    }
}
