/*
 * Pairs a title, fixed at construction, with an on/off state that only setOn can change
 * afterwards.
 */
package cn.lansatec.smartbusiness.model.local;

/**
 * 设置选项
 */
public class NamedSwitch {
    private String title;
    private boolean on;

    public NamedSwitch(String title, boolean on) {
        this.title = title;
        this.on = on;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
