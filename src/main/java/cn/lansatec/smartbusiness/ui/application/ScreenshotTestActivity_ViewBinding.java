/*
 * Binds ScreenshotTestActivity's thirteen view fields to their layout ids and sends clicks on
 * seven views to its single onViewClicked(View) handler. The constructor looks up each required
 * view, casts it where a field needs a concrete type, and installs a debouncing click listener on
 * the clickable ones. Every clickable view is kept in a field of this binding so unbind can remove
 * its listener. unbind nulls all bound fields on the activity and detaches every listener, and
 * works only once.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class ScreenshotTestActivity_ViewBinding implements Unbinder {
    private ScreenshotTestActivity target;
    /**
     * These seven views hold the click listeners. Two of them, img_check and rl_rectify_person,
     * are also assigned to activity fields.
     */
    private View checkButton;
    private View rectifyPersonView;
    private View cameraButton;
    private View questionSelectButton;
    private View carbonCopyButton;
    private View cancelButton;
    private View submitButton;

    @UiThread
    public ScreenshotTestActivity_ViewBinding(ScreenshotTestActivity screenshotTestActivity, View view) {
        this.target = screenshotTestActivity;
        // A missing view throws here, and the quoted description names the field and method in
        // that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_check, "field 'mImgCheck' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, so a layout change that swaps the view
        // type fails at bind time.
        screenshotTestActivity.mImgCheck = Utils.castView(findRequiredView, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        this.checkButton = findRequiredView;
        findRequiredView
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Each listener passes the clicked view so onViewClicked can branch on its
                        // id. The debouncing base class drops a tap that arrives while an earlier
                        // one is still being handled.
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
        // Views used only as fields are found and cast in one call and get no listener.
        screenshotTestActivity.mTvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        screenshotTestActivity.mTvCamera = Utils.findRequiredViewAsType(view, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
        screenshotTestActivity.mImgScreenshot = Utils.findRequiredViewAsType(view, R.id.img_screenshot, "field 'mImgScreenshot'", ImageView.class);
        screenshotTestActivity.mTvChangeTips = Utils.findRequiredViewAsType(view, R.id.tv_change_tips, "field 'mTvChangeTips'", TextView.class);
        // rl_rectify_person is both a field, whose visibility the activity toggles, and a click
        // target that opens the rectifier picker.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_rectify_person, "field 'mRlRectifyPerson' and method 'onViewClicked'");
        screenshotTestActivity.mRlRectifyPerson = Utils.castView(findRequiredView2, R.id.rl_rectify_person, "field 'mRlRectifyPerson'", RelativeLayout.class);
        this.rectifyPersonView = findRequiredView2;
        findRequiredView2
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
        screenshotTestActivity.mTvRectify = Utils.findRequiredViewAsType(view, R.id.tv_rectify, "field 'mTvRectify'", TextView.class);
        screenshotTestActivity.mTvCarbonCopy = Utils.findRequiredViewAsType(view, R.id.tv_carbon_copy, "field 'mTvCarbonCopy'", TextView.class);
        screenshotTestActivity.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        screenshotTestActivity.mTvQuestionSelectTitle = Utils.findRequiredViewAsType(view, R.id.tv_question_select_title, "field 'mTvQuestionSelectTitle'", TextView.class);
        screenshotTestActivity.mTvRectifyTitle = Utils.findRequiredViewAsType(view, R.id.tv_rectify_title, "field 'mTvRectifyTitle'", TextView.class);
        screenshotTestActivity.mTvCarbonCopyTitle = Utils.findRequiredViewAsType(view, R.id.tv_carbon_copy_title, "field 'mTvCarbonCopyTitle'", TextView.class);
        screenshotTestActivity.mEdEvaluationOpinion = Utils.findRequiredViewAsType(view, R.id.ed_evaluation_opinion, "field 'mEdEvaluationOpinion'", EditText.class);
        // rl_camera, rl_question_select, rl_carbon_copy, tv_cancel and tv_submit are bound for
        // clicks only and never stored on the activity.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_camera, "method 'onViewClicked'");
        this.cameraButton = findRequiredView3;
        findRequiredView3
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_question_select, "method 'onViewClicked'");
        this.questionSelectButton = findRequiredView4;
        findRequiredView4
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_carbon_copy, "method 'onViewClicked'");
        this.carbonCopyButton = findRequiredView5;
        findRequiredView5
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.cancelButton = findRequiredView6;
        findRequiredView6
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        this.submitButton = findRequiredView7;
        findRequiredView7
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        screenshotTestActivity.onViewClicked(view);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenshotTestActivity screenshotTestActivity = this.target;
        // A null target means unbind already ran, so execution falls through to the exception
        // below.
        if (screenshotTestActivity != null) {
            // The target is cleared first, so a repeated call is caught by the null check even if
            // a later line throws.
            this.target = null;
            screenshotTestActivity.mImgCheck = null;
            screenshotTestActivity.mTvStoreName = null;
            screenshotTestActivity.mTvCamera = null;
            screenshotTestActivity.mImgScreenshot = null;
            screenshotTestActivity.mTvChangeTips = null;
            screenshotTestActivity.mRlRectifyPerson = null;
            screenshotTestActivity.mTvRectify = null;
            screenshotTestActivity.mTvCarbonCopy = null;
            screenshotTestActivity.mTvScore = null;
            screenshotTestActivity.mTvQuestionSelectTitle = null;
            screenshotTestActivity.mTvRectifyTitle = null;
            screenshotTestActivity.mTvCarbonCopyTitle = null;
            screenshotTestActivity.mEdEvaluationOpinion = null;
            // Removing each listener drops the anonymous class's reference to the activity.
            // Nulling the field then drops this binding's reference to the view.
            this.checkButton.setOnClickListener(null);
            this.checkButton = null;
            this.rectifyPersonView.setOnClickListener(null);
            this.rectifyPersonView = null;
            this.cameraButton.setOnClickListener(null);
            this.cameraButton = null;
            this.questionSelectButton.setOnClickListener(null);
            this.questionSelectButton = null;
            this.carbonCopyButton.setOnClickListener(null);
            this.carbonCopyButton = null;
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            this.submitButton.setOnClickListener(null);
            this.submitButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
