/*
 * Fetches message-count statistics for one user and hands the reply to a NewsStaticsView.
 * getNewsCount sends a one-key JSON body and the app language through the long-timeout Retrofit
 * service without blocking. The callback then gives the inherited view either the parsed
 * statistics or an error message.
 */
package cn.lansatec.smartbusiness.presenter.application;

import cn.lansatec.smartbusiness.callback.application.NewsStaticsView;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationPresenter extends BasePresenter<NewsStaticsView> {

    public void getNewsCount(String userId) {

        // The body is a one-entry map serialized by Gson, so a userId of "u1" is sent as
        // {"userId":"u1"}.
        Map<String, String>  map = new HashMap<>();
        map.put("userId", userId);

        LongTimeoutRetrofitManager.getInstance().getApiService().queryMessageCounts(AppHelper.getLanguage(),
                JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map)))
                .enqueue(new Callback<NewsStaticsResponseInfo>() {
                    @Override
                    public void onResponse(Call<NewsStaticsResponseInfo> call, Response<NewsStaticsResponseInfo> response) {
                        Logger.log("ApplicationPresenter", "getNewsCount");
                        // The inherited view may be null by the time the reply arrives; returning
                        // here stops the callback from calling into a missing view.
                        if (view == null) return;
                        NewsStaticsResponseInfo newsStaticsResponseInfo = response.body();
                        // A missing body, such as on a non-2xx status where Retrofit leaves body()
                        // null, ends the callback without notifying the view, so the view gets
                        // neither data nor an error.
                        if (newsStaticsResponseInfo == null) return;
                        if (newsStaticsResponseInfo.isSuccess()) view.showNewsStatics(newsStaticsResponseInfo);
                        else view.onErrorMessage(newsStaticsResponseInfo.getMessage());
                    }

                    @Override
                    public void onFailure(Call<NewsStaticsResponseInfo> call, Throwable t) {
                        // A network or conversion failure passes the throwable's message to the
                        // view, and that message can be null.
                        if (view != null) view.onErrorMessage(t.getMessage());
                    }
                });
    }
}
