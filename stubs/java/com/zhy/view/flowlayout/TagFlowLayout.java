// A small stand-in for hongyangAndroid's TagFlowLayout, written for this app: a FlowLayout filled
// from a TagAdapter that reports taps on its tags.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // The adapter's view is added bare; the library wraps each tag in a checkable TagView
            // and tracks selection, which this stub leaves out.
            addView(tag);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
