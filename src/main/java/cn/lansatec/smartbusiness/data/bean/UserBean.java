/*
 * Plain holder for one account record, with one getter and setter per field and no other logic; it
 * carries the login pair alongside profile fields such as name, job, head image URL and node.
 */
package cn.lansatec.smartbusiness.data.bean;

/**
 * greenDAO entity of a logged-in account (table USER_BEAN, see UserBeanDao).
 */
public class UserBean {

    /**
     * Boxed Long, so it can be null, while the other numeric and boolean fields default to 0 and
     * false.
     */
    private Long id;
    private String account;
    private String password;
    private boolean isEnterpriseMode;
    private String name;
    private String remark;
    private String alias;
    private int nodeType;
    private String birthday;
    private String nodeId;
    private String job;
    private String headUrl;
    private String nodeName;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    /**
     * The getter keeps the field's is-prefix, giving getIsEnterpriseMode rather than
     * isEnterpriseMode.
     */
    public boolean getIsEnterpriseMode() { return isEnterpriseMode; }
    public void setIsEnterpriseMode(boolean isEnterpriseMode) { this.isEnterpriseMode = isEnterpriseMode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public int getNodeType() { return nodeType; }
    public void setNodeType(int nodeType) { this.nodeType = nodeType; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getNodeId() { return nodeId; }
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }
    public String getJob() { return job; }
    public void setJob(String job) { this.job = job; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getNodeName() { return nodeName; }
    public void setNodeName(String nodeName) { this.nodeName = nodeName; }
}
