/*
 * Builds, once on first use of the class, a shared OkHttp client with 15 second connect, read and
 * write timeouts, which LongTimeoutRetrofitManager uses.
 */
package cn.lansatec.smartbusiness.net;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

public class LongTimeoutHttpClient {
    public static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.addInterceptor(new TokenInterceptor());
        HttpLogger httpLogger = new HttpLogger();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(httpLogger);

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after TokenInterceptor, so the BODY-level log shows the request as that
        // interceptor leaves it, including headers and bodies.
        builder.addInterceptor(interceptor);
        client = builder.build();
    }

}
