/*
 * Pairs a label, fixed at construction, with an enabled flag that callers can flip later through
 * setEnabled.
 */
package cn.lansatec.smartbusiness.model.local;

/**
 * 开关条目
 */
public class NamedFlag {
    private String label;
    private boolean enabled;

    public NamedFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
