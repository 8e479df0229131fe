/*
 * Finds the refresh layout and the recycler view in the given source view and stores them in the
 * activity's fields. unbind clears both fields and drops the activity reference.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseCrossDetailActivity_ViewBinding implements Unbinder {
  private BaseCrossDetailActivity target;

  @UiThread
  public BaseCrossDetailActivity_ViewBinding(BaseCrossDetailActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCrossDetailActivity target = this.target;
    // Because the stored target is cleared on the first call, a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
