package cn.lansatec.smartbusiness.net;

import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.LogoutEvent;
import cn.lansatec.smartbusiness.model.net.response.home.TokenBean;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.a0;
import okhttp3.b0;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.u;
import okhttp3.v;
import okhttp3.x;
import okhttp3.z;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client built here is also the one RetrofitManager uses, so its headers and logging apply to
 * all regular API calls.
 */
public class TokenClient {
    public static x client;
    private static volatile TokenClient instance;

    static {
        x.b_2 builder = new x.b_2();
        // All three timeout settings are 10 seconds.
        builder.a(10, TimeUnit.SECONDS);
        builder.b(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        builder.a(new u() {
            @Override
            public b0 a(u.a_2 chain) throws IOException {
                z.a_2 requestBuilder = chain.request().f();
                // Every request sent through this client gets JSON Content-Type and Accept
                // headers.
                requestBuilder.a("Content-Type", "application/json");
                requestBuilder.a("Accept", "application/json");
                return chain.a(requestBuilder.a());
            }
        });
        HttpLogger httpLogger = new HttpLogger();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(httpLogger);

        // request and response bodies carry tokens, so they are not logged
        interceptor.a(HttpLoggingInterceptor.Level.BASIC);
        builder.a(interceptor);
        client = builder.a();
    }

    private TokenClient() {
    }

    public static TokenClient getInstance(){
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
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
        // The flag is cleared before LogoutEvent is posted, so subscribers already see the
        // logged-out state.
        AppConstants.isLoggedIn = false;
        org.greenrobot.eventbus.c.b().a(new LogoutEvent());
    }

    /**
     * 刷新Token
     */
    public void refreshToken(String grantType, String refreshToken) {
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put with a null value leaves that key out of the body.
            object.put("grantType", grantType);
            object.put("refreshToken", refreshToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        v MEDIA_TYPE_JSON = v.b("application/json; charset=utf-8");
        a0 body = a0.create(MEDIA_TYPE_JSON, object.toString());
        z.a_2 requestBuilder = new z.a_2();
        requestBuilder.b(AppConstants.refreshTokenUrl);
        requestBuilder.a(body);
        z request = requestBuilder.a();
        okhttp3.e call = client.a(request);
        b0 response;

        try {
            response = call.execute();
            // A non-2xx response, an IOException, a null parse result (such as from an empty body)
            // or a nonzero code all log the user out. Code 0 with null data changes nothing. A
            // malformed body throws JsonSyntaxException out of this method.
            if (response != null && response.o()) {
                String json = response.j().string();
                Gson gson = new Gson();
                TokenBean basData = gson.fromJson(json, TokenBean.class);

                if (basData != null && basData.getCode() == 0) {
                    if (basData.getData() != null) {
                        AppConstants.isLoggedIn = true;
                        // For example, access token "abc" becomes "Basic abc".
                        AppConstants.authorization = "Basic " + basData.getData().getAccessToken();
                    }
                } else {
                    notifyLogout();
                }
            } else {
                notifyLogout();
            }
        } catch (IOException e1) {
            notifyLogout();
        }
    }

}
