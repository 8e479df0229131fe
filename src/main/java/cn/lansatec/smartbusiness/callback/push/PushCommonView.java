/*
 * Adds nothing to BaseView; onStart2 is only redeclared with its inherited signature.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;

public interface PushCommonView extends BaseView {
    @Override
    void onStart2();
}
