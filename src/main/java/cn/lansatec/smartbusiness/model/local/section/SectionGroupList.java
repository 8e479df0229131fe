/*
 * Holds a list of groups in two levels: SectionGroupList owns SectionGroup entries, and each
 * SectionGroup owns SectionGroupChild entries with label, content and detail text. Every accessor
 * stores and returns the same reference, with no copying or null checks. A list that was never set
 * stays null, so callers must guard before iterating.
 */
package cn.lansatec.smartbusiness.model.local.section;

import java.util.List;

public class SectionGroupList {
    /**
     * Package-private, so classes in this package can read or replace the list without going
     * through the accessors.
     */
    List<SectionGroup> items;

    public List<SectionGroup> getItems() {
        return items;
    }

    public void setItems(List<SectionGroup> items) {
        this.items = items;
    }

    /**
     * One group: a name, code and remark, plus its child rows; each field stays null until its
     * setter runs.
     */
    public static class SectionGroup {
        public void setExpanded(boolean expanded) {
        }

        private String name;//名称
        private String code;
        private String remark;
        /**
         * Stored as given; a caller that keeps the list and changes it later also changes what
         * this group returns.
         */
        private List<SectionGroupChild> children;

        public void setChildren(List<SectionGroupChild> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<SectionGroupChild> getChildren() {
            return children;
        }

        public String getRemark() {
            return remark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * A leaf row inside a group, carrying three independent strings that default to null.
         */
        public static class SectionGroupChild {
            private String label;
            private String content;
            private String detail;

            public String getLabel() {
                return label;
            }

            public String getContent() {
                return content;
            }

            public String getDetail() {
                return detail;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
