/*
 * Forwards each OkHttp logging line to the app Logger under the tag HttpLogger, prefixed with
 * "message ". Both OkHttp clients in this package log through it.
 */
package cn.lansatec.smartbusiness.net;

import cn.lansatec.smartbusiness.util.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger{
    @Override
    public void log(String message) {
        Logger.log("HttpLogger", "message " + message) ;
    }
}
