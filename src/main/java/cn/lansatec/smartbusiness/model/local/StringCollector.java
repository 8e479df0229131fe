/*
 * Accumulates strings in an in-memory list and marks itself dirty on each add; clear empties the
 * list and resets the flag to false.
 */
package cn.lansatec.smartbusiness.model.local;

import java.util.ArrayList;
import java.util.List;

public class StringCollector {
    private List<String> items = new ArrayList<>();
    private boolean dirty = false;

    public void clear() {
        items.clear();
        dirty = false;
    }

    public List<String> getItems() {
        return items;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void addItem(String item) {
        items.add(item);
        dirty = true;
    }

}
