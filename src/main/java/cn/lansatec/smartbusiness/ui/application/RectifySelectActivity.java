/*
 * Lets the user pick one person from a department's user list and hands the pick back to the
 * caller through EventBus. onCreate reads the AssignerModel extra, builds the presenter and sets
 * the title. The first onResume asks the presenter for the list, and its reply in showUserList is
 * turned into selectable rows. A row tap keeps a single selection and copies that row into the
 * same AssignerModel. The toolbar's right button then posts that model and closes the screen.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.AssignerAdapter;
import cn.lansatec.smartbusiness.callback.user.UserListView;
import cn.lansatec.smartbusiness.model.item.UserSelectItem;
import cn.lansatec.smartbusiness.model.local.AssignerModel;
import cn.lansatec.smartbusiness.model.net.response.user.UserListBean;
import cn.lansatec.smartbusiness.presenter.rectify.UserListPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RectifySelectActivity extends BaseListActivity<UserSelectItem> implements UserListView {

    /**
     * Replaced in setupAdapter by the intent extra. That object is the one edited on tap and
     * posted on submit.
     */
    private AssignerModel assigner = new AssignerModel();
    /**
     * True when the incoming model already carried a name. toUserItems then pre-checks the
     * matching row.
     */
    private boolean preselected = false;
    private UserListPresenter presenter;

    /**
     * A row starts selected when its user id equals assigner.getName(), because onAdapterItemClick
     * stores the id in the name field. For example, a name of "17" pre-checks the user whose id is
     * "17".
     */
    private List<UserSelectItem> toUserItems(List<UserListBean.DataBean.DatasBean> users) {
        List<UserSelectItem> content = new ArrayList<>();
        for (UserListBean.DataBean.DatasBean users2 : users) {
            content.add(new UserSelectItem(users2.getId(), users2.getName(), users2.getPosition(),
                    preselected && assigner.getName().equals(users2.getId())));
        }
        return content;
    }

    private void setupAdapter() {
        assigner = getIntent().getParcelableExtra("ASSIGNER_MODEL");
        // Must run before setupViews and before any list request, since both toUserItems and
        // requestList read assigner.
        preselected = !TextUtils.isEmpty(assigner.getName());
        setupViews();
        // The presenter has to exist before onResume calls requestList, or that call fails.
        presenter = createEmptyView();
        presenter.setView(this);
    }

    private UserListPresenter createEmptyView() {
        return new UserListPresenter();
    }

    private void bindRefreshListeners() {
        setLeftImageRes(R.drawable.back);
        // Level 1 gets the carbon-copy title and every other level gets the rectify title,
        // matching the levels ScreenshotTestActivity sends.
        setTitle(getString(assigner.getLevel() == 1 ? R.string.select_carbon_copy : R.string.select_rectify));
    }

    private void requestList() {
        // Passes the department plus the fixed arguments 2 and 20, and asks for the page after the
        // current one: pageNumber 0 requests page 1.
        presenter.getUserList(this.assigner.getDepartment(), 2, 20, pageNumber + 1);
    }

    @Override
    protected void onAdapterItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Clears every row before marking the tapped one, so at most one row is ever selected.
        for (UserSelectItem userSelectItem : (List<UserSelectItem>) baseQuickAdapter.getData()) {
            if (userSelectItem.isSelected()) {
                userSelectItem.setSelected(false);
            }
        }
        UserSelectItem item = (UserSelectItem) baseQuickAdapter.getData().get(i);
        item.setSelected(true);
        // The id goes into name, the display name into phone and the position into title.
        // ScreenshotTestActivity shows phone(title) and sends name as the user id.
        assigner.setName(item.getId());
        assigner.setPhone(item.getName());
        assigner.setTitle(item.getPosition());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectify_select);
        ButterKnife.bind(this);
        setupAdapter();
        bindRefreshListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the presenter so a late reply does not reach a destroyed
        // screen.
        presenter.clearView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while the inherited enabled flag is set, and clears it first so later resumes
        // do not fetch again.
        if (this.enabled) {
            this.enabled = false;
            requestList();
        }
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked() {
        // An empty name means no row has been tapped and nothing was preselected.
        if (TextUtils.isEmpty(assigner.getName())) {
            showShortErrorToast("请指定人员");
            return;
        }
        // Posts the same AssignerModel that was passed in. Its level tells the subscriber which
        // slot to fill.
        EventBus.getDefault().post(assigner);
        finish();
    }

    @Override
    protected void loadPage() {
        requestList();
    }

    @Override
    public void createAdapter() {
        this.adapter = new AssignerAdapter(R.layout.item_rectify_select, null);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onStart2() {
        onLoadFailed();
    }

    @Override
    public void showUserList(UserListBean userListBean) {
        UserListBean.DataBean result = userListBean.getData();
        // A null body, a null list or an empty list all go through the load-failed path instead of
        // dispatchData.
        if (result == null || result.getDatas() == null || result.getDatas().size() == 0) {
            onLoadFailed();
        } else {
            dispatchData(toUserItems(result.getDatas()));
        }
    }

    @Override
    public void loadData(boolean isRefreshed) {
        requestList();
    }

    @Override
    protected boolean isLoadAnimationEnabled() {
        return false;
    }
}
