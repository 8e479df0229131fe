/*
 * Drives the main screen's view: it fills a bottom tab bar, forwards tab changes to the view, and
 * runs two asynchronous Retrofit calls whose results go back to the view. Each network method
 * builds a JSON body with Gson and sends it with the current language through the long-timeout API
 * service. Each callback first returns if the view has become null, then returns if the body is
 * null, and otherwise routes success or error to the view. setupBottomBar uses the inherited view
 * field without a null check, so the view must be attached before it is called.
 */
package cn.lansatec.smartbusiness.presenter.main;

import android.app.Activity;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.statistics.StatisticsView;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.model.net.request.home.ReceiveRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.thirdview.bottomnavigation.BottomBar;
import cn.lansatec.smartbusiness.thirdview.bottomnavigation.BottomBarTab;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends BasePresenter<StatisticsView>{

    /**
     * Tabs are built only for a count of 4 or 3. Any other count adds no tabs but still installs
     * the listener and reports the count to the view. With 4, the tab ids run 0 to 3. With 3, they
     * run 1 to 3, so id 0 never appears, and ids 1 and 3 carry the same labels in both layouts
     * while id 2 differs.
     */
    public void setupBottomBar(Activity activity, BottomBar bottomBar, int count) {
        if (count == 4) {
            bottomBar
                    .addItem(new BottomBarTab(activity, R.drawable.ic_todo, activity.getString(R.string.todo_root), 0))
                    .addItem(new BottomBarTab(activity, R.drawable.ic_statistics, activity.getString(R.string.person_department), 1))
                    .addItem(new BottomBarTab(activity, R.drawable.ic_message, activity.getString(R.string.history), 2))
                    .addItem(new BottomBarTab(activity, R.drawable.ic_settings, activity.getString(R.string.settings), 3));
        } else if(count == 3){
            bottomBar
                    .addItem(new BottomBarTab(activity, R.drawable.ic_person_department, activity.getString(R.string.person_department), 1))
                    .addItem(new BottomBarTab(activity, R.drawable.ic_message, activity.getString(R.string.message), 2))
                    .addItem(new BottomBarTab(activity, R.drawable.ic_settings, activity.getString(R.string.settings), 3));
        }
        // Selection and unselection are forwarded to the view with the tab id (plus position on
        // selection). Reselecting a tab does nothing.
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabId, int position) {
                view.showSummary(tabId, position);

            }

            @Override
            public void onTabUnselected(int tabId) {
                view.showTotal(tabId);
            }

            @Override
            public void onTabReselected(int tabId) {
            }
        });
        // This runs after the listener is set and reports the requested count, not the number of
        // tabs actually added.
        view.onTabsCreated(count);
    }

    /**
     * Only id and client type 2 are sent. name and unReadCount are captured for the callback,
     * which hands them to the view on success or to PushInfoManager on the special error code.
     */
    public void receiveRequest(final String id, final String name, final int unReadCount){
        ReceiveRequestBean requestBean = new ReceiveRequestBean();
        requestBean.setId(id);
        requestBean.setClientType(2);
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .receiveVip(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // The reply can arrive after the view has detached, so nothing is touched
                        // then.
                        if(view == null){
                            return;
                        }
                        BaseBean responseBean = response.body();
                        // Retrofit gives a null body for non-2xx replies, and that case is dropped
                        // without showing any error.
                        if(responseBean == null){
                            return;
                        }
                        if(responseBean.isSuccess()){
                            view.showCountByName(name, unReadCount);
                        }else{
                            // The server code is compared as an exact string, and this case is
                            // reported to the view as 76011404. When name is non-null, the stored
                            // push entry for name is updated with status 2 and unReadCount.
                            if("76011650".equals(responseBean.getCode())){
                                view.onErrorCode(76011404);

                                if(name != null){
                                    PushInfoManager.getInstance().updateStatus(2, name, unReadCount);
                                }
                            }else {
                                // The server message is preferred. When StringUtil reports it
                                // empty, the view gets error code 0 instead.
                                if(!StringUtil.isEmpty(responseBean.getMessage())){
                                    view.onErrorMessage(responseBean.getMessage());
                                }else{
                                    view.onErrorCode(0);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // Transport and conversion failures land here, and the throwable's
                        // message, which may be null, is shown as is.
                        if(view!= null){
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });
    }

    public  void goToLogin(BaseActivity activity){
        activity.navigateTo(LoginActivity.class, true);
    }

    /**
     * The user id is sent as a one-entry JSON object keyed "userId".
     */
    public void getNewsCount(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        LongTimeoutRetrofitManager.getInstance().getApiService()
                .queryMessageCounts(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map)))
                .enqueue(new Callback<NewsStaticsResponseInfo>() {
                    @Override
                    public void onResponse(Call<NewsStaticsResponseInfo> call, Response<NewsStaticsResponseInfo> response) {
                        // Logging happens before the view check, so it is written even when the
                        // reply is then discarded.
                        Logger.debug("MainPresenter", "getNewsCount");
                        if (view == null) {
                            return;
                        }
                        NewsStaticsResponseInfo responseInfo = response.body();
                        if (responseInfo == null) {
                            return;
                        }
                        // Unlike receiveRequest, an unsuccessful result passes the server message
                        // straight to the view with no fallback code.
                        if (responseInfo.isSuccess()) {
                            view.showNewsStatics(responseInfo);
                        } else {
                            view.onErrorMessage(responseInfo.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsStaticsResponseInfo> call, Throwable t) {
                        if (view != null) {
                            view.onErrorMessage(t.getMessage());
                        }
                    }
                });
    }
}
