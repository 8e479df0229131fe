/*
 * Requests person-flow comparison data for a PersonFlowView. getPeopleFlow serializes the
 * PersonFlowRequestBean with Gson and posts it with the app language to getStatsDiff
 * asynchronously. A successful reply goes whole to showPersonFlow. A null or unsuccessful body
 * becomes onErrorCode(0), and a transport failure becomes onErrorMessage.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.PersonFlowView;
import cn.lansatec.smartbusiness.model.net.request.home.PersonFlowRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeopleFlowPresenter extends BasePresenter<PersonFlowView> {

    public PeopleFlowPresenter() {
    }

    public void getPeopleFlow(PersonFlowRequestBean personFlowRequestBean) {

        // The bean's toString is called before sending, so a null bean throws here and no request
        // is made.
        Logger.log("CustomerGroupStatisticPresenter", "getPeopleFlow " + personFlowRequestBean.toString());

        LongTimeoutRetrofitManager.getInstance().getApiService().getStatsDiff(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(personFlowRequestBean)))
                .enqueue(new Callback<PersonFlowResponseBean>() {
                    @Override
                    public void onResponse(Call<PersonFlowResponseBean> call, Response<PersonFlowResponseBean> response) {
                        // A reply that arrives when the view is null is ignored.
                        if (view == null) return;
                        PersonFlowResponseBean personFlowResponseBean = response.body();
                        // A missing body and isSuccess false are not told apart; both reach the
                        // view as code 0, without the server's message.
                        if (personFlowResponseBean == null || !personFlowResponseBean.isSuccess()) view.onErrorCode(0);
                        else view.showPersonFlow(personFlowResponseBean);
                    }

                    @Override
                    public void onFailure(Call<PersonFlowResponseBean> call, Throwable t) {
                        // The throwable's message, which may be null, is forwarded as the error
                        // text.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }
}
