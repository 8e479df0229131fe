/*
 * Collects an evaluation for a screenshot and sends it in two network steps. loadIntentData shows
 * the image and fetches the template list, and the first template goes into
 * QuestionSelectActivity.selectedTemplate. The question picker and RectifySelectActivity report
 * back through EventBus, updating the score text and the rectifier or carbon-copy person. Submit
 * validates, uploads the screenshot, and only the upload reply triggers building and sending the
 * evaluation record. The shared question selection is cleared when this screen is destroyed.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.application.AddEvaluationView;
import cn.lansatec.smartbusiness.model.item.AccountSettings;
import cn.lansatec.smartbusiness.event.QuestionSelectEvent;
import cn.lansatec.smartbusiness.model.local.AssignerModel;
import cn.lansatec.smartbusiness.model.local.ScreenShotTestModel;
import cn.lansatec.smartbusiness.model.net.request.application.AddNewEvaluationRequestBean;
import cn.lansatec.smartbusiness.model.net.request.application.EvaluationTemplatePageRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.AddNewEvaluationResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.UploadScreenShotResponseBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.application.ScreenShotEvaluationPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form that files an evaluation for a screenshot. The chosen questions and the template are static
 * state on QuestionSelectActivity, and the image is VideoPlayerActivity.lastScreenshotPath.
 */
