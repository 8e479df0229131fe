/*
 * Holds the OkHttp client that RetrofitManager uses and refreshes the login token over it. The
 * static block builds the client once, with 10 second timeouts, JSON Content-Type and Accept
 * headers, and basic logging. getInstance returns one shared TokenClient. refreshToken posts the
 * refresh token synchronously to AppConstants.loginTokenUrl. From the reply it either stores a new
 * AppConstants.token and sets loggedIn, or calls notifyLogout, which posts TokenExpiredEvent on
 * the default EventBus.
 */
package cn.lansatec.smartbusiness.net;

import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.TokenExpiredEvent;
import cn.lansatec.smartbusiness.model.net.response.home.TokenBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenClient {
    public static OkHttpClient client;
    private static volatile TokenClient instance;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // header() replaces any value the request already has, so every call through this
                // client goes out with these two JSON headers, even if the caller set others.
                requestBuilder.header("Content-Type", "application/json");
                requestBuilder.header("Accept", "application/json");
                return chain.proceed(requestBuilder.build());
            }
        });
        HttpLogger httpLogger = new HttpLogger();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(httpLogger);

        // request and response bodies carry tokens, so they are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        client = builder.build();
    }

    private TokenClient() {
    }

    public static TokenClient getInstance(){
        if (instance == null) {
            synchronized (TokenClient.class) {
                if (instance == null) {
                    instance = new TokenClient();
                }
            }
        }
        return instance;
    }

    private void notifyLogout() {
        // The flag is cleared before TokenExpiredEvent is posted, so subscribers already see the
        // logged-out state.
        AppConstants.loggedIn = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(new TokenExpiredEvent());
    }

    /**
     * 刷新Token
     */
    public void refreshToken(String grantType, String refreshToken) {
        // If building the object throws, the error is only printed, and the request still goes out
        // with whatever fields were already added.
        JSONObject object = new JSONObject();
        try {
            object.put("grantType", grantType);
            object.put("refreshToken", refreshToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, object.toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AppConstants.loginTokenUrl);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        // The refresh call goes through the same static client, so the JSON header interceptor and
        // basic logging apply to it too.
        okhttp3.Call call = client.newCall(request);
        Response response;

        try {
            // execute() blocks the calling thread until the reply arrives, or until a 10 second
            // timeout fails it with an IOException.
            response = call.execute();
            // A non-2xx response, an IOException, a null parse result (such as from an empty body)
            // or a nonzero code all log the user out. Code 0 with null data changes nothing. A
            // malformed body also logs the user out.
            if (response != null && response.isSuccessful()) {
                // string() reads the whole body and closes the response.
                String json = response.body().string();
                Gson gson = new Gson();
                TokenBean basData = gson.fromJson(json, TokenBean.class);

                if (basData != null && basData.getCode() == 0) {
                    if (basData.getData() != null) {
                        AppConstants.loggedIn = true;
                        // The stored value puts the scheme word and a space before the access
                        // token, so an access token "abc" becomes "Basic abc".
                        AppConstants.token = "Basic " + basData.getData().getAccessToken();
                    }
                } else {
                    notifyLogout();
                }
            } else {
                if (response != null) response.close();
                notifyLogout();
            }
        } catch (IOException e1) {
            notifyLogout();
        } catch (JsonParseException e2) {
            notifyLogout();
        }
    }

}
