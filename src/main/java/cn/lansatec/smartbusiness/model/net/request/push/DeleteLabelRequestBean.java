/*
 * Holds the ids to delete as a request body; ids stays null until setIds is called.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

import java.util.List;

/**
 * Body of person/interest/delete.
 */
public class DeleteLabelRequestBean {
    private List<String> ids;

    public void setIds(List<String> ids) { this.ids = ids; }
}
