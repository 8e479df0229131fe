/*
 * Parses one page of VIPs: data wraps the datas list, and each entry gives a VIP's id, name, code,
 * sex and face image address.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

/**
 * A page of VIPs (vip/bus/page).
 */
public class VipSearchBean {
    private String code;
    private PageDataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public PageDataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class PageDataBean {
        /**
         * Reach entries through getData().getDatas(). Each level can be null when the reply omits
         * it, so check both.
         */
        private List<DataBean> datas;

        public List<DataBean> getDatas() { return datas; }

        public static class DataBean {
            private String id;
            private String name;
            /**
             * The VIP's own code, separate from the reply code on the outer class.
             */
            private String code;
            private int sex;
            private String faceUrl;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getCode() { return code; }
            public int getSex() { return sex; }
            public String getFaceUrl() { return faceUrl; }
        }
    }
}
