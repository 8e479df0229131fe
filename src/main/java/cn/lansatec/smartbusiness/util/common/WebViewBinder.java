package cn.lansatec.smartbusiness.util.common;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import cn.lansatec.smartbusiness.model.local.WebInterFace;

/**
 * Joins a chart page to its data: the page reads the WebInterFace getters as window.android.
 */
public class WebViewBinder {

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void bind(WebInterFace webInterFace, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(webInterFace, "android");
    }

    /** Callers release before their views are unbound, which sets the fields to null. */
    public static void release(WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface("android");
            webView.destroy();
        }
    }
}
