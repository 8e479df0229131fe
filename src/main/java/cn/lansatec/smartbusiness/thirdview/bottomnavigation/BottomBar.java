/*
 * Horizontal bar of equally wide tabs. addItem wires each tab's click to setCurrentItem with its
 * index, and setCurrentItem moves the selected state and notifies the optional listener: reselect
 * for the current tab, otherwise selected for the new tab and then unselected for the old one. The
 * listener sees tab ids, and for a new selection also the position.
 */
package cn.lansatec.smartbusiness.thirdview.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTabs; the first tab added starts selected.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0 to match addItem selecting the first tab; tabs must be added before any
     * selection call.
     */
    private int currentPosition;

    public interface OnTabSelectedListener {
        void onTabSelected(int tabId, int position);

        void onTabUnselected(int tabId);

        void onTabReselected(int tabId);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Captured before the add, so the first tab is 0, the second 1, and so on, and each click
        // listener keeps its own index.
        final int position = tabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Only the first tab starts selected; the others are set unselected explicitly.
        tab.setSelected(position == 0);
        tabs.add(tab);
        // Zero width with weight 1 shares the bar's width equally; for example, four tabs each get
        // a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public BottomBarTab getItem(int position) {
        return tabs.get(position);
    }

    /** Selects the tab at position, telling the listener as a tap does. */
    public void setCurrentItem(int position) {
        // Selecting the current tab changes nothing visually and only reports a reselect. Right
        // after setup, a call with 0 is therefore a reselect, not a selection.
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(tabs.get(position).getTabId());
            }
            return;
        }
        // Out-of-range positions throw from the list before any state changes.
        BottomBarTab previous = tabs.get(currentPosition);
        previous.setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (listener != null) {
            // The new tab is reported before the old one is unselected, so listeners see
            // onTabSelected first.
            listener.onTabSelected(tabs.get(position).getTabId(), position);
            listener.onTabUnselected(previous.getTabId());
        }
    }
}
