/*
 * Lets the user pick deduction items from an evaluation template. The template is a four-level
 * tree shown as three linked lists, with a running score total over a screenshot. The chosen
 * template, the built level-2 groups and the picked items live in static fields, so they outlive
 * the activity until clearSelection runs. On the first enabled resume, adapters are built and
 * either the template list is requested (when no groups are cached) or the cached tree is shown
 * again. Showing templates selects the first one and requests its nodes, which showChildTemplate
 * groups by parent id into the tree. A TemplateRecordModel event with a different id resets the
 * selection and reloads.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.ScoreAdapter;
import cn.lansatec.smartbusiness.adapter.TemplateFourthAdapter;
import cn.lansatec.smartbusiness.adapter.TemplateSecondAdapter;
import cn.lansatec.smartbusiness.adapter.TemplateThirdAdapter;
import cn.lansatec.smartbusiness.callback.application.EvaluationChildTemplateView;
import cn.lansatec.smartbusiness.event.QuestionSelectEvent;
import cn.lansatec.smartbusiness.model.item.AccountSettings;
import cn.lansatec.smartbusiness.model.local.ReportData;
import cn.lansatec.smartbusiness.model.local.TemplateRecordModel;
import cn.lansatec.smartbusiness.model.net.request.application.EvaluationTemplatePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationChildTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.application.QuestionSelectPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.ui.base.ListHelper;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionSelectActivity extends BaseMvpActivity<EvaluationChildTemplateView, QuestionSelectPresenter> implements EvaluationChildTemplateView {
    @BindView(R.id.rv_template_second)
    RecyclerView mRvTemplateSecond;
    @BindView(R.id.rv_template_third)
    RecyclerView mRvTemplateThird;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.img_score_next)
    ImageView mImgScoreNext;
    @BindView(R.id.score_rv_list)
    RecyclerView mScoreRvList;
    @BindView(R.id.img_screenshot)
    ImageView mImgScreenshot;
    @BindView(R.id.tv_default_template)
    TextView mTvDefaultTemplate;
    /**
     * Holds the last template list received; only its first entry is applied.
     */
    private List<EvaluationTemplateResponseBean.DataBean.DatasBean> templateList = new ArrayList<EvaluationTemplateResponseBean.DataBean.DatasBean>();

    /**
     * Static, so shared across instances and kept after finish. Its title holds the template id,
     * as showEvaluationTemplate and openTemplateDetail show.
     */
    public static TemplateRecordModel selectedTemplate = new TemplateRecordModel();
    /**
     * Level-2 groups, each holding level-3 groups with their level-4 items, rebuilt by
     * showChildTemplate.
     */
    public static List<ReportData> selectedGroups = new ArrayList<>();
    /**
     * Level-4 items the user picked. Membership follows each item's isEnterpriseMode flag, which
     * the level-4 click handler toggles.
     */
    public static List<AccountSettings> selectedItems = new ArrayList<>();
    private ListHelper<ReportData> secondSelector;
    private ListHelper<ReportData.ReportGroup> thirdSelector;
    private ListHelper<AccountSettings> scoreSelector;
    private BaseQuickAdapter secondAdapter;
    private BaseQuickAdapter thirdAdapter;
    private BaseQuickAdapter fourthAdapter;
    private BaseQuickAdapter scoreAdapter;


    /**
     * Whether the score list is shown; while it is collapsed, the list is given null data.
     */
    private boolean scoreExpanded = false;


    /**
     * Sums getNodeType, which toTemplateItem fills from each node's score. For example, two items
     * scored 2 and 3 give "共2项 扣5分".
     */
    private void updateScoreText() {
        int score = 0;
        for (AccountSettings item : selectedItems) {
            score += item.getNodeType();
        }

        String text = "共" + selectedItems.size() + "项 扣" + score + "分";
        mTvScore.setText(text);
    }

    /**
     * Shows the cached tree: it flags the first group's summary with setEnterpriseMode(true),
     * lists that group's level-3 entries, and fills the level-4 list from the first level-3 entry.
     * It does nothing when no groups exist.
     */
    private void selectFirstGroup() {
        if (selectedGroups.size() == 0) return;
        selectedGroups.get(0).getSummary().setEnterpriseMode(true);
        secondSelector.setData(selectedGroups);
        thirdSelector.setData(selectedGroups.get(0).getGroups());
        if (selectedGroups.get(0).getGroups().size() > 0) {
            fourthAdapter.setNewData(selectedGroups.get(0).getGroups().get(0).getChildren());
        }
    }

    private void toggleScoreList() {
        scoreExpanded = !scoreExpanded;
        mScoreRvList.setVisibility(scoreExpanded ? View.VISIBLE : View.GONE);
        mImgScoreNext.setImageResource(scoreExpanded ? R.drawable.up_arrow : R.drawable.down_arrow);

        // Collapsing passes null to empty the list; expanding passes the live static list.
        scoreSelector.setData(scoreExpanded? selectedItems : null);

    }

    /**
     * 清空所有选择数据
     */
    public static void clearSelection() {
        // Static, so the shared selection can be reset without an instance. The template's type
        // and version are left unchanged.
        selectedGroups.clear();
        selectedItems.clear();
        selectedTemplate.setContent("");
        selectedTemplate.setTitle("");
    }


    private void openTemplateDetail() {
        Intent intent = new Intent(this, EvaluationTemplateActivity.class);
        // The template id, held in title, is passed under "TEMPLATE_ID".
        intent.putExtra("TEMPLATE_ID", selectedTemplate.getTitle());
        startActivity(intent);
    }

    private void loadTemplates() {
        // No cached groups means there is nothing to show again, so the template list is
        // requested. Otherwise the cached template name and tree are shown again without a
        // request.
        if (selectedGroups.size() == 0) {
            presenter.getEvaluationTemplateList(new EvaluationTemplatePageRequestBean(1, 20));
        } else {
            mTvDefaultTemplate.setText(selectedTemplate.getContent());
            selectFirstGroup();
        }
    }

    private void initFourthAdapter() {
        fourthAdapter = new TemplateFourthAdapter(R.layout.item_template_fourth_level, null);

        fourthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds the item to selectedItems or removes it, based on its isEnterpriseMode
                // flag. It then flips that flag together with isLoggedIn, so the next click
                // reverses the action.
                AccountSettings item = (AccountSettings) adapter.getData().get(position);
                if (item.isEnterpriseMode()) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }
                item.setLoggedIn(!item.isLoggedIn());
                item.setEnterpriseMode(!item.isEnterpriseMode());
                adapter.notifyDataSetChanged();
                // Recomputes the total after every toggle.
                updateScoreText();
            }
        });
    }

    /**
     * Order matters: fourthAdapter must exist before initThirdAdapter, which passes it into
     * TemplateThirdAdapter. The second adapter reads thirdAdapter only later, when an item is
     * clicked.
     */
    private void initAdapters() {
        initSecondAdapter();
        initFourthAdapter();
        initThirdAdapter();
        initScoreAdapter();
    }

    private void initScoreAdapter() {
        scoreAdapter = new ScoreAdapter(R.layout.item_score, null);
        scoreSelector = new ListHelper<>(this, scoreAdapter, mScoreRvList);
        scoreSelector.init();
    }


    private void initSecondAdapter() {
        secondAdapter = new TemplateSecondAdapter(R.layout.item_template_second_level, null);
        secondSelector = new ListHelper<>(this, secondAdapter, mRvTemplateSecond);
        secondSelector.init();

        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: isLoggedIn is cleared on every group, the clicked group is
                // marked, and its level-3 groups go to the third list.
                List<ReportData> data = adapter.getData();
                for (ReportData reportData : data) {
                    if (reportData.getSummary().isLoggedIn()) {
                        reportData.getSummary().setLoggedIn(false);
                    }
                }
                ReportData item = (ReportData) data.get(position);
                item.getSummary().setLoggedIn(true);
                thirdAdapter.setNewData(item.getGroups());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initThirdAdapter() {
        thirdAdapter = new TemplateThirdAdapter(R.layout.item_template_third_level, null, fourthAdapter);
        thirdSelector = new ListHelper<>(this, thirdAdapter, mRvTemplateThird);
        thirdSelector.init();

        thirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first other marked entry is unmarked and the level-4 list is emptied. The
                // clicked entry then toggles, and unmarking it also empties the level-4 list.
                List<ReportData.ReportGroup> data = adapter.getData();
                int count = data.size();
                for (int i = 0; i < count; i++) {
                    if (data.get(i).getItem().isLoggedIn() && i != position) {

                        data.get(i).getItem().setLoggedIn(false);
                        fourthAdapter.setNewData(null);
                        // Only the first other marked entry found is cleared.
                        break;
                    }
                }

                ReportData.ReportGroup item = (ReportData.ReportGroup) data.get(position);
                if (!item.getItem().isLoggedIn()) {
                    item.getItem().setLoggedIn(true);
                } else {
                    item.getItem().setLoggedIn(false);
                    fourthAdapter.setNewData(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initToolbar4() {
        setLeftImageRes(R.drawable.back_icon);
        setTitle(getString(R.string.question_select));
    }

    private void loadScreenshot() {
        // Loads the screenshot from VideoPlayerActivity's static path; side_bg shows until the
        // image arrives.
        GlideRequestBuilder<Drawable> request = GlideApp.withActivity(this).load(ImageUtils.toImageData(VideoPlayerActivity.lastScreenshotPath));
        request.placeholder(R.drawable.side_bg);
        request.into(mImgScreenshot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_select);
        unbinder = ButterKnife.bind(this);
        // Registered in onCreate and unregistered in onDestroy, so template events reach this
        // instance for its whole life.
        EventBus.getDefault().register(this);
        initToolbar4();
        loadScreenshot();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while enabled is set: the adapters are built and the data loaded, and then the
        // flag is cleared so later resumes keep the current lists.
        if (enabled) {
            enabled = false;
            initAdapters();
            loadTemplates();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateChangeEvent(TemplateRecordModel event) {
        Logger.log("QuestionSelectActivity", "onTemplateChangeEvent " + event.getType());
        // Only a different template id triggers a reset. The event's fields are copied, the picked
        // items and groups are dropped, and the total and any open score list are refreshed. The
        // new template's nodes are then requested. Selecting the same id again changes nothing.
        if (!selectedTemplate.getTitle().equals(event.getTitle())) {
            selectedTemplate.setTitle(event.getTitle());
            selectedTemplate.setType(event.getType());
            selectedTemplate.setContent(event.getContent());
            selectedTemplate.setVersion(event.getVersion());
            selectedItems.clear();
            updateScoreText();
            if (scoreExpanded) {
                scoreSelector.setData(selectedItems);
            }
            selectedGroups.clear();
            mTvDefaultTemplate.setText(selectedTemplate.getContent());
            presenter.getEvaluationChildTemplateList(selectedTemplate.getTitle());
        }
    }

    @OnClick({R.id.tv_default_template, R.id.back_view, R.id.showFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // Posts a QuestionSelectEvent to subscribers and then closes; the static selection
                // fields are kept.
                EventBus.getDefault().post(new QuestionSelectEvent());
                finish();
                break;
            case R.id.tv_default_template:
                openTemplateDetail();
                break;
            case R.id.showFold:
                toggleScoreList();
                break;
        }
    }

    @Override
    public void showEvaluationTemplate(EvaluationTemplateResponseBean evaluationTemplateResponseBean) {
        //先获取第一个内容
        EvaluationTemplateResponseBean.DataBean data = evaluationTemplateResponseBean.getData();
        // A missing or empty list empties the second and third lists and leaves the current
        // template unchanged.
        if (data == null || data.getDatas() == null || data.getDatas().size() == 0) {
            secondSelector.setData(null);
            thirdSelector.setData(null);
            return;
        }
        templateList = data.getDatas();
        // The first template becomes the selection: its id goes into title, its name into content,
        // its score into version, and type is reset to 0. Its child nodes are then requested.
        selectedTemplate.setTitle(templateList.get(0).getId());
        selectedTemplate.setType(0);
        selectedTemplate.setContent(templateList.get(0).getName());
        selectedTemplate.setVersion(templateList.get(0).getScore());
        mTvDefaultTemplate.setText(templateList.get(0).getName());

        presenter.getEvaluationChildTemplateList(selectedTemplate.getTitle());
    }

    @Override
    public QuestionSelectPresenter createPresenter() {
        return new QuestionSelectPresenter();
    }

    @Override
    public void showChildTemplate(EvaluationChildTemplateResponseBean evaluationChildTemplateResponseBean) {

        // Cleared before the empty check, so an empty response also drops the previous tree.
        selectedGroups.clear();

        if (evaluationChildTemplateResponseBean == null || evaluationChildTemplateResponseBean.getData() == null || evaluationChildTemplateResponseBean.getData().size() == 0) {
            secondSelector.setData(null);
            thirdSelector.setData(null);
            return;
        }
        List<AccountSettings> ThirdItems = new ArrayList<>();
        List<AccountSettings> ToFourthItems = new ArrayList<>();
        //首先分组，将三级数据和四级数据分组
        for (EvaluationChildTemplateResponseBean.DataBean dataBean : evaluationChildTemplateResponseBean.getData()) {
            // A level-2 node becomes a group. Level-3 and level-4 nodes are held back for
            // attaching, and nodes of any other level are dropped.
            switch (dataBean.getLevel()) {
                case 2:
                    ReportData groups = new ReportData();
                    groups.setSummary(toTemplateItem(dataBean));
                    selectedGroups.add(groups);
                    break;
                case 3:
                    ThirdItems.add(toTemplateItem(dataBean));
                    break;
                case 4:
                    ToFourthItems.add(toTemplateItem(dataBean));

                    break;
            }
        }
        // Every group gets a children list before attaching starts, so a group with no matches
        // ends up with an empty list rather than null.
        for (ReportData reportData : selectedGroups) {
            reportData.setGroups(new ArrayList<>());
        }
        //二级下面添加三级
        for (AccountSettings item : ThirdItems) {
            // There is no break, so an item whose parent id matches several groups is attached to
            // each of them.
            for (ReportData reportingGroup : selectedGroups) {
                // Parents are matched by id: an item goes under the group whose id equals its
                // parent id. An empty parent id attaches it nowhere.
                if (!TextUtils.isEmpty(item.getPendingText()) && TextUtils.equals(item.getPendingText(), reportingGroup.getSummary().getAccount())) {
                    ReportData.ReportGroup thirdItem = new ReportData.ReportGroup();
                    thirdItem.setItem(item);
                    reportingGroup.getGroups().add(thirdItem);
                }
            }
        }
        //三级下面添加三级子项
        Iterator<ReportData> groupIterator = selectedGroups.iterator();
        // Every level-3 entry likewise gets an empty children list before level-4 items are
        // attached.
        while (groupIterator.hasNext()) {
            for (ReportData.ReportGroup m3Group : groupIterator.next().getGroups()) {
                m3Group.setChildren(new ArrayList<>());
            }
        }
        // Each level-4 item is checked against every level-3 entry in every group; an item whose
        // parent id matches none is dropped.
        for (AccountSettings item : ToFourthItems) {
            for (ReportData reportingGroup : selectedGroups) {
                for (ReportData.ReportGroup m3Group : reportingGroup.getGroups()) {
                    //parentId是否等于对应三级目录的id,如果是就添加为其子项
                    if (!TextUtils.isEmpty(item.getPendingText()) && TextUtils.equals(item.getPendingText(), m3Group.getItem().getAccount())) {
                        m3Group.getChildren().add(item);
                    }
                }
            }
        }
        // Shows the rebuilt tree, starting from its first group.
        selectFirstGroup();
    }

    /**
     * Copies node fields into AccountSettings: id to account, level to pendingIndex, name to
     * alias, parent id to pendingText, score to nodeType and path to nodeName. The parent matching
     * and the score total read these fields.
     */
    private AccountSettings toTemplateItem(EvaluationChildTemplateResponseBean.DataBean data) {
        AccountSettings item = new AccountSettings();

        item.setAccount(data.getId());
        item.setPendingIndex(data.getLevel());
        item.setAlias(data.getName());
        item.setPendingText(data.getParentId());
        item.setNodeType(data.getScore());
        item.setNodeName(data.getPath());

        return item;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }
}
