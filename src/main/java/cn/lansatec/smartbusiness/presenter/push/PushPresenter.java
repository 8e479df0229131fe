/*
 * Declares a presenter typed to PushPlainView with no members of its own.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.PushPlainView;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;

public class PushPresenter extends BasePresenter<PushPlainView> {
}
