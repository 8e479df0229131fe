package cn.lansatec.smartbusiness.thirdview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView nested in another vertical list: it does not scroll on its own, so the outer list
 * scrolls it with the rest.
 */
public class VerticalScrollRecyclerView extends RecyclerView {
    public VerticalScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
