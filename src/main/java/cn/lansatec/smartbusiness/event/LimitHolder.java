/*
 * Holds one public int limit, set by the constructor and reassignable.
 */
package cn.lansatec.smartbusiness.event;

public class LimitHolder {
    public int limit;

    public LimitHolder(int limit) {
        this.limit = limit;
    }
}
