/*
 * Wraps a list of store ids as a request body. The caller's list reference is stored, so later
 * changes to that list show up in the body.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

/**
 * Body of jovision/device/channel/list.
 */
public class VideoDeviceRequestBean {
    private List<String> storeIds;

    public VideoDeviceRequestBean(List<String> storeIds) {
        this.storeIds = storeIds;
    }

}
