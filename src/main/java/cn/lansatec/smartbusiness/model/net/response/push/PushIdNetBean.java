/*
 * Holds a response envelope of code, message and success flag wrapped around one DataBean, a flat
 * record of seventeen fields mixing strings, ints and one long. The accessors only store and
 * return values, with no parsing or range checks, so what a caller reads is exactly what was last
 * set. A null data means the record is absent, and every int field reads 0 until set.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

public class PushIdNetBean {

    private String code;
    /**
     * A single object, not a list, so at most one record travels in each envelope.
     */
    private DataBean data;
    private String message;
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
     * Static nested, so it needs no enclosing PushIdNetBean instance to be built.
     */
    public static class DataBean {

        /**
         * alarmDate is an int while alarmTime is a long, so alarmDate holds at most 2,147,483,647
         * and alarmTime takes values far past that.
         */
        private int alarmDate;
        private String alarmId;
        private long alarmTime;
        private String captureUrl;
        private String deviceId;
        private String deviceName;
        private String faceId;
        private String faceUrl;
        /**
         * isSelf, libType and sex are plain ints with no set of allowed values enforced here; any
         * int, including 0 when unset, is accepted and returned.
         */
        private int isSelf;
        private String label;
        private String libId;
        private int libType;
        private String name;
        private String personId;
        private String recgId;
        /**
         * Kept as a String, so comparing or sorting scores needs the caller to parse it first,
         * e.g. Double.parseDouble turns "87" into 87.0, while a null score makes that call throw
         * NullPointerException and a non-numeric one throws NumberFormatException.
         */
        private String score;
        private int sex;

        public int getAlarmDate() {
            return alarmDate;
        }

        public String getAlarmId() {
            return alarmId;
        }

        public long getAlarmTime() {
            return alarmTime;
        }

        public String getCaptureUrl() {
            return captureUrl;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getFaceId() {
            return faceId;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public String getLabel() {
            return label;
        }

        public String getLibId() {
            return libId;
        }

        public int getLibType() {
            return libType;
        }

        public String getName() {
            return name;
        }

        public String getPersonId() {
            return personId;
        }

        public String getRecgId() {
            return recgId;
        }

        public String getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public void setAlarmDate(int alarmDate) {
            this.alarmDate = alarmDate;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }

        public void setAlarmTime(long alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setCaptureUrl(String captureUrl) {
            this.captureUrl = captureUrl;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLibId(String libId) {
            this.libId = libId;
        }

        public void setLibType(int libType) {
            this.libType = libType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setRecgId(String recgId) {
            this.recgId = recgId;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
