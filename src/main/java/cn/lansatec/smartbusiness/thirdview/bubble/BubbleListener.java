/*
 * Bubble dialog whose content is an inflated layout. Each direct child of the layout's root
 * becomes a menu item that reports its own index to the listener.
 */
package cn.lansatec.smartbusiness.thirdview.bubble;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xujiaji.happybubble.BubbleDialog;

import java.lang.ref.WeakReference;

/**
 * Bubble menu built from a layout whose children are the items; a tap reports the item's index.
 */
public class BubbleListener extends BubbleDialog {

    public interface BubbleItemClickListener {
        void onItemClick(int position);
    }

    public BubbleListener(WeakReference<? extends Activity> activity, int layoutRes, final BubbleItemClickListener listener) {
        super(activity.get());
        // Inflated without a parent, so the root's own layout params are not applied. The root
        // must be a ViewGroup or the cast fails.
        ViewGroup menu = (ViewGroup) LayoutInflater.from(activity.get()).inflate(layoutRes, null);
        // Only direct children get listeners; for a root with three children, the taps report 0, 1
        // and 2. Views nested deeper report nothing on their own.
        for (int i = 0; i < menu.getChildCount(); i++) {
            final int position = i;
            menu.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
        addContentView(menu);
    }
}
