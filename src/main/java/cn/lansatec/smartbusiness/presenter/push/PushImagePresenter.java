/*
 * Loads recognition snapshots of a person and replaces a frequent visitor's image, reporting to a
 * SnapPictureView. snapPicture chooses between two endpoints by snapType and shows the returned
 * SnapPictureBean. updateFrequentImage posts an id and image request and calls onStart2 on
 * success. Both calls are enqueued and return at once, and each callback does nothing when the
 * view is null.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.SnapPictureView;
import cn.lansatec.smartbusiness.model.net.request.push.SnapImageRequestBean;
import cn.lansatec.smartbusiness.model.net.request.push.UpdateImageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.FrequentImageUpdateBean;
import cn.lansatec.smartbusiness.model.net.response.push.SnapPictureBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushImagePresenter extends BasePresenter<SnapPictureView> {

    /**
     * topN and personId are sent in the request; snapType only selects the endpoint and is not
     * sent.
     */
    public void snapPicture(int topN, String personId, int snapType) {
        SnapImageRequestBean requestBean = new SnapImageRequestBean();
        requestBean.setPersonId(personId);
        requestBean.setTopN(topN);
        // snap type 1 is served by its own endpoint
        Call<SnapPictureBean> call = (1 == snapType) ?
                LongTimeoutRetrofitManager.getInstance().getApiService().queryVipRecogImage(AppHelper.getLanguage(),
                        JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
                : LongTimeoutRetrofitManager.getInstance().getApiService().queryRepeatorRecogImage(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        // Both endpoints return SnapPictureBean, so one callback handles either choice.
        call.enqueue(new Callback<SnapPictureBean>() {
            @Override
            public void onResponse(Call<SnapPictureBean> call, Response<SnapPictureBean> response) {
                if (view == null) {
                    return;
                }
                SnapPictureBean body = response.body();
                // A null body ends this callback silently, while the update method below reports
                // the same case as code 0.
                if (null == body) {
                    return;
                }
                if (body.isSuccess()) {
                    view.showSnapPicture(body);
                } else {
                    if (!StringUtil.isEmpty(body.getMessage())) {
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<SnapPictureBean> call, Throwable t) {
                if (null != view) {
                    // A transport failure reports code 1 rather than the exception message, which
                    // differs from the code 0 used when the server rejects without a message.
                    view.onErrorCode(1);
                }
            }
        });
    }

    public void updateFrequentImage(String id,String img) {
    UpdateImageRequestBean requestBean = new UpdateImageRequestBean();
        requestBean.setId(id);
         requestBean.setImg(img);

        Call<FrequentImageUpdateBean> updateimage = LongTimeoutRetrofitManager.getInstance().getApiService().updateRepeator(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)));
        updateimage.enqueue(new Callback<FrequentImageUpdateBean>() {
            @Override
            public void onResponse(Call<FrequentImageUpdateBean> call, Response<FrequentImageUpdateBean> response) {
                if (view == null) {
                    return;
                }
               Logger.info("HeadPortraitPresenter","updateFrequentImage response ");
                FrequentImageUpdateBean body = response.body();
                // A null body is reported as code 0.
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
                        // A rejection without a message gives code 3, distinct from the code 0
                        // used for a missing body, so a view that handles both codes can tell the
                        // two cases apart.
                        view.onErrorCode(3);
                    }
                }
            }

            @Override
            public void onFailure(Call<FrequentImageUpdateBean> call, Throwable t) {
                if (null != view) {
                    // A transport failure passes the throwable's message, which can be null.
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }
}
