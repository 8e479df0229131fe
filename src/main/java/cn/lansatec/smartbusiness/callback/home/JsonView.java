/*
 * Callback contract that hands a view raw data as an org.json JSONObject.
 */
package cn.lansatec.smartbusiness.callback.home;

import cn.lansatec.smartbusiness.callback.base.BaseView;

import org.json.JSONObject;

public interface JsonView extends BaseView {
    void showJson(JSONObject data);
}
