/*
 * Bottom-sheet PopupWindow listing male, female and cancel. Each item dismisses the sheet, and
 * only the two sex items report their label to the listener. getAnchorView gives the activity's
 * decor view to show the sheet over.
 */
package cn.lansatec.smartbusiness.thirdview.wheel;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;

/**
 * Bottom sheet offering male, female and cancel; a pick reports the shown text.
 */
public class SexPickerDialog extends PopupWindow {
    private final Activity activity;
    private SexSelectListener listener;

    public interface SexSelectListener {
        void onSexSelected(String sex);
    }

    public SexPickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The listener receives the localised label, not a code, so what it gets depends on the
        // current language.
        addItem(content, activity.getString(R.string.male), true);
        addItem(content, activity.getString(R.string.female), true);
        addItem(content, activity.getString(R.string.cancel), false);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Adds one full-width item; pick is false for cancel, which only closes the sheet.
     */
    private void addItem(LinearLayout content, final String text, final boolean pick) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs after the sheet has closed.
                dismiss();
                if (pick && listener != null) {
                    listener.onSexSelected(text);
                }
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The window the sheet is shown over. */
    public View getAnchorView() {
        return activity.getWindow().getDecorView();
    }

    public void setOnSexSelectListener(SexSelectListener listener) {
        this.listener = listener;
    }
}
