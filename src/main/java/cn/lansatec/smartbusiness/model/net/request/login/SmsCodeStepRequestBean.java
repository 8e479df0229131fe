/*
 * Carries an SMS-code step request made of a step type, phone number and corp code; unlike the
 * other login beans it has getters and setters, so values set by the constructor can be changed
 * later.
 */
package cn.lansatec.smartbusiness.model.net.request.login;

public class SmsCodeStepRequestBean {

    private String stepType;
    private String phoneNumber;
    private String corpCode;

    /**
     * Arguments are stored as given, and null is accepted for any of them.
     */
    public SmsCodeStepRequestBean(String stepType, String phoneNumber, String corpCode) {
        this.stepType = stepType;
        this.phoneNumber = phoneNumber;
        this.corpCode = corpCode;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStepType() {
        return stepType;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStepType(String stepType) {
        this.stepType = stepType;
    }
}
