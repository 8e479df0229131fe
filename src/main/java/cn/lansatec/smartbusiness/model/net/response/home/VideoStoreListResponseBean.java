/*
 * Parses one page of stores: data wraps the datas list, and each entry gives a store's id, its
 * name and its parent's name.
 */
package cn.lansatec.smartbusiness.model.net.response.home;

import java.util.List;

/**
 * A page of stores (app/stores/page).
 */
public class VideoStoreListResponseBean {
    private String code;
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

        /**
         * getData() or getDatas() may return null when the reply lacks them, so check both before
         * iterating.
         */
        public static class DatasBean {
            private String id;
            private String storeName;
            private String parentName;

            public String getId() { return id; }
            public String getStoreName() { return storeName; }
            public String getParentName() { return parentName; }
        }
    }
}
