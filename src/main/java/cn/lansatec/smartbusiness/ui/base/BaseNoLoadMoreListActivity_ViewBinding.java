/*
 * Binds and clears BaseNoLoadMoreListActivity's recycler view and refresh layout fields: the
 * constructor finds each one by id in the source view, and unbind nulls them and forgets the
 * target.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseNoLoadMoreListActivity_ViewBinding implements Unbinder {
  private BaseNoLoadMoreListActivity target;

  @UiThread
  public BaseNoLoadMoreListActivity_ViewBinding(BaseNoLoadMoreListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNoLoadMoreListActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
