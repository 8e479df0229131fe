/*
 * Models a reply carrying a single NVR grouping. The envelope holds one DataBean, which holds a
 * list of NvrsBean, each with its own list of ChannelsBean. The nested classes repeat the fields
 * of NvrChannelListResponseBean's types but are separate classes. Objects of one therefore cannot
 * be passed where the other's types are expected, and a field added to one must be added to the
 * other by hand. Every class is a plain holder; readers go getData(), then getNvrs(), then
 * getChannels(), checking each for null.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

public class NvrChannelResponseBean {

    private String code;
    /**
     * A single object rather than a list; it is null when unset.
     */
    private DataBean data;
    private String message;
    /**
     * A stored flag, not derived from code.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A grouping with an id, org details and a mac string. Nothing checks that orgName matches
     * orgId.
     */
    public static class DataBean {

        private String id;
        private String mac;
        private String orgId;
        private String orgName;
        /**
         * The NVRs under this grouping. The list is null when unset and can be empty.
         */
        private List<NvrsBean> nvrs;

        public String getId() {
            return id;
        }

        public String getMac() {
            return mac;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public List<NvrsBean> getNvrs() {
            return nvrs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setNvrs(List<NvrsBean> nvrs) {
            this.nvrs = nvrs;
        }

        /**
         * One NVR with its connection details. All fields are stored as set, with no format check
         * on nvrIp or nvrPort.
         */
        public static class NvrsBean {

            /**
             * channelCount is stored, not computed from channels, so the two can disagree.
             */
            private int channelCount;
            private String edgeId;
            private String id;
            private String nvrIp;
            private String nvrName;
            private String nvrPort;
            /**
             * The credentials are plain Strings with getters. With no toString override, printing
             * the object yields only the class name and hash.
             */
            private String password;
            private String username;
            /**
             * The channels of this NVR; null when unset.
             */
            private List<ChannelsBean> channels;

            public int getChannelCount() {
                return channelCount;
            }

            public String getEdgeId() {
                return edgeId;
            }

            public String getId() {
                return id;
            }

            public String getNvrIp() {
                return nvrIp;
            }

            public String getNvrName() {
                return nvrName;
            }

            public String getNvrPort() {
                return nvrPort;
            }

            public String getPassword() {
                return password;
            }

            public String getUsername() {
                return username;
            }

            public List<ChannelsBean> getChannels() {
                return channels;
            }

            public void setChannelCount(int channelCount) {
                this.channelCount = channelCount;
            }

            public void setEdgeId(String edgeId) {
                this.edgeId = edgeId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNvrIp(String nvrIp) {
                this.nvrIp = nvrIp;
            }

            public void setNvrName(String nvrName) {
                this.nvrName = nvrName;
            }

            public void setNvrPort(String nvrPort) {
                this.nvrPort = nvrPort;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setChannels(List<ChannelsBean> channels) {
                this.channels = channels;
            }

            /**
             * One channel. nvrId refers back to a parent NVR id, but nothing ties it to the
             * enclosing NvrsBean.
             */
            public static class ChannelsBean {

                private String channelIp;
                private String channelName;
                /**
                 * channelState is free text; compare it as a String, not as a number.
                 */
                private String channelState;
                private String id;
                private String nvrId;

                public String getChannelIp() {
                    return channelIp;
                }

                public String getChannelName() {
                    return channelName;
                }

                public String getChannelState() {
                    return channelState;
                }

                public String getId() {
                    return id;
                }

                public String getNvrId() {
                    return nvrId;
                }

                public void setChannelIp(String channelIp) {
                    this.channelIp = channelIp;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public void setChannelState(String channelState) {
                    this.channelState = channelState;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNvrId(String nvrId) {
                    this.nvrId = nvrId;
                }
            }
        }
    }
}
