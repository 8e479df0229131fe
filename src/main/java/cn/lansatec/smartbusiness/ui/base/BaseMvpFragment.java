/*
 * Fragment base that creates a presenter each time its view is created and detaches it when the
 * view is destroyed, so the presenter's lifetime follows the view rather than the fragment.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.lansatec.smartbusiness.presenter.base.BasePresenter;

public abstract class BaseMvpFragment <V, T extends BasePresenter<V>> extends BaseFragment{

    public T presenter;

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        presenter.clearView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        // The cast to V is unchecked, so the subclass itself must implement V.
        presenter.setView((V) this);
    }

    public abstract T createPresenter();

}
