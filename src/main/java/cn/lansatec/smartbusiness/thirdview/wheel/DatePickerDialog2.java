/*
 * Bottom-sheet PopupWindow with a confirm and cancel row above a DatePicker that cannot go past
 * today. Both buttons dismiss the sheet; confirm also reports the picked date to the listener as
 * strings. getAnchorView gives callers the activity's decor view to show the sheet over.
 */
package cn.lansatec.smartbusiness.thirdview.wheel;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

import cn.lansatec.smartbusiness.R;

/**
 * Bottom sheet with a date picker; confirming reports year, month (1-12) and day as digits.
 */
public class DatePickerDialog2 extends PopupWindow {
    private final Activity activity;
    private DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(String year, String month, String day);
    }

    public DatePickerDialog2(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        final DatePicker picker = new DatePicker(activity);
        // Caps the picker at the current moment, so future dates cannot be chosen.
        picker.setMaxDate(System.currentTimeMillis());
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(createButton(R.string.cancel, null), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Passing the picker marks this as the confirm button; cancel gets null and only
        // dismisses.
        buttons.addView(createButton(R.string.confirm, picker), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Added before the picker, so the buttons appear above it.
        content.addView(buttons);
        content.addView(picker);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, together with the background drawable below, lets back and outside touches
        // dismiss the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds one button; a null picker means cancel, and a non-null picker makes the button report
     * the date.
     */
    private TextView createButton(int textRes, final DatePicker picker) {
        TextView button = new TextView(activity);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting, so the listener runs with the sheet already closed.
                dismiss();
                if (picker != null && listener != null) {
                    // DatePicker months are 0-based, hence the +1. Month and day are zero-padded,
                    // so month index 2 and day 5 become "03" and "05". Locale.US keeps ASCII
                    // digits.
                    listener.onDateSelected(String.valueOf(picker.getYear()),
                            String.format(Locale.US, "%02d", picker.getMonth() + 1),
                            String.format(Locale.US, "%02d", picker.getDayOfMonth()));
                }
            }
        });
        return button;
    }

    /** The window the sheet is shown over. */
    public View getAnchorView() {
        return activity.getWindow().getDecorView();
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
