// A small stand-in for chthai64's ViewBinderHelper, written for this app: remembers which rows'
// SwipeRevealLayouts are open, by row id, and restores that state when a recycled layout is bound.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    final Map<String, Boolean> states = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layout.helper = null;
        if (Boolean.TRUE.equals(states.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.helper = this;
        layout.id = id;
    }
}
