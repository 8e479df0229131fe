/*
 * Parses one reply that holds two lists under data: the organisations and the stores, each
 * identified by nodeId and nodeName. OrgsBean adds a code and a flag for the current organisation.
 * StoresBean adds the parent's name and a path.
 */
package cn.lansatec.smartbusiness.model.net.response.home;

import java.util.List;

/**
 * The user's orgs and stores (user/orgstore/query).
 */
public class StoreListResponseBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private List<OrgsBean> orgs;
        private List<StoresBean> stores;

        public List<OrgsBean> getOrgs() { return orgs; }
        public List<StoresBean> getStores() { return stores; }

        public static class OrgsBean {
            /**
             * A primitive boolean, so it reads false unless the reply sets it. Nothing here checks
             * that only one org is current.
             */
            private boolean currentOrg;
            private String code;
            private String nodeId;
            private String nodeName;

            public boolean isCurrentOrg() { return currentOrg; }
            public String getCode() { return code; }
            public String getNodeId() { return nodeId; }
            public String getNodeName() { return nodeName; }
        }

        public static class StoresBean {
            private String nodeId;
            private String nodeName;
            private String parentName;
            /**
             * Holds the store's path string as received; it is not parsed here.
             */
            private String path;

            public String getNodeId() { return nodeId; }
            public String getNodeName() { return nodeName; }
            public String getParentName() { return parentName; }
            public String getPath() { return path; }
        }
    }
}
