/*
 * Callback contract delivering a snap picture bean; onStart2 is redeclared with BaseView's
 * unchanged signature.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.push.SnapPictureBean;

public interface SnapPictureView extends BaseView {
    @Override
    void onStart2();

    void showSnapPicture(SnapPictureBean snapPicture);
}
