/*
 * Stores only the index; the tag argument is accepted but not kept.
 */
package cn.lansatec.smartbusiness.event;

public class IndexHolder {
    public int index;

    public IndexHolder(int tag, int index) {
        this.index = index;
    }
}
