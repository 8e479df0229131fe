/*
 * Groups report content as one summary entry plus a list of groups, where each group holds one
 * head entry and a list of child entries, all of type AccountSettings.
 */
package cn.lansatec.smartbusiness.model.local;

import cn.lansatec.smartbusiness.model.item.AccountSettings;
import java.util.List;

public class ReportData {
    private AccountSettings summary;
    private List<ReportGroup> groups;

    public void setSummary(AccountSettings overdue) {
        this.summary = overdue;
    }

    public AccountSettings getSummary() {
        return summary;
    }

    public List<ReportGroup> getGroups() {
        return groups;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getGroups.
     */
    public void setGroups(List<ReportGroup> groups) {
        this.groups = groups;
    }

    /**
     * Static nested class, so a group can be built and filled without any ReportData instance.
     */
    public static class ReportGroup {
        private AccountSettings item;
        private List<AccountSettings> children;

        public AccountSettings getItem() {
            return item;
        }

        public List<AccountSettings> getChildren() {
            return children;
        }

        public void setItem(AccountSettings item) {
            this.item = item;
        }

        public void setChildren(List<AccountSettings> children) {
            this.children = children;
        }
    }
}
