/*
 * Lists the user's organisation nodes and opens the contact list for a tapped node. When the view
 * is created, it sets the empty text, toolbar title and back icon, then requests the data from the
 * presenter. showUserOrg hands the result to setData, and a pull to refresh requests it again.
 * onStart2 resets the list to empty and shows the empty page.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.UserListAdapter;
import cn.lansatec.smartbusiness.callback.user.UserOrgView;
import cn.lansatec.smartbusiness.model.net.response.user.UserOrgBean;
import cn.lansatec.smartbusiness.presenter.rectify.UserOrgPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Desc:用户架构列表fragment
 */
public class UserOrgListFragment extends BaseNoLoadMoreListFragment<UserOrgView, UserOrgPresenter, UserOrgBean.DataBean> implements UserOrgView {

    /**
     * Starts the organisation request; the result arrives in showUserOrg.
     */
    private void initEmptyView() {
        presenter.getUserOrg();
    }

    private void initRefresh() {
        setTitle(getText(R.string.mine_org));
        setLeftIconRes(R.drawable.ic_arrow_back);
    }

    /**
     * 显示没有内容的提示
     */
    private void showEmptyMessage() {
        // Sets the empty text and then the toolbar title and back icon, before any data is
        // requested.
        emptyText.setText(getText(R.string.no_data));
        initRefresh();
    }


    public static UserOrgListFragment newInstance() {
        Bundle args = new Bundle();
        UserOrgListFragment fragment = new UserOrgListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates the adapter if needed, because setNewData runs on it next. It then clears the list
     * and shows the empty page.
     */
    @Override
    public void onStart2() {
        if (adapter == null) {
            initAdapter();
        }
        adapter.setNewData(null);
        showEmptyPage(emptyView);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and returns true, so the back press goes no further.
        pop();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_list, container, false);
        binder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and detaches the presenter from this view once the view is gone.
        binder.unbind();
        presenter.clearView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmptyMessage();
        initEmptyView();
    }

    @Override
    public void onRefresh() {
        presenter.getUserOrg();
    }

    @Override
    public void createAdapter() {
        adapter = new UserListAdapter(R.layout.item_animate_list, null, this);
    }

    @Override
    public UserOrgPresenter createPresenter() {
        return new UserOrgPresenter();
    }

    @Override
    public void showUserOrg(UserOrgBean bean) {
        setData(bean.getData(), emptyView);
    }

    @Override
    public void onItemClick3(BaseQuickAdapter adapter, View view, int position) {
        // Passes the clicked node's id, type and name to ContactListFragment, with the name used
        // as its title.
        UserOrgBean.DataBean dataBean = (UserOrgBean.DataBean) adapter.getData().get(position);
        String title = dataBean.getNodeName();
        start(ContactListFragment.newInstance(dataBean.getNodeId(), dataBean.getNodeType(), title));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
