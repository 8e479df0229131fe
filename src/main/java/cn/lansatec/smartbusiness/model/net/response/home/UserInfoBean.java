/*
 * Holds a status envelope around a single DataBean that carries one record's identity, contact,
 * organisation-node and level values, plus a list of RecogImgBean entries that each pair an id
 * with a face URL. Data moves only through getter and setter pairs, and no method reads another
 * field, so nothing is computed, validated or kept in sync. Object fields, the list included, stay
 * null until set and are shared by reference rather than copied.
 */
package cn.lansatec.smartbusiness.model.net.response.home;

import java.util.List;

public class UserInfoBean {

    private String code;
    /**
     * Null until setData runs. A chained read such as getData().getName() needs a null check
     * first, or it throws a NullPointerException.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String alias;
        /**
         * Kept as an unparsed String, so its format is whatever the setter was given. createTime
         * and lastUpdateTime, by contrast, are longs that default to 0.
         */
        private String birthday;
        private String companyId;
        private long createTime;
        private String createUserId;
        private String email;
        /**
         * This faceUrl sits beside the separate recogImg list, and no code here copies one into
         * the other, so the two can hold different URLs or one can be null while the other is set.
         */
        private String faceUrl;
        private String id;
        private long lastUpdateTime;
        private String lastUpdateUserId;
        private String name;
        private String nodeId;
        private String nodeName;
        /**
         * nodeType, platformUserId, sex, userLevel and userType are ints that default to 0, so an
         * unset value cannot be told apart from a stored 0. platformUserId is an int while every
         * other id field is a String.
         */
        private int nodeType;
        private String organizationId;
        private String platPersonId;
        private int platformUserId;
        private String position;
        private String remark;
        private int sex;
        private String telPhone;
        private String userCode;
        private int userLevel;
        private int userType;
        /**
         * Null until setRecogImg is called. Its accessors come after all the other setters but
         * behave the same way, returning the stored list by reference.
         */
        private List<RecogImgBean> recogImg;

        public String getAlias() {
            return alias;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCompanyId() {
            return companyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getEmail() {
            return email;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getId() {
            return id;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public String getName() {
            return name;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public int getNodeType() {
            return nodeType;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public String getPlatPersonId() {
            return platPersonId;
        }

        public int getPlatformUserId() {
            return platformUserId;
        }

        public String getPosition() {
            return position;
        }

        public String getRemark() {
            return remark;
        }

        public int getSex() {
            return sex;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public String getUserCode() {
            return userCode;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public int getUserType() {
            return userType;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public void setPlatPersonId(String platPersonId) {
            this.platPersonId = platPersonId;
        }

        public void setPlatformUserId(int platformUserId) {
            this.platformUserId = platformUserId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public List<RecogImgBean> getRecogImg() {
            return recogImg;
        }

        public void setRecogImg(List<RecogImgBean> recogImg) {
            this.recogImg = recogImg;
        }

        /**
         * Holds only an id and a face URL, both null until set. No link is kept to the enclosing
         * DataBean, so an entry does not know which record's list it belongs to.
         */
        public static class RecogImgBean {

            private String faceUrl;
            private String id;

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getId() {
                return id;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
