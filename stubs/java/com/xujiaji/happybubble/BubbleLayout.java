// A small stand-in for happybubble's BubbleLayout, written for this app: a frame with a rounded
// white bubble background that holds a bubble dialog's content.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
    }
}
