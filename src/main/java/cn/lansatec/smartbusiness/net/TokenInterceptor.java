/*
 * OkHttp interceptor that puts the current AppConstants.token in the Authorization header and sets
 * the JSON Content-Type and Accept headers on every request. When needRefreshToken is set and the
 * response is a 401, it closes that response, refreshes the token through TokenClient while
 * holding a per-instance lock, and then retries the request once with the new token.
 */
package cn.lansatec.smartbusiness.net;

import java.io.IOException;

import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.util.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private Object mLock = new Object();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.debug("TokenInterceptor","intercept");
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.header("Authorization", AppConstants.token);
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder
                .header("Accept", "application/json");
        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        // Each 401 triggers its own refresh, and this block makes concurrent refreshes run one
        // after another.
        synchronized (mLock) {
            if (!AppConstants.needRefreshToken) {
                return response;
            }

            if (isUnauthorized(response)) {
                // 当前请求串行执行refresh token操作
                response.close();
                refreshToken();
            } else {
                return response;
            }
        }
        // The retry is rebuilt from the chain's request and reads the token again, so it carries
        // the value that refreshToken just stored.
        Request.Builder originRetryBuilder = chain.request().newBuilder();
        originRetryBuilder.header("Authorization", AppConstants.token);
        originRetryBuilder.header("Content-Type", "application/json");
        originRetryBuilder
                .header("Accept", "application/json");

        Request retry = originRetryBuilder.build();

        // The retry's response is returned as is, even if it is another 401.
        return chain.proceed(retry);
    }

    private boolean isUnauthorized(Response response) {
        return response != null && response.code() == 401;
    }

    private void refreshToken() {
        TokenClient.getInstance()
                .refreshToken("refreshToken", AppConstants.refreshToken);
    }
}
