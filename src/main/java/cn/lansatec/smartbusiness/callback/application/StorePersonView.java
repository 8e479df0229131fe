/*
 * Callback contract for a view that receives store persons and their age-and-sex entries as two
 * separate lists; the interface sets no rule on list size, order or emptiness.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonAgeAndSexBean;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonBean;

import java.util.List;

public interface StorePersonView extends BaseView {
    void showPersonList(List<StorePersonBean> data);

    void showAgeSexList(List<StorePersonAgeAndSexBean> data);

}
