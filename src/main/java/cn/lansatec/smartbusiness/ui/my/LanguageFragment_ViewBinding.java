/*
 * Binds the language list and its save button to the language fragment. The constructor finds the
 * RecyclerView and routes debounced save taps to onViewClick with the tapped view. unbind clears
 * the field and the listener, and it may run only once.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View saveView;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // The layout must contain recyclerView as a RecyclerView; if it is missing or has another
    // type, binding throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    saveView = view;
    // The debouncing listener lets quick repeat taps through only once, so save posts a single
    // event and pops once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws on the check above instead of releasing
    // the views twice.
    this.target = null;

    target.mRecyclerView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
