/*
 * Shows the user agreement by loading an HTML file packaged in the app's assets into a WebView,
 * under a toolbar with a back icon and a title. onCreate binds the views before initToolbar runs,
 * because initToolbar uses webView; onDestroy detaches and destroys the WebView.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

/**
 * 用户协议页面
 */
public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Removes the WebView from its parent before destroying it, so the view tree no longer holds a
     * destroyed view; a null view is skipped.
     */
    private void destroyWebView(WebView webView) {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    private void initToolbar() {
        webView.loadUrl("file:///android_asset/echarts/agreement.html");
        setLeftImageRes(R.drawable.icon_back);
        setTitle(getString(R.string.str_protocol_title));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Binding must come before initToolbar, because that method uses webView.
        unbinder = ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView(webView);
    }

}
