/*
 * Loads one page of users under a node and passes it to a UserListView. The node id, node type,
 * page number and page size are copied into the request bean. Every outcome except a successful
 * body reports an error code and then calls onStart2. Failures of the call itself use code 1,
 * while empty or unsuccessful replies use code 0, so the view can tell the two apart.
 */
package cn.lansatec.smartbusiness.presenter.rectify;

import cn.lansatec.smartbusiness.callback.user.UserListView;
import cn.lansatec.smartbusiness.model.net.request.user.UserListRequestBean;
import cn.lansatec.smartbusiness.model.net.response.user.UserListBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListPresenter extends BasePresenter<UserListView>{

    /**
     * rowsOfPage comes before currentPage in the parameters, so swapping the two arguments
     * requests the wrong page without any error.
     */
    public void getUserList(String nodeId, int nodeType, int rowsOfPage, int currentPage){
        UserListRequestBean requestBean = new UserListRequestBean();
        requestBean.setNodeId(nodeId);
        requestBean.setNodeType(nodeType);
        requestBean.setCurrentPage(currentPage);
        requestBean.setRowsOfPage(rowsOfPage);
        LongTimeoutRetrofitManager.getInstance().getApiService().pageUsers(
                AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean)))
                .enqueue(new Callback<UserListBean>() {
                    @Override
                    public void onResponse(Call<UserListBean> call, Response<UserListBean> response) {
                        if(view == null){
                            return;
                        }
                        UserListBean responseBean = response.body();
                        // A null body, as on a non-2xx reply, and a server-reported failure are
                        // treated alike.
                        if(responseBean == null || !responseBean.isSuccess()){
                            view.onErrorCode(0);
                            // onStart2 follows every error path but not the success path.
                            view.onStart2();
                        }else{
                            view.showUserList(responseBean);

                        }
                    }

                    @Override
                    public void onFailure(Call<UserListBean> call, Throwable t) {
                        if(view != null){
                            view.onErrorCode(1);
                            view.onStart2();
                        }
                    }
                });
    }
}
