/*
 * Binds the staff search field and its clear button on top of the bindings made by the base list
 * fragment. The super constructor binds the inherited views first. unbind releases this class's
 * own views, then calls the base unbind, and it may run only once.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseListFragment_ViewBinding;

public class ContactListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ContactListFragment target;

  private View staffClearView;

  @UiThread
  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    // The base binding runs before the search views are bound, so inherited fields such as the
    // refresh layout exist as well.
    super(target, source);

    this.target = target;

    View view;
    // The layout must contain et_staff_search as an EditText; otherwise binding throws.
    target.mEtStaffSearch = Utils.findRequiredViewAsType(source, R.id.et_staff_search, "field 'mEtStaffSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_staff_clear, "method 'onViewClicked'");
    staffClearView = view;
    // Taps on the clear button are debounced and routed to onViewClicked with the tapped view,
    // which the fragment checks by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactListFragment target = this.target;
    // Because target is cleared first, a second unbind throws here, before the base bindings are
    // released again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStaffSearch = null;

    staffClearView.setOnClickListener(null);
    staffClearView = null;

    // The base unbind runs last, after this subclass has released its own views.
    super.unbind();
  }
}
