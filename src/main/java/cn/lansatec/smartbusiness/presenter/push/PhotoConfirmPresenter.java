/*
 * Replaces the stored image of a frequent visitor by posting the id and image to the long-timeout
 * service, and reports the result to a PushEmptyView. The call is asynchronous. Success calls
 * onStart2, a server rejection shows the server's message or error code 3, and a transport failure
 * shows the exception message.
 */
package cn.lansatec.smartbusiness.presenter.push;

import cn.lansatec.smartbusiness.callback.push.PushEmptyView;
import cn.lansatec.smartbusiness.model.net.request.push.UpdateImageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.push.FrequentImageUpdateBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoConfirmPresenter extends BasePresenter<PushEmptyView> {
    public void updateFrequentImage(String id, String img) {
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
                Logger.info("PhotoConfirmPresenter", "updateFrequentImage response ");
                FrequentImageUpdateBean body = response.body();
                // A null body, which Retrofit returns for a non-2xx status, ends the callback
                // without any view call, so the view gets no signal on that path.
                if (null == body) {
                    return;
                }
                if (body.isSuccess()) {
                    view.onStart2();
                } else {
                    // A non-empty server message takes precedence; code 3 is used only when
                    // StringUtil.isEmpty reports the message empty.
                    if (!StringUtil.isEmpty(body.getMessage())) {
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(3);
                    }
                }
            }

            @Override
            public void onFailure(Call<FrequentImageUpdateBean> call, Throwable t) {
                if (null != view) {
                    view.onErrorMessage(t.getMessage());
                }
            }
        });
    }
}