public class ScreenshotTestActivity extends BaseMvpActivity<AddEvaluationView, ScreenShotEvaluationPresenter> implements AddEvaluationView {

    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.img_screenshot)
    ImageView mImgScreenshot;
    @BindView(R.id.tv_change_tips)
    TextView mTvChangeTips;
    @BindView(R.id.rl_rectify_person)
    RelativeLayout mRlRectifyPerson;
    @BindView(R.id.tv_rectify)
    TextView mTvRectify;
    @BindView(R.id.tv_carbon_copy)
    TextView mTvCarbonCopy;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_question_select_title)
    TextView mTvQuestionSelectTitle;
    @BindView(R.id.tv_rectify_title)
    TextView mTvRectifyTitle;
    @BindView(R.id.tv_carbon_copy_title)
    TextView mTvCarbonCopyTitle;
    @BindView(R.id.ed_evaluation_opinion)
    EditText mEdEvaluationOpinion;

    /**
     * Replaced by the VIDEO_TEST_MODEL extra in loadIntentData. Its deviceName is used as both
     * department and store id.
     */
    private ScreenShotTestModel screenShotModel = new ScreenShotTestModel();

    /**
     * Starts true. The img_check toggle flips it, and it decides which person submit requires and
     * which status is sent.
     */
    private boolean isRectifyMode = true;
    /**
     * Filled only by onAssignerChangeEvent. Its name holds the picked user's id.
     */
    private AssignerModel carbonCopyAssigner = new AssignerModel();
    private AssignerModel rectifyAssigner = new AssignerModel();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignerChangeEvent(AssignerModel assignerModel) {
        Logger.d("ScreenshotTestActivity", "onAssignerChangeEvent");
        // Level 1 is the carbon-copy pick and any other level is the rectifier, matching
        // openAssignerSelect(1) and openAssignerSelect(2).
        if (assignerModel.getLevel() == 1) {
            carbonCopyAssigner.setName(assignerModel.getName());
            carbonCopyAssigner.setPhone(assignerModel.getPhone());
            carbonCopyAssigner.setTitle(assignerModel.getTitle());
            mTvCarbonCopy.setText(assignerModel.getPhone() + "(" + assignerModel.getTitle() + ")");
        } else {
            rectifyAssigner.setName(assignerModel.getName());
            rectifyAssigner.setPhone(assignerModel.getPhone());
            rectifyAssigner.setTitle(assignerModel.getTitle());
            mTvRectify.setText(assignerModel.getPhone() + "(" + assignerModel.getTitle() + ")");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_upload);
        this.unbinder = ButterKnife.bind(this);
        // Registered after ButterKnife.bind because both subscribers write to bound views.
        EventBus.getDefault().register(this);
        initTitle();
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static selection state outlives this activity, so it is reset here to keep the next form
        // from inheriting old questions.
        QuestionSelectActivity.clearSelection();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateChooseEvent(QuestionSelectEvent event) {
        Logger.d("ScreenshotTestActivity", "onTemplateChooseEvent " + QuestionSelectActivity.selectedItems.size());
        // The event carries nothing that is read; the count and score come from the static
        // selectedItems.
        updateScoreText();
    }

    @OnClick({R.id.img_check, R.id.rl_camera, R.id.rl_question_select, R.id.rl_rectify_person,
            R.id.rl_carbon_copy, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_check:
                isRectifyMode = !isRectifyMode;
                updateRectifyViews();
                break;
            case R.id.rl_camera:
                break;
            case R.id.rl_question_select:
                navigateTo(QuestionSelectActivity.class, false);
                break;
            case R.id.rl_rectify_person:
                openAssignerSelect(2);
                break;
            case R.id.rl_carbon_copy:
                openAssignerSelect(1);
                break;
            case R.id.tv_cancel:
                break;
            case R.id.tv_submit:
                submitCheck();
                break;
        }
    }

    /**
     * The intent must carry VIDEO_TEST_MODEL, since every later use of screenShotModel assumes it
     * is non-null.
     */
    public void loadIntentData() {
        screenShotModel = getIntent().getParcelableExtra("VIDEO_TEST_MODEL");
        this.mTvStoreName.setText(screenShotModel.getScreenshotPath());
        this.mTvCamera.setText(screenShotModel.getTestName());
        GlideRequestBuilder<Drawable> request = GlideApp.withActivity(this)
                .load(ImageUtils.toImageData(VideoPlayerActivity.lastScreenshotPath));
        request.placeholder(R.drawable.placeholder);
        request.into(this.mImgScreenshot);
        // Fetches templates with arguments 1 and 10. The reply arrives in showEvaluationTemplate.
        presenter.getEvaluationTemplateList(new EvaluationTemplatePageRequestBean(1, 10));
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public ScreenShotEvaluationPresenter createPresenter() {
        return new ScreenShotEvaluationPresenter();
    }

    @Override
    public void showScreenShotUploaded(UploadScreenShotResponseBean uploadScreenShotResponseBean) {
        // The upload counts as failed if it is not successful, has no data or has an empty userId;
        // the server message is shown then. Otherwise that userId is passed on as the image URL.
        if (!uploadScreenShotResponseBean.isSuccess() || uploadScreenShotResponseBean.getData() == null ||
                TextUtils.isEmpty(uploadScreenShotResponseBean.getData().getUserId())) {
            showShortErrorToast(uploadScreenShotResponseBean.getMessage());
        } else {
            presenter.addNewEvaluateRecord(buildEvaluationRequest(uploadScreenShotResponseBean.getData().getUserId()));
        }
    }

    @Override
    public void showNewEvaluationAdded(AddNewEvaluationResponseBean addNewEvaluationResponseBean) {
        // On a failed add nothing is shown and the form stays open.
        if(addNewEvaluationResponseBean.isSuccess()) {
            showShortErrorToast("上传成功");
            finish();
        }
    }

    @Override
    public void showEvaluationTemplate(EvaluationTemplateResponseBean evaluationTemplateResponseBean) {
        EvaluationTemplateResponseBean.DataBean dataBean = evaluationTemplateResponseBean.getData();
        // Only the first template is used: its id, name and score go into the static template's
        // title, content and version. An empty reply leaves the previous template in place.
        if(dataBean != null && dataBean.getDatas() != null && dataBean.getDatas().size() != 0) {
            QuestionSelectActivity.selectedTemplate
                    .setTitle(((EvaluationTemplateResponseBean.DataBean.DatasBean) dataBean.getDatas().get(0)).getId());
            QuestionSelectActivity.selectedTemplate
                    .setContent(((EvaluationTemplateResponseBean.DataBean.DatasBean) dataBean.getDatas().get(0)).getName());
            QuestionSelectActivity.selectedTemplate
                    .setVersion(((EvaluationTemplateResponseBean.DataBean.DatasBean) dataBean.getDatas().get(0)).getScore());
        }
    }

    private void initTitle() {
        setLeftImageRes(R.drawable.back);
        setTitle(getString(R.string.screenshot_test));
    }

    private void updateScoreText() {
        // For three questions whose nodeType values are 2, 5 and 1, this shows 共3项 扣8分.
        mTvScore.setText("共" + QuestionSelectActivity.selectedItems.size() + "项 扣" + calculateTotalScore() + "分");
    }

    private void updateRectifyViews() {
        this.mImgCheck.setImageResource(this.isRectifyMode ? R.drawable.checkbox_selected : R.drawable.checkbox_un_selected);
        // 0 is View.VISIBLE and 8 is View.GONE, so the rectifier row disappears when rectify mode
        // is off.
        this.mRlRectifyPerson.setVisibility(this.isRectifyMode ? 0 : 8);
        this.mTvRectifyTitle.setText(getString(this.isRectifyMode ? R.string.rectification_person : R.string.only_carbon_copy));
        this.mTvCarbonCopyTitle.setText(getString(this.isRectifyMode ? R.string.carbon_copy : R.string.only_submitter));
    }

    /**
     * The result does not come back as an activity result but as an AssignerModel event handled by
     * onAssignerChangeEvent.
     */
    private void openAssignerSelect(int level) {
        AssignerModel assignerModel = new AssignerModel();
        assignerModel.setDepartment(this.screenShotModel.getDeviceName());
        assignerModel.setLevel(level);
        Intent intent = new Intent(this, RectifySelectActivity.class);
        intent.putExtra("ASSIGNER_MODEL", assignerModel);
        startActivity(intent);
    }

    /**
     * Checks run in order: at least one question, then the person required by the current mode.
     * Nothing is sent until both pass.
     */
    private void submitCheck() {
        List<AccountSettings> photoUrlModels = QuestionSelectActivity.selectedItems;
        if(photoUrlModels == null || photoUrlModels.size() == 0) {
            showShortErrorToast("请选择问题项");
            return;
        }
        if(isRectifyMode) {
            if(TextUtils.isEmpty(rectifyAssigner.getName())) {
                showShortErrorToast("请指定整改人");
                return;
            }
        } else {
            if(TextUtils.isEmpty(carbonCopyAssigner.getName())) {
                showShortErrorToast("请指定抄送人");
                return;
            }
        }
        // Only the upload starts here; the evaluation record is sent later from
        // showScreenShotUploaded.
        presenter.uploadScreenShot("one", VideoPlayerActivity.lastScreenshotPath);
    }

    private AddNewEvaluationRequestBean buildEvaluationRequest(String imgUrl) {
        String opinion;
        // An empty opinion is sent as "" rather than skipped.
        if (!TextUtils.isEmpty(mEdEvaluationOpinion.getText().toString())) {
            opinion = mEdEvaluationOpinion.getText().toString();
        } else {
            opinion = "";
        }

        AddNewEvaluationRequestBean addNewEvaluationRequestBean = new AddNewEvaluationRequestBean();
        addNewEvaluationRequestBean.setTemplateId(QuestionSelectActivity.selectedTemplate.getTitle());
        addNewEvaluationRequestBean.setStoreId(screenShotModel.getDeviceName());
        addNewEvaluationRequestBean.setDeviceId(screenShotModel.getResult());
        addNewEvaluationRequestBean.setTestType(1);
        addNewEvaluationRequestBean.setTestSuggestion(opinion);
        // Recipients are set in both modes, so they may be empty in rectify mode if no carbon copy
        // was picked.
        addNewEvaluationRequestBean.setRecipients(carbonCopyAssigner.getName());
        addNewEvaluationRequestBean.setImageUrls(imgUrl);
        // The template's version holds its score, copied there in showEvaluationTemplate.
        addNewEvaluationRequestBean.setSumScore(QuestionSelectActivity.selectedTemplate.getVersion());
        addNewEvaluationRequestBean.setQuestionCount(QuestionSelectActivity.selectedItems.size());
        addNewEvaluationRequestBean.setTestScore(calculateTotalScore());
        addNewEvaluationRequestBean.setEvaluationQuestionList(buildQuestionList(imgUrl, opinion));
        // Rectify mode sends status 2 plus the rectifier's id. Carbon-copy-only mode sends status
        // 1 and no reform user.
        if(isRectifyMode) {
            addNewEvaluationRequestBean.setStatus(2);
            addNewEvaluationRequestBean.setReformUserId(rectifyAssigner.getName());
        } else {
            addNewEvaluationRequestBean.setStatus(1);
        }
        return addNewEvaluationRequestBean;
    }

    /**
     * Each selected question gets the same image URL (str) and the same opinion (str2).
     */
    private List<AddNewEvaluationRequestBean.EvaluationQuestionListBean> buildQuestionList(String str, String str2) {
        List<AddNewEvaluationRequestBean.EvaluationQuestionListBean> list = new ArrayList<>();
        for (AccountSettings questionSelectModel : QuestionSelectActivity.selectedItems) {
            AddNewEvaluationRequestBean.EvaluationQuestionListBean evaluationQuestionListBean = new AddNewEvaluationRequestBean.EvaluationQuestionListBean();
            evaluationQuestionListBean.setQuestionPath(questionSelectModel.getNodeName());
            evaluationQuestionListBean.setQuestionDesc(questionSelectModel.getAlias());
            evaluationQuestionListBean.setQuestionImageUrls(str);
            evaluationQuestionListBean.setQuestionSuggestion(str2);
            list.add(evaluationQuestionListBean);
        }
        return list;
    }

    /**
     * Adds up nodeType over the selected questions, and returns 0 when none are selected.
     */
    private int calculateTotalScore() {
        int totalScore = 0;
        for (AccountSettings questionSelectModel : QuestionSelectActivity.selectedItems) {
            totalScore += questionSelectModel.getNodeType();
        }
        return totalScore;
    }
}
