/*
 * Response bean for one page of users: a status code, message and success flag wrap a data object
 * whose datas list holds the users, and each user carries their own recognition images. There are
 * only getters and no setters or constructor, so the fields are filled reflectively, as a JSON
 * mapper does.
 */
package cn.lansatec.smartbusiness.model.net.response.user;

import java.util.List;

/**
 * A page of users (app/user/page).
 */
public class UserListBean {
    private String code;
    /**
     * Nothing but the deserializer assigns this, so it stays null when the JSON has no data
     * member, and callers must check it before calling getDatas().
     */
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() { return datas; }

        public static class DatasBean {
            private String id;
            private String name;
            private int sex;
            private String telPhone;
            private String position;
            private String birthday;
            private String faceUrl;
            /**
             * Beside the user's single faceUrl, a user may have several recognition images, each
             * with its own id and face URL. The list is null when the JSON omits it.
             */
            private List<RecogImgBean> recogImg;

            public String getId() { return id; }
            public String getName() { return name; }
            public int getSex() { return sex; }
            public String getTelPhone() { return telPhone; }
            public String getPosition() { return position; }
            public String getBirthday() { return birthday; }
            public String getFaceUrl() { return faceUrl; }
            public List<RecogImgBean> getRecogImg() { return recogImg; }

            public static class RecogImgBean {
                private String id;
                private String faceUrl;

                public String getId() { return id; }
                public String getFaceUrl() { return faceUrl; }
            }
        }
    }
}
