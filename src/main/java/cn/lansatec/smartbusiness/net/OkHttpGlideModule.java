/*
 * Makes Glide fetch GlideUrl models over OkHttp, with 10 second timeouts, instead of its default
 * HTTP stack.
 */
package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import cn.lansatec.smartbusiness.util.Logger;

/**
 * 用OkHttp 替换 Glide默认的网络加载组件
 */
public class OkHttpGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,  @NonNull Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        Logger.log("MyAppGlideModule","flavor smartBusinessProduct");
        // replace drops the existing GlideUrl-to-InputStream loaders and installs this one. The
        // client is built here on its own, so Glide's image requests carry neither TokenClient's
        // headers nor the HTTP logging.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(builder.build()));
    }

}
