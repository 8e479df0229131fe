/*
 * Response bean listing the org or store nodes a user belongs to: data is a plain list of nodes,
 * each with an id, a display name and an integer nodeType. It is read only through getters.
 */
package cn.lansatec.smartbusiness.model.net.response.user;

import java.util.List;

/**
 * The nodes (orgs/stores) of the user (app/user/orgstore).
 */
public class UserOrgBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private String nodeId;
        private String nodeName;
        /**
         * Kept as the raw integer from the response and not mapped to any enum here.
         */
        private int nodeType;

        public String getNodeId() { return nodeId; }
        public String getNodeName() { return nodeName; }
        public int getNodeType() { return nodeType; }
    }
}
