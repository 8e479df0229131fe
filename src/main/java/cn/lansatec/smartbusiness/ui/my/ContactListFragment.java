/*
 * Shows the staff of one node as a paged list and lets the user filter it by name. The node comes
 * from the fragment arguments in mode one, or from the global constants otherwise. Pages of 20 are
 * requested through the presenter and arrive in showUserList. That method fills the adapter and
 * also copies every entry into allStaff, so the name filter runs locally over all loaded pages.
 * EventBus events about changed staff mark the list for a reload, which happens the next time the
 * fragment becomes visible. Managers and admins can tap a row to open the staff details.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.ContactListAdapter;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.callback.user.UserListView;
import cn.lansatec.smartbusiness.event.LabelHolder;
import cn.lansatec.smartbusiness.event.UserInfoUpdatedEvent;
import cn.lansatec.smartbusiness.model.net.response.user.UserListBean;
import cn.lansatec.smartbusiness.presenter.rectify.UserListPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseListFragment;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工列表
 */

public class ContactListFragment extends BaseListFragment<UserListBean.DataBean.DatasBean>
        implements UserListView {

    @BindView(R.id.et_staff_search)
    EditText mEtStaffSearch;

    /**
     * Set by the staff change events while the list may be hidden, and used once in
     * onSupportVisible.
     */
    private boolean needReload = false;

    /**
     * Computed once in createEmptyView; when false, row taps do nothing.
     */
    private boolean canViewDetail;
    /**
     * Created in createEmptyView during onViewCreated, so every load path relies on onViewCreated
     * having run first.
     */
    private UserListPresenter presenter;
    private String nodeId;
    private int nodeType;

    /**
     * The filter is a case-sensitive substring match over every loaded page; with names "Li Ming"
     * and "Wang Li", the query "Li" keeps both, and "li" keeps neither.
     */
    private void filterStaff(String name) {
        // An empty query restores the full loaded list instead of filtering.
        if (TextUtils.isEmpty(name)) {
            adapter.setNewData(allStaff);
            return;
        }
        List<UserListBean.DataBean.DatasBean> filterStaff = new ArrayList<>();
        for (UserListBean.DataBean.DatasBean staff : allStaff) {
            // Entries with no name never match a non-empty query.
            if (!TextUtils.isEmpty(staff.getName()) && staff.getName().contains(name)) {
                filterStaff.add(staff);
            }
        }

        adapter.setNewData(filterStaff);
    }

    /**
     * Mirrors every page loaded since the last reset, independent of what the adapter shows; it is
     * cleared on loadData and whenever a first page loads.
     */
    private List<UserListBean.DataBean.DatasBean> allStaff = new ArrayList<>();

    @Override
    protected boolean isLoadAnimationEnabled() {
        return false;
    }

    private void createEmptyView() {
        presenter = newPresenter();
        presenter.setView(this);
        // Mode one reads the node from the arguments that newInstance writes; any other mode takes
        // the globally selected node from AppConstants.
        if (AppHelper.isModeOne()){
            setTitle((CharSequence) getArguments().getString("STORE_NAME"));
            nodeId = getArguments().getString("NODE_ID");
            nodeType = getArguments().getInt("NODE_TYPE");
        }else{
            setTitle((CharSequence) AppConstants.nodeName);
            nodeType = AppConstants.nodeType;
            nodeId = AppConstants.nodeId;
        }

        canViewDetail = AppHelper.isManagerOrAdmin();

        // Starts the first load as soon as the presenter and node id are ready.
        mSmartRefreshLayout.autoRefresh();
    }

    private void bindRefreshListeners() {
        mEtStaffSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A search runs on the Send or Done action, or on an Enter key press (key down
                // only), so each keystroke does not refilter.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    filterStaff(mEtStaffSearch.getText().toString());
                }
                // Returning true consumes every editor action, including ones that start no
                // search.
                return true;
            }
        });
        mEtStaffSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing does not filter live; only clearing the box restores the full list.
                if (editable == null || editable.length() == 0) {
                    adapter.setNewData(allStaff);
                }
            }
        });
    }

    private UserListPresenter newPresenter() {
        return new UserListPresenter();
    }

    private void setupHeader() {
        emptyTextView.setText(getText(R.string.no_staff));
        setLeftIconRes(R.drawable.ic_toolbar_back);
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The flag is reset before acting, so several events received while hidden lead to one
        // reload.
        if (needReload){
            needReload = false;
            // Already at the top, the refresh runs at once; otherwise the list only scrolls to the
            // top, and no refresh starts here.
            if (scrolledToTop) {
                mSmartRefreshLayout.autoRefresh();
            } else {
                scrollToTop();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contact_list, container,  false);
        unbinder = ButterKnife.bind(this, root);
        // Registration here is paired with unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        return attachToSwipeBack(root);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching the presenter's view keeps late responses from reaching views that were
        // already unbound.
        presenter.clearView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method and the next both subscribe to UserInfoUpdatedEvent, so one such event calls
     * both; the flag ends up the same either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffFaceChangeEvent(UserInfoUpdatedEvent r){
        needReload = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffInfoChangeEvent(UserInfoUpdatedEvent s){
        needReload = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffNameChangeEvent(LabelHolder label){
        needReload = true;
    }

    @OnClick({R.id.btn_staff_clear})
    public void onViewClicked(View view) {
        // The clear button acts only when there is text, and it resets the adapter directly to the
        // full list.
        if (view.getId() == R.id.btn_staff_clear && !TextUtils.isEmpty(mEtStaffSearch.getText().toString())) {
            mEtStaffSearch.setText("");
            adapter.setNewData(allStaff);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the header sets the empty text, createEmptyView creates the presenter
        // and starts loading, and only then are the search listeners attached.
        setupHeader();
        createEmptyView();
        bindRefreshListeners();
    }

    @Override
    public void loadPage() {
        // Requests 20 entries from the page after pageNumber; with pageNumber 0 this asks for page
        // 1.
        presenter.getUserList(nodeId, nodeType, 20, pageNumber + 1);
    }

    @Override
    public void createAdapter() {
        adapter = new ContactListAdapter(R.layout.item_contact, null);
    }

    /**
     * The argument keys written here are the ones createEmptyView reads in mode one.
     */
    public static ContactListFragment newInstance(String nodeId, int type, String name) {
        Bundle args = new Bundle();
        args.putString("NODE_ID", nodeId);
        args.putInt("NODE_TYPE", type);
        args.putString("STORE_NAME", name);
        ContactListFragment fragment = new ContactListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart2() {
        // With loadMode 1, the cached list is emptied and the empty view is shown; otherwise
        // nothing is appended to the current list.
        if(loadMode == 1) {
            allStaff.clear();
            showData(null, emptyView);
        }else {
            appendData((List) null);
        }
    }

    @Override
    public void showUserList(UserListBean userListBean) {
        final UserListBean.DataBean data = userListBean.getData();
        // A response without a data block is ignored, and both the adapter and allStaff stay as
        // they were.
        if (data == null) {
            return;
        }
        List<UserListBean.DataBean.DatasBean> datas = data.getDatas();
        // loadMode 1 replaces both the cache and the shown list; any other mode appends, so pages
        // of 20 and 5 leave 25 entries in allStaff.
        if (loadMode == 1) {
            allStaff.clear();
            showData(datas, emptyView);
        } else {
            appendData(datas);
        }
        if (datas != null) {
            allStaff.addAll(datas);
        }
    }

    @Override
    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (canViewDetail) {
            // The item is read from the adapter's current data, which may be the filtered list, so
            // the position matches the row the user tapped.
            UserListBean.DataBean.DatasBean staff = (UserListBean.DataBean.DatasBean) adapter.getData().get(position);
            Intent intent = new Intent(activityRef.get(), StaffInfoActivity.class);
            intent.putExtra("NAME", staff.getName());
            intent.putExtra("SEX", staff.getSex());
            intent.putExtra("PREF_PHONE_NUMBER", staff.getTelPhone());
            intent.putExtra("POSITION", staff.getPosition());
            intent.putExtra("BIRTHDAY", staff.getBirthday());
            intent.putExtra("FACE_URL", staff.getFaceUrl());
            intent.putExtra("PERSON_ID", staff.getId());
            // Only the first recognition image is passed on, and only when the list is non-empty,
            // so StaffInfoActivity must cope with these extras being absent.
            if (staff.getRecogImg() != null && staff.getRecogImg().size() > 0) {
                intent.putExtra("RECOG_URL", staff.getRecogImg().get(0).getFaceUrl());
                intent.putExtra("RECOG_ID", staff.getRecogImg().get(0).getId());
            }
            startActivity(intent);
        }
    }

    @Override
    public void loadData(boolean showLoading) {
        // The cache is emptied before the request so the reply starts a fresh list.
        allStaff.clear();
        presenter.getUserList(nodeId, nodeType,20,pageNumber + 1);
    }
}
