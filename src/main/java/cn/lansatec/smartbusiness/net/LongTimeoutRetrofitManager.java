/*
 * Lazily creates one Retrofit-backed SmartApi that talks to AppConstants.baseUrl through
 * LongTimeoutHttpClient.client. getInstance uses double-checked locking on the volatile instance
 * field.
 */
package cn.lansatec.smartbusiness.net;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import cn.lansatec.smartbusiness.constant.AppConstants;

public class LongTimeoutRetrofitManager {
    private SmartApi apiService;   // retrofit动态代理接口对象
    public static volatile LongTimeoutRetrofitManager instance;

    private LongTimeoutRetrofitManager() {
        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(LongTimeoutHttpClient.client)
                .build();
        apiService = retrofit.create(SmartApi.class);
    }

    public static LongTimeoutRetrofitManager getInstance(){
        if (instance == null) {
            synchronized (LongTimeoutRetrofitManager.class) {
                if (instance == null) {
                    instance = new LongTimeoutRetrofitManager();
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
            // Replaces the instance only when one exists, so before the first getInstance() this
            // does nothing. Afterwards, new getInstance() calls get a SmartApi built on the
            // current AppConstants.baseUrl, while references to the old SmartApi keep working as
            // before.
            instance = new LongTimeoutRetrofitManager();
        }
    }

    public SmartApi getApiService() {
        return apiService;
    }


}
