/*
 * Exposes chart data and localized labels to JavaScript running in an Android WebView. Native code
 * stores JSON strings through the plain setters, and page script reads them back through the
 * methods marked @JavascriptInterface. The label getters look up string resources through the
 * Context given to init, so init must run before script calls any of them. Each data getter
 * returns whatever string was last set, or null if its setter has not been called.
 */
package cn.lansatec.smartbusiness.model.local;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.lansatec.smartbusiness.R;

public class WebInterFace {
    /**
     * Set only by init; it stays null until then, and any resource-label getter called before that
     * throws a NullPointerException.
     */
    private Context context;

    private String mTimeAndSexJson;

    /**
     * The age fields are numbered from zero while their accessors are numbered from one: getAgeOne
     * and setAgeOne use age0, and so on up to getAgeFive and setAgeFive using age4.
     */
    private String age0;

    private String mVipAgeAndSexToTalJson;

    private String mAcqAgeAndSexToTalJson;

    /**
     * Only methods carrying this annotation can be called from page script; the setters lack it,
     * so script can read this data but not replace it.
     */
    @JavascriptInterface
    public String getAgeAndSexTotalJson() {
        return mAgeAndSexToTalJson;
    }

    @JavascriptInterface
    public String getAgeFive() {
        return age4;
    }

    @JavascriptInterface
    public String getAgeFour() {
        return age3;
    }

    @JavascriptInterface
    public String getTimeAndAgePeriodJson() {
        return mTimeAndAgePeriodJson;
    }

    /**
     * Script calls these getters on a thread owned by the WebView rather than the app's main
     * thread.
     */
    @JavascriptInterface
    public String getTimeAndSexJson() {
        return mTimeAndSexJson;
    }

    @JavascriptInterface
    public String getPeriodTimeToTalJson() {
        return mPeriodTimeToTalJson;
    }

    @JavascriptInterface
    public String getAgeOne() {
        return age0;
    }

    @JavascriptInterface
    public String getAgeThree() {
        return age2;
    }

    @JavascriptInterface
    public String getAgeTwo() {
        return age1;
    }

    private String age1;
    private String age2;

    private String mAgeAndSexToTalJson;
    private String mPeriodTimeToTalJson;

    private String age3;
    private String age4;

    private String mPieJson;
    @JavascriptInterface
    public String getPieJson() {
        return mPieJson;
    }

    private String mFlowStatisticJson;

    @JavascriptInterface
    public String getFlowStatisticTotalJson() {
        return mFlowStatisticJson;
    }

    /**
     * Resolves the text through the stored Context's resources, so labels in the page follow that
     * Context's language.
     */
    @JavascriptInterface
    public String getVipString() {
        return context.getString(R.string.vip);
    }

    @JavascriptInterface
    public String getWomanString() {
        return context.getString(R.string.woman);
    }

    @JavascriptInterface
    public String getManString() {
        return context.getString(R.string.man);
    }

    private String mVipFlowStoreSexJson;
    private String mAcqFlowStoreSexJson;
    @JavascriptInterface
    public String getVipFlowStoreSexJson() {
        return mVipFlowStoreSexJson;
    }

    @JavascriptInterface
    public String getAcqFlowStoreSexJson() {
        return mAcqFlowStoreSexJson;
    }

    private String mAcqFlowStoreJson;
    private String mFlowStoreJson;

    @JavascriptInterface
    public String getAllString() {
        return context.getString(R.string.all);
    }

    @JavascriptInterface
    public String getCustomerString() {
        return context.getString(R.string.customer);
    }

    @JavascriptInterface
    public String getAcqFlowStoreJson() {
        return mAcqFlowStoreJson;
    }

    @JavascriptInterface
    public String getFlowStoreJson() {
        return mFlowStoreJson;
    }

    @JavascriptInterface
    public String getFrequentTotalString() {
        return context.getString(R.string.frequent_total);
    }

    @JavascriptInterface
    public String getFrequentVisitorTotalString() {
        return context.getString(R.string.frequent_visitor_total);
    }


    @JavascriptInterface
    public String getAcqString() {
        return context.getString(R.string.acq);
    }

    @JavascriptInterface
    public String getAcqAgeAndSexToTalJson() {
        return mAcqAgeAndSexToTalJson;
    }

    @JavascriptInterface
    public String getVipAgeAndSexToTalJson() {
        return mVipAgeAndSexToTalJson;
    }


    /**
     * Writes mFlowStoreJson, which script reads through getFlowStoreJson.
     */
    public void setStoreFlowJson(String flowStoreJson) {
        mFlowStoreJson = flowStoreJson;
    }

    public void setAgeFive(String age) {
        this.age4 = age;
    }

    public void setAgeFour(String age) {
        this.age3 = age;
    }

    public void setAgeOne(String age) {
        this.age0 = age;

    }

    public void setAgeAndSexTotalJson(String json) {
        this.mAgeAndSexToTalJson = json;
    }

    public void setAgeThree(String age) {
        this.age2 = age;

    }

    public void setAgeTwo(String age) {
        this.age1 = age;
    }


    public void setPieJson(String pieJson) {
        this.mPieJson = pieJson;
    }

    public void setAcqAgeAndSexToTalJson(String mAcqAgeAndSexToTalJson) {
        this.mAcqAgeAndSexToTalJson = mAcqAgeAndSexToTalJson;
    }

    public void setAcqFlowStoreJson(String acqFlowStoreJson) {
        this.mAcqFlowStoreJson = acqFlowStoreJson;
    }

    public void setAcqFlowStoreSexJson(String json) {
        mAcqFlowStoreSexJson = json;
    }

    /**
     * Writes mFlowStatisticJson, which script reads through getFlowStatisticTotalJson.
     */
    public void setFlowStatisticTotalJson(String json) {
        mFlowStatisticJson = json;
    }

    public void setPeriodTimeToTalJson(String json) {
        mPeriodTimeToTalJson = json;
    }

    public void setTimeAndSexJson(String json) {
        mTimeAndSexJson = json;
    }

    public void setTimeAndAgePeriodJson(String json) {
        mTimeAndAgePeriodJson = json;
    }

    public void setVipFlowStoreSexJson(String mVipFlowStoreSexJson) {
        this.mVipFlowStoreSexJson = mVipFlowStoreSexJson;
    }

    private String mTimeAndAgePeriodJson;

    public void setVipAgeAndSexToTalJson(String mVipAgeAndSexToTalJson) {
        this.mVipAgeAndSexToTalJson = mVipAgeAndSexToTalJson;
    }

    /**
     * Must be called before script reads any label; the Context reference is held until init is
     * called again.
     */
    public void init(Context context) {
        this.context = context;
    }
}
