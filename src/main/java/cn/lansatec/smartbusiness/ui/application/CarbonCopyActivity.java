package cn.lansatec.smartbusiness.ui.application;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

/**
 * Screen for choosing carbon-copy recipients; only the toolbar is set up here.
 */
public class CarbonCopyActivity extends BaseActivity {

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbon_copy);
        // Binding must follow setContentView so the views exist to be found.
        unbinder = ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        setLeftImageRes(R.drawable.backicon);
        setTitle("选择抄送人");
    }
}
