/*
 * Models a reply that lists NVR groupings as a three-level tree. The envelope holds a list of
 * DataBean; each DataBean holds org and mac details plus a list of NvrsBean; each NvrsBean holds
 * connection details plus a list of ChannelsBean. All classes are mutable holders with no logic,
 * so any list at any level can be null or empty, and nothing keeps the stored counts in step with
 * the list sizes. Readers iterate getData(), then getNvrs(), then getChannels(), checking each for
 * null.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

public class NvrChannelListResponseBean {

    private String code;
    private String message;
    /**
     * A stored flag that is set independently of code.
     */
    private boolean success;
    /**
     * A list of groupings, unlike the single DataBean in NvrChannelResponseBean.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One grouping, with an id, an org id and name, and a mac string. nvrs stays null until it is
     * set.
     */
    public static class DataBean {

        private String id;
        private String mac;
        private String orgId;
        private String orgName;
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
         * One NVR. nvrIp and nvrPort are both Strings, so building an address means joining them
         * as text or parsing the port first.
         */
        public static class NvrsBean {

            /**
             * Stored independently of channels, so channelCount can differ from channels.size().
             * Take the count from the list when iterating.
             */
            private int channelCount;
            private String edgeId;
            private String id;
            private String nvrIp;
            private String nvrName;
            private String nvrPort;
            /**
             * username and password are plain Strings that their getters return unchanged.
             * toString is not overridden, so printing the object shows the class name and hash,
             * not these values.
             */
            private String password;
            private String username;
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
             * One channel. nvrId holds a parent NVR id as a String, and nothing here checks it
             * against the enclosing NvrsBean's id.
             */
            public static class ChannelsBean {

                private String channelIp;
                private String channelName;
                /**
                 * The state is a String, not an int code like the status fields of device records,
                 * so compare it as text.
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
