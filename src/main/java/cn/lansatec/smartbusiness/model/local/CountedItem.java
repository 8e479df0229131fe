/*
 * Pairs a label with a count and a limit, all three fixed at construction, plus a position that
 * starts at 0 and is the only value that can change afterwards.
 */
package cn.lansatec.smartbusiness.model.local;

/**
 * 计数条目
 */
public class CountedItem {

    private String label;
    private int count;
    private int limit;
    private int position = 0;

    public CountedItem(String label, int count, int limit) {
        this.label = label;
        this.count = count;
        this.limit = limit;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
