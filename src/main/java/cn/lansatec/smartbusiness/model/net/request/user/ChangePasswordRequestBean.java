/*
 * Holds the old, new and confirmation passwords for one request body.
 */
package cn.lansatec.smartbusiness.model.net.request.user;

/**
 * Body of user/updatepassword; passwords AES-encrypted.
 */
public class ChangePasswordRequestBean {
    /**
     * The setters store values unchanged, so any encryption has to happen before they are called.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public void setOldPassword(String oldPassword) { this.oldPassword = oldPassword; }
    public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
    public void setConfirmPassword(String confirmPassword) { this.confirmPassword = confirmPassword; }
}
