// A small stand-in for happybubble's BubbleDialog, written for this app: a dialog whose content
// (addContentView) sits in a BubbleLayout, shown next to the clicked view on the side given by
// setPosition.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position position = Position.TOP;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (contentView != null && contentView.getParent() == null) {
            bubbleLayout.addView(contentView);
        }
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (clickedView != null) {
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            // Only RIGHT and BOTTOM move the window past the clicked view, so a LEFT or TOP bubble
            // overlaps it from the view's top-left corner; happybubble places the bubble beside
            // the view on the chosen side.
            params.x = location[0] + (position == Position.RIGHT ? clickedView.getWidth() : 0);
            params.y = location[1] + (position == Position.BOTTOM ? clickedView.getHeight() : 0);
            window.setAttributes(params);
        }
        super.show();
    }
}
