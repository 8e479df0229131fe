/*
 * Holds a code and display text that are fixed at construction, plus a checked state that
 * setChecked can change afterwards.
 */
package cn.lansatec.smartbusiness.model.local;

/**
 * 开关条目
 */
public class ToggleItem {
    private String code;
    private String text;
    private boolean checked;

    public ToggleItem(String code, String text, boolean checked) {
        this.code = code;
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
