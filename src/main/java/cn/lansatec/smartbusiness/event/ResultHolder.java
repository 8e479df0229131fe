/*
 * Carries a tag plus an optional title, message, code and item list filled by setters after
 * construction; the constructor keeps the tag but not the success flag.
 */
package cn.lansatec.smartbusiness.event;

import java.util.List;

public class ResultHolder {

    /**
     * The MainActivity default is always replaced by the constructor argument, so getTag returns
     * exactly what was passed, null included.
     */
    private String tag = "MainActivity";

    public ResultHolder(boolean success, String tag) {
        this.tag = tag;
    }

    private String title;
    private String message;
    private int code;

    private List<String> items;

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }
}
