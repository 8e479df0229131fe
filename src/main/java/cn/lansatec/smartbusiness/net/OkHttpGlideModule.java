package cn.lansatec.smartbusiness.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.x;

import cn.lansatec.smartbusiness.util.Logger;

/**
 * 用OkHttp 替换 Glide默认的网络加载组件
 */
public class OkHttpGlideModule extends com.bumptech.glide.o.a_2 {

    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.e glide,  @NonNull Registry registry) {
        // This client is separate from TokenClient. It has the same 10 s timeouts but no header or
        // logging interceptors, so image traffic is not logged.
        x.b_2 builder = new x.b_2();
        builder.a(10, TimeUnit.SECONDS);
        builder.b(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        Logger.log("MyAppGlideModule","flavor smartBusinessProduct");
        registry.b(com.bumptech.glide.load.j.g.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c.a_2(builder.a()));
    }

}
