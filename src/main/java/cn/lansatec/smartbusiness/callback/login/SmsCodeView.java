/*
 * Callback contract for an SMS code flow that delivers the step type bean, an error passed as a
 * String code, and a generic BaseBean result.
 */
package cn.lansatec.smartbusiness.callback.login;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeStepTypeBean;

public interface SmsCodeView extends BaseView {
    void showSmsCodeStep(SmsCodeStepTypeBean data);

    void showSmsCodeError(String code);

    void showBaseResult(BaseBean bean);
}
