/*
 * Lets the user edit a person's name and save it through the user-info presenter. onCreate binds
 * the views, attaches a watcher that strips disallowed characters, then reads the person id, the
 * current name and a mode flag from the intent. Saving sends an update request. On success,
 * showUpdateUser posts the new name on EventBus as either a NameHolder or a LabelHolder, depending
 * on the mode, and closes the screen.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.user.UserInfoView;
import cn.lansatec.smartbusiness.event.LabelHolder;
import cn.lansatec.smartbusiness.event.NameHolder;
import cn.lansatec.smartbusiness.model.net.request.home.UserInfoRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.user.UpdateUserResponseBean;
import cn.lansatec.smartbusiness.presenter.rectify.UserInfoPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改姓名
 */

public class ChangeNameActivity extends BaseMvpActivity<UserInfoView,UserInfoPresenter>
        implements UserInfoView {
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Holds the intent's name at first; a save overwrites it with the edited text, and that value
     * is what showUpdateUser broadcasts.
     */
    private String name;
    private String userId;

    /**
     * True when the intent's ACCOUNT extra is set; it picks which event type carries the new name.
     */
    private boolean isAccountMode;

    //解析传入的参数
    private void readIntentExtras() {
        userId = getIntent().getStringExtra("PERSON_ID");
        name = getIntent().getStringExtra("NAME");
        // The watcher is already attached at this point, so an incoming name with disallowed
        // characters is filtered straight away and shows the tip toast.
        edName.setText(name);
        isAccountMode = getIntent().getBooleanExtra("ACCOUNT", false);
    }

    //设置名字编辑器
    private void setupNameEditor() {
        setLeftImageRes(R.drawable.ic_toolbar_back);
        setTitle(getString(R.string.change_name));
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();
                // The pattern matches every character that is not an ASCII letter, a digit or in
                // the CJK range U+4E00 to U+9FA5, so spaces, punctuation and symbols count as
                // disallowed.
                String str = StringUtils.filter("[^a-zA-Z0-9\u4E00-\u9FA5]", editable);
                if(!editable.equals(str)){
                    // setText fires this watcher again, but the second pass sees text that already
                    // passed the filter, so the loop stops after one round.
                    edName.setText(str);
                    showShortErrorToast(getString(R.string.input_name_tips));
                    // The selection is moved to the end because replacing the text would otherwise
                    // reset the cursor.
                    edName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void showUpdateUser(UpdateUserResponseBean.DataBean data) {
        // Account mode sends a NameHolder; any other caller gets a LabelHolder, which the staff
        // list also listens for to mark itself for reload.
        if(isAccountMode){
            EventBus.getDefault().post(new NameHolder(name));
        }else {
            EventBus.getDefault().post(new LabelHolder(name));
        }
        showShortErrorToast(getString(R.string.save_success));
        finish();
    }

    @Override
    public void showUserInfo(UserInfoBean user) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        unbinder = ButterKnife.bind(this);

        // The editor setup runs before the extras are read, so the initial name from the intent
        // also passes through the character filter.
        setupNameEditor();
        readIntentExtras();
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_save) {
            name = edName.getText().toString();
            // A blank name stops here with a prompt and no request is sent.
            if(StringUtil.isEmpty(name)){
                showShortErrorToast(getString(R.string.input_staff_name));
                return;
            }
            UserInfoRequestBean userInfoRequestBean = new UserInfoRequestBean();
            // userId comes from the PERSON_ID extra and is null if the caller did not supply it.
            userInfoRequestBean.setId(userId);
            userInfoRequestBean.setName(name);
            presenter.updateUserInfo(userInfoRequestBean);
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }
}
