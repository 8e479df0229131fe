/*
 * Wraps a single boolean fixed at construction and read via isFlag.
 */
package cn.lansatec.smartbusiness.event;

public class BoolBox {
    boolean flag;

    public BoolBox(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
