/*
 * Carries a phone number, the SMS code to verify and a corp code, set only through the
 * constructor, with no getters.
 */
package cn.lansatec.smartbusiness.model.net.request.login;

public class VerifySmsCodeRequestBean {

    private String phoneNumber;
    private String code;
    private String corpCode;

    public VerifySmsCodeRequestBean(String phoneNumber, String code, String corpCode) {
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.corpCode = corpCode;
    }
}
