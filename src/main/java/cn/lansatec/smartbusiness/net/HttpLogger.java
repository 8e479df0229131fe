package cn.lansatec.smartbusiness.net;

import cn.lansatec.smartbusiness.util.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Routes every OkHttp log line to Logger under the "HttpLogger" tag.
 */
public class HttpLogger implements HttpLoggingInterceptor.a_2{
    @Override
    public void a(String message) {
        Logger.log("HttpLogger", "message " + message) ;
    }
}
