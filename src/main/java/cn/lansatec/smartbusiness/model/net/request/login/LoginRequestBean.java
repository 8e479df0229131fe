/*
 * Carries a login request's user name, password and corp code, all set only through the
 * constructor, with no getters.
 */
package cn.lansatec.smartbusiness.model.net.request.login;

public class LoginRequestBean {

    private String userName;
    private String password;
    private String corpCode;

    public LoginRequestBean(String userName, String password, String corpCode) {
        this.userName = userName;
        this.password = password;
        this.corpCode = corpCode;
    }
}
