/*
 * Holds the one view that asynchronous callbacks report to; null means detached.
 */
package cn.lansatec.smartbusiness.presenter.base;

public abstract class BasePresenter<T> {
    public T view;

    public void setView(T view) {
        this.view = view;
    }

    public void clearView() {
        this.view = null;
    }
}
