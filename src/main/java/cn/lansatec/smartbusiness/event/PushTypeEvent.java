package cn.lansatec.smartbusiness.event;

/**
 * Posted when a push list's notices are read; carries the push type (2, 3, 4 or 5).
 */
public class PushTypeEvent {
    public final int type;

    public PushTypeEvent(int type) {
        this.type = type;
    }
}
