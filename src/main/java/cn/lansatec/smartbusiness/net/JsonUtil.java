/*
 * Shares one Gson instance and one parsed JSON media type; createJsonBody wraps a JSON string as a
 * UTF-8 application/json request body.
 */
package cn.lansatec.smartbusiness.net;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonUtil {
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public static final Gson gson = new Gson();

    public static RequestBody createJsonBody(String json){
        return RequestBody.create(jsonMediaType,json);
    }

    public static Gson getGson() {
        return gson;
    }
}
