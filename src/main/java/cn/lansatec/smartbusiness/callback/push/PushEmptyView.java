/*
 * Declares no methods of its own, so implementers handle only BaseView's three callbacks.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;

public interface PushEmptyView extends BaseView {
}
