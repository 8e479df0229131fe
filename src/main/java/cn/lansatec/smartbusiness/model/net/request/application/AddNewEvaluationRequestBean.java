/*
 * Carries the parameters for creating a new inspection sheet. They cover the device and store,
 * template, scores, status and type, the notification and reform targets, image URLs, and a nested
 * list of question entries. Each question entry holds a description, image URLs, a path and a
 * suggested fix. Setters and getters pass the same references in and out, so the question list is
 * shared with whoever set it. orgPath starts as an empty string, while every other reference field
 * starts null and every int field starts at 0.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

/**
 * @ClassName: AddNewEvaluationRequestBean
 * @Description: 新增巡检单请求参数
 */
public class AddNewEvaluationRequestBean {
    private String deviceId;
    /**
     * A single string, not a list, even though it is meant for several images.
     */
    private String imageUrls; //巡检单图片集合
    /**
     * Starts empty rather than null, so a bean whose setOrgPath is never called still sends a
     * non-null value; calling setOrgPath(null) removes that guarantee.
     */
    private String orgPath = "";
    /**
     * Nothing here ties this count to the size of evaluationQuestionList, so the caller must keep
     * the two in step.
     */
    private int questionCount; //巡检问题数
    private String recipients; //通知人
    private String reformUserId;
    private String remark; //巡检单备注
    private int status; //巡检单状态
    private String storeId;
    /**
     * Kept separately from testScore below; the class computes neither from the other.
     */
    private int sumScore; //巡检次总得分
    private String templateId; //巡检表模板id
    private String testSuggestion; //巡检单总体建议
    /**
     * Null until set, and stored by reference.
     */
    private List<EvaluationQuestionListBean> evaluationQuestionList; //巡检表问题列表
    private int testScore;
    private int testType; //巡检单类型

    public String getDeviceId() {
        return deviceId;
    }

    public List<EvaluationQuestionListBean> getEvaluationQuestionList() {
        return evaluationQuestionList;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getReformUserId() {
        return reformUserId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getSumScore() {
        return sumScore;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getTestScore() {
        return testScore;
    }

    public String getTestSuggestion() {
        return testSuggestion;
    }

    public int getTestType() {
        return testType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEvaluationQuestionList(List<EvaluationQuestionListBean> evaluationQuestionList) {
        this.evaluationQuestionList = evaluationQuestionList;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public void setReformUserId(String reformUserId) {
        this.reformUserId = reformUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    /**
     * Stores the argument into templateId, the field that getTemplateId returns.
     */
    public void setTemplateId(String templeteId) {
        this.templateId = templeteId;
    }

    public void setTestScore(int testScore) {
        this.testScore = testScore;
    }

    public void setTestSuggestion(String testSuggestion) {
        this.testSuggestion = testSuggestion;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    /**
     * One question on the sheet; all four fields are strings that stay null until set.
     */
    public static class EvaluationQuestionListBean {
        private String questionDesc; //巡检问题备注
        /**
         * A single string like the sheet-level imageUrls, not a list.
         */
        private String questionImageUrls; //巡检问题截图
        private String questionPath;
        private String questionSuggestion; //巡检问题建议解决措施

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String getQuestionImageUrls() {
            return questionImageUrls;
        }

        public String getQuestionPath() {
            return questionPath;
        }

        public String getQuestionSuggestion() {
            return questionSuggestion;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public void setQuestionImageUrls(String questionImageUrls) {
            this.questionImageUrls = questionImageUrls;
        }

        public void setQuestionPath(String questionPath) {
            this.questionPath = questionPath;
        }

        public void setQuestionSuggestion(String questionSuggestion) {
            this.questionSuggestion = questionSuggestion;
        }
    }
}
