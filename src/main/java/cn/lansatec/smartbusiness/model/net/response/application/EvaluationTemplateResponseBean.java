/*
 * Parses one page of templates: data wraps the datas list, and each entry carries an id, a name
 * and a score.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

/**
 * A page of evaluation templates (evaluation/item/page).
 */
public class EvaluationTemplateResponseBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        /**
         * The extra layer means readers go through getData().getDatas(). Either step can be null
         * when the reply lacks it.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() { return datas; }

        public static class DatasBean {
            private String id;
            private String name;
            private int score;

            public String getId() { return id; }
            public String getName() { return name; }
            public int getScore() { return score; }
        }
    }
}
