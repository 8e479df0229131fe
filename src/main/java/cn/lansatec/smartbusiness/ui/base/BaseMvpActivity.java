package cn.lansatec.smartbusiness.ui.base;

import android.os.Bundle;

import cn.lansatec.smartbusiness.presenter.base.BasePresenter;

public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {

  public T presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter comes from createPresenter(), which must not return null. setView here and
    // clearView in onDestroy both dereference it.
    presenter = createPresenter();
    presenter.setView((V) this);
  }

  public abstract T createPresenter();

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.clearView();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
