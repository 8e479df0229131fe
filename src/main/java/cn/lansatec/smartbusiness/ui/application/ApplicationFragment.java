package cn.lansatec.smartbusiness.ui.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.ApplicationAdapter;
import cn.lansatec.smartbusiness.callback.application.NewsStaticsView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.IntBox;
import cn.lansatec.smartbusiness.model.local.CountedItem;
import cn.lansatec.smartbusiness.model.local.VideoPlayerModel;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;
import cn.lansatec.smartbusiness.presenter.application.ApplicationPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Feature grid on the main screen; also the view that receives the unread news count from the
 * presenter.
 */
public class ApplicationFragment extends BaseMvpFragment<NewsStaticsView, ApplicationPresenter>
        implements NewsStaticsView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filled in onAttach with a cast to MainActivity, so hosting this fragment in any other
     * activity throws ClassCastException.
     */
    public WeakReference<MainActivity> mainActivityRef;
    private ApplicationAdapter adapter;

    public static ApplicationFragment newInstance() {
        Bundle args = new Bundle();
        ApplicationFragment fragment = new ApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When enableBack is set, the next lazy load is skipped once and the flag cleared, so no
        // count request is made that time.
        if (enableBack) {
            enableBack = false;
            return;
        }
        presenter.getNewsCount(AppConstants.userId);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivityRef = new WeakReference<>((MainActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        setupTitle();
        setupRecycler();
    }

    /**
     * 标题
     */
    private void setupTitle() {
        setTitle(getString(R.string.application));
    }

    /**
     * 初始化菜单列表
     */
    private void setupRecycler() {
        List<CountedItem> featureItems = buildMenuItems();
        // Items are built before the adapter is created; showNewsStatics later writes into adapter
        // item 0.
        adapter = new ApplicationAdapter(R.layout.item_grid_work_h, featureItems, this);
        mRecyclerView.setAdapter(adapter);
        // Three columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mainActivityRef.get(), 3));
        // Requested here and again on lazy load; the adapter is already set, so the reply can
        // update item 0.
        presenter.getNewsCount(AppConstants.userId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getLimit holds the feature code given in buildMenuItems, not the grid position.
                CountedItem featureItem = (CountedItem) adapter.getData().get(position);
                //跳转
                openFeature(featureItem.getLimit());
            }
        });
    }

    /**
     * 构造菜单
     */
    private List<CountedItem> buildMenuItems() {
        List<CountedItem> featureItems = new ArrayList<>();
        // News must stay at index 0: showNewsStatics writes the unread count into item 0.
        featureItems.add(new CountedItem(getString(R.string.news_center), R.drawable.qyxw, 1));
        // Clerks see only news, device management and, in mode one, store comparison; codes 2, 3,
        // 4 and 7 are left out.
        if (!AppHelper.isClerk()) {
            featureItems.add(new CountedItem(getString(R.string.video_patrol_shop), R.drawable.ldfx, 2));
            featureItems.add(new CountedItem(getString(R.string.flow_statistics), R.drawable.lltj, 3));
            featureItems.add(new CountedItem(getString(R.string.group_analysis), R.drawable.khqz, 4));
            // Code 7 sits before code 5 in the grid; openFeature dispatches on the code, so the
            // order here does not affect routing.
            featureItems.add(new CountedItem(getString(R.string.shop_person), R.drawable.yggl, 7));
        }
        featureItems.add(new CountedItem(getString(R.string.str_device_manage), R.drawable.sbgl, 5));

        if (AppHelper.isModeOne()) {
            featureItems.add(new CountedItem(getString(R.string.store_rank), R.drawable.mdph, 6));
        }
        return featureItems;
    }

    /**
     * 打开对应的功能页面
     */
    private void openFeature(int index) {
        // Dispatches on the item code; codes not listed do nothing.
        switch (index) {
            case 1:
                mainActivityRef.get().navigateTo(NewsActivity.class, false);
                break;
            case 2:
                openVideoPlayer();
                break;
            case 3:
                mainActivityRef.get().navigateTo(FlowStatisticsActivity.class, false);
                break;
            case 4:
                mainActivityRef.get().navigateTo(CustomerGroupStatisticsActivity.class, false);
                break;
            case 5:
                mainActivityRef.get().navigateTo(DeviceManageActivity.class, false);
                break;
            case 6:
                mainActivityRef.get().navigateTo(StoreRankActivity.class, false);
                break;
            case 7:
                mainActivityRef.get().navigateTo(StorePersonActivity.class, false);
                break;
            default:
                break;
        }
    }

    private void openVideoPlayer() {
        // Built from the host's org picker items and passed under the key "VIDEO_MODEL".
        VideoPlayerModel videoModel = new VideoPlayerModel(1, mainActivityRef.get().getOrgPicker().getItems());
        Intent intent = new Intent(mainActivityRef.get(), VideoPlayerActivity.class);
        intent.putExtra("VIDEO_MODEL", videoModel);
        mainActivityRef.get().startActivity(intent);
    }

    @Override
    public void showNewsStatics(NewsStaticsResponseInfo newsStaticsResponseInfo) {
        // Stays 0 when the response has no data, so the item and the posted event both show 0.
        int count = 0;
        if(newsStaticsResponseInfo.getData() != null){
            count = newsStaticsResponseInfo.getData().getUnreadedCount();
            adapter.getData().get(0).setPosition(count);
        }else{
            adapter.getData().get(0).setPosition(0);
        }
        // Only item 0 is rebound; the other items are not redrawn.
        adapter.notifyItemChanged(0);
        // The same count is posted on the default EventBus so other subscribers get it too,
        // including 0.
        EventBus.getDefault().post(new IntBox(count));
    }

    @Override
    public ApplicationPresenter createPresenter() {
        return new ApplicationPresenter();
    }

}
