/*
 * Holds the enterprise login form values and the remember-password choice. LoginManager stores
 * them as Gson JSON under the enterprise input cache key and reads them back into this type.
 */
package cn.lansatec.smartbusiness.login.bean;

public class EnterpriseInfo {
    /**
     * Gson maps these field names to the JSON keys, so renaming a field stops existing caches from
     * filling it on read.
     */
    private String userName;
    private String enterpriseName;
    private String password;
    private boolean rememberPassword;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public boolean getRememberPassword() {
        return rememberPassword;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }
}
