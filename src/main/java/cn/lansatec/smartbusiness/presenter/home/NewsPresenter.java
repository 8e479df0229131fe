/*
 * Loads and updates the user's message list: one paged fetch, two read-status updates (all
 * messages or a given set of ids) and a delete. Each method builds its request from plain
 * arguments, serialises it with the shared Gson instance and enqueues it on the long-timeout
 * Retrofit client with the app language. On success, the all-read update calls refreshNews, while
 * the single-read update and the delete hand the caller's page number back unchanged. Server
 * failures prefer the body's message and fall back to onErrorCode(0) when that message is empty or
 * the body is null.
 */
package cn.lansatec.smartbusiness.presenter.home;

import cn.lansatec.smartbusiness.callback.home.NewsView;
import cn.lansatec.smartbusiness.model.net.request.application.NewsListRequestBean;
import cn.lansatec.smartbusiness.model.net.request.home.NewsUpdateRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.NewsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Purpose : 消息
 */
public class NewsPresenter extends BasePresenter<NewsView> {

    /**
     * 获取消息列表
     */
    public void getNewsList(int currentPage,int rowCount,String userId) {
        // currentPage and rowCount are copied into the request without checks, so zero or negative
        // values go to the server as given.
        NewsListRequestBean requestBean = new NewsListRequestBean();
        requestBean.setCurrentPage(currentPage);
        requestBean.setRowsOfPage(rowCount);
        requestBean.setUserId(userId);
        LongTimeoutRetrofitManager.getInstance().getApiService().pageMessages(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))).enqueue(new Callback<NewsResponseBean>() {
            @Override
            public void onFailure(Call<NewsResponseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                    // Here onStart2 follows the message, while on the other failure paths it
                    // comes first. A view must not depend on the order.
                    view.onStart2();
                }
            }

            @Override
            public void onResponse(Call<NewsResponseBean> call, Response<NewsResponseBean> response) {
                if (view == null) {
                    return ;
                }
                // The whole Retrofit Response is logged through its toString before the body is
                // examined.
                Logger.info("NewsPresenter", "getNewsList " + response);
                NewsResponseBean body = response.body();
                // A null body, as Retrofit gives for non-2xx statuses, has no message to show, so
                // it ends the loading state and goes straight to the fixed code.
                if (body == null){
                    view.onStart2();
                    view.onErrorCode(0);
                    return ;
                }
                if (body.isSuccess()){
                    // onStart2 is not called on success, so showNews must end the loading
                    // state itself.
                    view.showNews(body.getData());
                } else {
                    view.onStart2();
                    // The server's text wins whenever it is non-empty; only a null or empty
                    // message falls back to onErrorCode(0).
                    if (!StringUtil.isEmpty(body.getMessage())){
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }
        });
    }

    /**
     * 全部已读
     */
    public void updateNewsReadStatus(String id, int readStatus) {
        // Only userId and readStatus are set; unlike updateNewsSingle, no ids are given, though
        // both use the same updateMessageStatus endpoint.
        NewsUpdateRequestBean newsUpdateRequestBean = new NewsUpdateRequestBean();
        newsUpdateRequestBean.setUserId(id);
        newsUpdateRequestBean.setReadStatus(readStatus);
        LongTimeoutRetrofitManager.getInstance().getApiService().updateMessageStatus(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(newsUpdateRequestBean))).enqueue(new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // None of the update or delete callbacks call onStart2; only getNewsList does
                // that.
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return ;
                }
                Logger.info("NewsPresenter", "updateNews response");
                BaseBean body = response.body();
                if (body != null && body.isSuccess()){
                    // Nothing from the response is handed over, so refreshNews has to reload the
                    // list itself.
                    view.refreshNews();
                } else {
                    // body may still be null here, so it is tested again before its message is
                    // read.
                    if (body != null &&!StringUtil.isEmpty(body.getMessage())){
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }
        });
    }

    /**
     * 单个已读
     */
    public void updateNewsSingle(List<String> ids, String id, int readStatus, int page) {
        NewsUpdateRequestBean newsUpdateRequestBean = new NewsUpdateRequestBean();
        // ids picks the messages to mark; a null or empty list is sent as is, with no check here.
        newsUpdateRequestBean.setIds(ids);
        newsUpdateRequestBean.setUserId(id);
        newsUpdateRequestBean.setReadStatus(readStatus);
        LongTimeoutRetrofitManager.getInstance().getApiService().updateMessageStatus(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(newsUpdateRequestBean))).enqueue(new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return ;
                }
                Logger.info("NewsPresenter", "updateNewsSingle response");
                BaseBean body = response.body();
                if (body != null && body.isSuccess()){
                    // The page argument is captured by the callback and handed back unchanged only
                    // once the server confirms the update.
                    view.showTotalPages(page);
                } else {
                    if (body != null && !StringUtil.isEmpty(body.getMessage())){
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }
        });
    }

    /**
     * 删除通知
     */
    public void deleteNews(String id, String msgId, int page) {
        // The delete payload is a JSON object with the keys userId and msgId, so each call removes
        // one message.
        Map<String,String> map = new HashMap<>();
        map.put("userId", id);
        map.put("msgId", msgId);
        LongTimeoutRetrofitManager.getInstance().getApiService().deleteMessageStatus(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map))).enqueue(new Callback<BaseBean>() {
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (view != null){
                    view.onErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (view == null) {
                    return ;
                }
                Logger.info("NewsPresenter", "deleteNews response");
                BaseBean body = response.body();
                if (body != null && body.isSuccess()){
                    // As in updateNewsSingle, the caller's page returns unchanged only on
                    // confirmed success; on failure the view gets just the error call.
                    view.showPageNumber(page);
                } else {
                    if (body != null && !StringUtil.isEmpty(body.getMessage())){
                        view.onErrorMessage(body.getMessage());
                    } else {
                        view.onErrorCode(0);
                    }
                }
            }
        });
    }
}
