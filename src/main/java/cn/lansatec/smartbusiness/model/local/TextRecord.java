/*
 * Text record with a key, title, summary and optional detail, all set only through its two
 * constructors and read through getters.
 */
package cn.lansatec.smartbusiness.model.local;

public class TextRecord {
    private String key;
    private String summary;
    private String detail;
    private String title;

    /**
     * Leaves detail null; the arguments come in the order summary then title, the reverse of the
     * four-argument constructor.
     */
    public TextRecord(String key, String summary, String title) {
        this.key = key;
        this.title = title;
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getDetail() {
        return detail;
    }

    public String getSummary() {
        return summary;
    }

    public TextRecord(String key, String title, String summary, String detail) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.detail = detail;
    }
}
