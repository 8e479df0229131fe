/*
 * Shows the screenshot edit layout with a back icon and the screenshot-edit title, and binds its
 * views.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

public class ScreenshotTestEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_screenshot_edit);
        // Keeps the unbinder so the base activity can release the bindings.
        this.unbinder = ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    private void initTitleBar() {
        setLeftImageRes(R.drawable.back);
        setTitle(getString(R.string.screenshot_edit));
    }
}
