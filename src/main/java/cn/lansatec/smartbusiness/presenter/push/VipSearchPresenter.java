/*
 * Searches customers by name within the stores currently selected in StoreRepository and passes
 * the server's VipSearchBean unchanged to the VipSearchView. A missing body or a server-reported
 * failure shows the caller's own errorMessage, not any server text. A network failure shows the
 * throwable's message instead.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.VipSearchView;
import cn.lansatec.smartbusiness.model.net.request.push.VipSearchRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.VipSearchBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 熟客搜索
 */

public class VipSearchPresenter extends BasePresenter<VipSearchView> {

    public void searchVip(String content, final String errorMessage) {
        VipSearchRequestBean vipSearchRequestBean = new VipSearchRequestBean();
        vipSearchRequestBean.setName(content);
        // Store ids are read when the search is made, so a later change of selection affects only
        // later searches.
        vipSearchRequestBean.setStoreIds(StoreRepository.getInstance().getSelectedStoreIds());
        LongTimeoutRetrofitManager.getInstance().getApiService().pageVipBus(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(vipSearchRequestBean))).enqueue(new Callback<VipSearchBean>() {
            @Override
            public void onResponse(Call<VipSearchBean> call, Response<VipSearchBean> vipSearchBeanResponse) {
                if (null == view) {
                    return;
                }
                VipSearchBean vipSearchBean = vipSearchBeanResponse.body();
                if (null != vipSearchBean && vipSearchBean.isSuccess()) {
                    view.showVipSearch(vipSearchBean);
                } else {
                    // errorMessage is declared final so this anonymous callback can still use the
                    // caller's text after searchVip has returned.
                    view.onErrorMessage(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<VipSearchBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

}
