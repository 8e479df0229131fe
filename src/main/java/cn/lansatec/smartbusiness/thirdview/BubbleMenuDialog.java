/*
 * One-item bubble dialog: a styled TextView showing the delete string is its only content, and
 * tapping it runs the given listener.
 */
package cn.lansatec.smartbusiness.thirdview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xujiaji.happybubble.BubbleDialog;

import cn.lansatec.smartbusiness.R;

/**
 * Bubble menu with one item; tapping it runs the listener.
 */
public class BubbleMenuDialog extends BubbleDialog {
    public BubbleMenuDialog(Context context, View.OnClickListener listener) {
        super(context);
        // The four-argument constructor applies R.style.MenuItem as the view's default style,
        // without a theme attribute.
        TextView item = new TextView(context, null, 0, R.style.MenuItem);
        item.setText(R.string.delete);
        item.setOnClickListener(listener);
        addContentView(item);
    }
}
