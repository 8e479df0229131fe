package cn.lansatec.smartbusiness.net;

import com.google.gson.Gson;

import okhttp3.a0;
import okhttp3.v;

public class JsonUtil {
    /**
     * One media type and one Gson instance are shared by all callers rather than created per
     * request.
     */
    private static final v jsonMediaType = v.b("application/json; charset=utf-8");
    public static final Gson gson = new Gson();

    public static a0 createJsonBody(String json){
        return a0.create(jsonMediaType,json);
    }

    public static Gson getGson() {
        return gson;
    }
}
