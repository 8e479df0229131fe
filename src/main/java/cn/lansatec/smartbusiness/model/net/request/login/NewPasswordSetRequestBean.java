/*
 * Carries a password reset request: phone number, new password, its confirmation and corp code,
 * all set once by the constructor.
 */
package cn.lansatec.smartbusiness.model.net.request.login;

public class NewPasswordSetRequestBean {

    private String phoneNumber;
    private String newPassword;
    private String confirmPassword;
    private String corpCode;

    public NewPasswordSetRequestBean(String phoneNumber, String newPassword, String confirmPassword, String corpCode) {
        this.phoneNumber = phoneNumber;
        this.newPassword = newPassword;
        // Both password values are stored as given; nothing here checks that they match.
        this.confirmPassword = confirmPassword;
        this.corpCode = corpCode;
    }
}
