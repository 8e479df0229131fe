/*
 * Holds one public int; UserInfoManager posts it with value 1 on a profile mismatch.
 */
package cn.lansatec.smartbusiness.event;

public class IdHolder {
    public int value;

    public IdHolder(int value) {
        this.value = value;
    }
}
