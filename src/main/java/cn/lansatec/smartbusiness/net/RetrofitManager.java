/*
 * Works the same way as LongTimeoutRetrofitManager but uses TokenClient.client, which has 10
 * second timeouts, JSON headers and basic logging. Touching that field runs TokenClient's static
 * setup.
 */
package cn.lansatec.smartbusiness.net;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import cn.lansatec.smartbusiness.constant.AppConstants;

public class RetrofitManager {
    private SmartApi apiService;   // retrofit动态代理接口对象
    public static volatile RetrofitManager instance;
    private RetrofitManager() {
        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(TokenClient.client)
                .build();
        apiService = retrofit.create(SmartApi.class);
    }

    public static RetrofitManager getInstance(){
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 重置单例
     */
    public static void reset(){
        if (instance != null) {
            // Rebuilding Retrofit here reads AppConstants.baseUrl again; a reset before the first
            // getInstance() leaves instance null.
            instance = new RetrofitManager();
        }
    }

    public SmartApi getApiService() {
        return apiService;
    }


}
