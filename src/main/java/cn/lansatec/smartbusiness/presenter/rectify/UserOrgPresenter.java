/*
 * Fetches data from getUserOrgStore with one asynchronous call that sends only the language, and
 * reports to a UserOrgView. As in UserListPresenter, error paths end with onStart2, but here a
 * transport failure shows the throwable's message rather than a code.
 */
package cn.lansatec.smartbusiness.presenter.rectify;

import cn.lansatec.smartbusiness.callback.user.UserOrgView;
import cn.lansatec.smartbusiness.model.net.response.user.UserOrgBean;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserOrgPresenter extends BasePresenter<UserOrgView>{

    public void getUserOrg(){
        LongTimeoutRetrofitManager.getInstance().getApiService().getUserOrgStore(AppHelper.getLanguage())
                .enqueue(new Callback<UserOrgBean>() {
                    @Override
                    public void onResponse(Call<UserOrgBean> call, Response<UserOrgBean> response) {
                        if(view == null){
                            return;
                        }
                        UserOrgBean responseBean =  response.body();
                        // A null body and an unsuccessful result both become code 0.
                        if(responseBean == null || !responseBean.isSuccess()){
                            view.onErrorCode(0);
                            view.onStart2();
                        }else {
                            view.showUserOrg(responseBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserOrgBean> call, Throwable t) {
                        if(view != null){
                            view.onErrorMessage(t.getMessage());
                            view.onStart2();
                        }
                    }
                });
    }
}
