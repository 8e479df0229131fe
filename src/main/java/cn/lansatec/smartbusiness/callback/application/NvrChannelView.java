/*
 * Single-method callback contract that hands an implementing view an NvrChannelResponseBean,
 * alongside BaseView's callbacks.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelResponseBean;

public interface NvrChannelView extends BaseView {
    void showNvrChannel(NvrChannelResponseBean responseBean);
}
