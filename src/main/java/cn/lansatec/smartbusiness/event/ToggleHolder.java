/*
 * Holds one public boolean, set by the constructor and reassignable.
 */
package cn.lansatec.smartbusiness.event;

public class ToggleHolder {
    public boolean enabled;

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
