/*
 * Adds and edits the goods linked to a person's interest by posting request beans through the
 * long-timeout service, and reports the outcome to a PushCommonView. Both methods share one shape:
 * fill a bean and enqueue the call. On success they call onStart2, on rejection they prefer the
 * server's message, and on transport failure they pass the exception message. They differ in the
 * fallback when no message is available: addGoods shows the caller's failed text, while editGoods
 * shows error code 0.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.PushCommonView;
import cn.lansatec.smartbusiness.model.net.request.push.AddGoodsRequestBean;
import cn.lansatec.smartbusiness.model.net.request.push.EditGoodsRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductLabelPresenter extends BasePresenter<PushCommonView> {
    /**
     * goodsUrlRemak becomes the interest goods remark and goodsUrl the interest goods URL. failed
     * is never sent; it serves only as the fallback error text in the response handler.
     */
    public void addGoods(String personId, String storeId, String goodsUrlRemak, String goodsUrl, String failed) {
        AddGoodsRequestBean requestBean = new AddGoodsRequestBean();
        requestBean.setPersonId(personId);
        requestBean.setStoreId(storeId);
        requestBean.setInterestGoodsUrl(goodsUrl);
        requestBean.setInterestGoodsRemark(goodsUrlRemak);
        Call<BaseBean> addGoods = LongTimeoutRetrofitManager.getInstance().getApiService().addInterestGoods(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));

        addGoods.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return;
                }
                BaseBean body = response.body();
                // A null body is reported to the view with the caller's failed text.
                if (null == body) {
                    view.onErrorMessage(failed);
                    return;
                }
                if (body.isSuccess()) {
                    view.onStart2();
                } else {
                    // The server message wins when it is non-empty; otherwise the caller-supplied
                    // failed text is shown, so this path always ends in onErrorMessage.
                    if (!StringUtil.isEmpty(body.getMessage())) {
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorMessage(failed);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * Takes the same fields as addGoods plus interestGoodsId and interestId, which are set as the
     * request's id and interestId.
     */
    public void editGoods(String personId, String storeId, String goodsUrlRemak, String goodsUrl, String interestGoodsId, String interestId) {

        EditGoodsRequestBean requestBean = new EditGoodsRequestBean();
        requestBean.setPersonId(personId);
        requestBean.setStoreId(storeId);
        requestBean.setInterestGoodsUrl(goodsUrl);
        requestBean.setInterestGoodsRemark(goodsUrlRemak);
        requestBean.setId(interestGoodsId);
        requestBean.setInterestId(interestId);
        Logger.info("ProductLabelPresenter", "editGoods " + requestBean.toString());
        Call<BaseBean> editGoods = LongTimeoutRetrofitManager.getInstance().getApiService().editInterestGoods(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));

        editGoods.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return;
                }
                BaseBean body = response.body();
                // Here a null body maps to error code 0 rather than to a text, matching the
                // fallback used when the server rejects the edit without a message.
                if (null == body) {
                    view.onErrorCode(0);
                    return;
                }
                if (body.isSuccess()) {
                    view.onStart2();
                } else {
                    if (!StringUtil.isEmpty(body.getMessage())) {
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A transport failure reports the throwable's message for the edit, the same as
                // for the add.
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }

}
