/*
 * Adapts the one-item bubble menu to a weakly held activity, turning the item's click into a
 * BubbleActionCallback with no arguments.
 */
package cn.lansatec.smartbusiness.thirdview.bubble;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The one-item bubble menu for a weakly held activity, reporting through BubbleActionCallback.
 */
public class BubbleMenuDialog extends cn.lansatec.smartbusiness.thirdview.BubbleMenuDialog {

    public interface BubbleActionCallback {
        void onAction();
    }

    public BubbleMenuDialog(WeakReference<? extends Activity> activity, final BubbleActionCallback callback) {
        // The reference is resolved once here, so the dialog then holds the activity itself as its
        // context. The callback receives no view.
        super(activity.get(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction();
            }
        });
    }
}
