/*
 * Parses a flat list of template items in which parentId, level and path link each row into a
 * tree. The list itself has no nesting, so any hierarchy has to be rebuilt from these fields.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

/**
 * The question tree of a template (evaluation/item/get).
 */
public class EvaluationChildTemplateResponseBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private String id;
        /**
         * Links a row to its parent row's id; nesting exists only through this field and level.
         */
        private String parentId;
        private String name;
        private int level;
        private int score;
        private String path;

        public String getId() { return id; }
        public String getParentId() { return parentId; }
        public String getName() { return name; }
        public int getLevel() { return level; }
        public int getScore() { return score; }
        public String getPath() { return path; }
    }
}
