/*
 * Mutable bean for one account's login state and role: account, alias, node name and type,
 * enterprise-mode and logged-in flags and a pending text, each behind a getter and setter.
 */
package cn.lansatec.smartbusiness.model.item;

public class AccountSettings {
    private String account;// 登录账号
    private String alias;// 别名
    private String nodeName;
    /**
     * Both flags default to false and nodeType to 0 until their setters run.
     */
    private boolean enterpriseMode;
    private boolean loggedIn;
    private int nodeType;
    private String pendingText;

    public String getAccount() {
        return account;
    }

    public boolean isEnterpriseMode() {
        return enterpriseMode;
    }

    public String getAlias() {
        return alias;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setEnterpriseMode(boolean enterpriseMode) {
        this.enterpriseMode = enterpriseMode;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }


    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getPendingText() {
        return pendingText;
    }

    public void setPendingText(String pendingText) {
        this.pendingText = pendingText;
    }

    /**
     * The argument is dropped; no field holds a pending index, and no getter reads one.
     */
    public void setPendingIndex(int pendingIndex){

    }
}
