/*
 * Parses a reply listing, per store, when the person was last seen there, a capture image address,
 * a library type and the store's name.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

/**
 * Cross-store statistics of a person: one row per store crossed.
 */
public class LatentDetailBean {
    private String code;
    private List<LatentDetailData> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<LatentDetailData> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class LatentDetailData {
        private long lastCrossTime;
        private String captureUrl;
        /**
         * A boxed Integer, unlike the other numbers, so it can be null. Unboxing it into an int
         * without a null check throws NullPointerException.
         */
        private Integer libType;
        private String storeName;

        public long getLastCrossTime() { return lastCrossTime; }
        public String getCaptureUrl() { return captureUrl; }
        public Integer getLibType() { return libType; }
        public String getStoreName() { return storeName; }
    }
}
