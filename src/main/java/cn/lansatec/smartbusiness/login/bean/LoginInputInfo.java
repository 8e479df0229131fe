package cn.lansatec.smartbusiness.login.bean;

/**
 * Stored as Gson JSON under LOGIN_INPUT_CACHE: the normal-mode login form when "remember" is set.
 */
public class LoginInputInfo {
    private String account;
    private String password;
    private boolean rememberPassword;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean isRememberPassword() { return rememberPassword; }
    public void setRememberPassword(boolean rememberPassword) { this.rememberPassword = rememberPassword; }
}
