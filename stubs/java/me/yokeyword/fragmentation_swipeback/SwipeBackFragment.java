// A small stand-in for Fragmentation's SwipeBackFragment, written for this app. It adds no
// edge-swipe gesture: attachToSwipeBack hands the fragment's view back as it is.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    public View attachToSwipeBack(View view) {
        return view;
    }
}
