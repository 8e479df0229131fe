/*
 * Parses a reply that lists stores, each with its id, its name and a list of device channels.
 * DeviceChannel sits beside DataBean rather than inside it. Each channel carries a code, a name
 * and an online flag.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

/**
 * Jovision channels per store; onlineStatus "1" is online.
 */
public class NvrChannelsOfJovisionRespBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private String storeId;
        private String storeName;
        private List<DeviceChannel> deviceChannels;

        public String getStoreId() { return storeId; }
        public String getStoreName() { return storeName; }
        public List<DeviceChannel> getDeviceChannels() { return deviceChannels; }
    }

    public static class DeviceChannel {
        private String deviceChannelCode;
        private String name;
        /**
         * A String flag, so compare it with equals. Using == on Strings tests identity, not
         * content.
         */
        private String onlineStatus;

        public String getDeviceChannelCode() { return deviceChannelCode; }
        public String getName() { return name; }
        public String getOnlineStatus() { return onlineStatus; }
    }
}
