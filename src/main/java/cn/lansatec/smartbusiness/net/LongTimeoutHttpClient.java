package cn.lansatec.smartbusiness.net;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.x;

public class LongTimeoutHttpClient {
    public static x client;

    static {
        x.b_2 builder = new x.b_2();
        // All three timeouts are 15 seconds, versus 10 in TokenClient.
        builder.a(15, TimeUnit.SECONDS);
        builder.b(15, TimeUnit.SECONDS);
        builder.c(15, TimeUnit.SECONDS);
        builder.a(new TokenInterceptor());
        HttpLogger httpLogger = new HttpLogger();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(httpLogger);

        // BODY level, unlike TokenClient's BASIC, so full request and response bodies reach
        // Logger.
        interceptor.a(HttpLoggingInterceptor.Level.BODY);
        builder.a(interceptor);
        client = builder.a();
    }

}
