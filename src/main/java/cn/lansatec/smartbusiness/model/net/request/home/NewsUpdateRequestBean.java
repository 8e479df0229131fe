/*
 * Bundles a list of ids with a single readStatus int and a userId string, all settable only
 * through setters. It has no toString override, so printing it gives Object's class-name-and-hash
 * form.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class NewsUpdateRequestBean {
    private List<String> ids;
    private int readStatus;
    private String userId;

    public List<String> getIds() {
        return ids;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
