/*
 * Wraps a single int set by the constructor and read through getValue.
 */
package cn.lansatec.smartbusiness.event;

public class CountHolder {
    int value;

    public CountHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
