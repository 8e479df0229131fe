/*
 * Single bottom tab built in code: a vertical icon-and-title column fills the frame, and a red
 * badge floats above it near the icon. setSelected colours both the icon and the title, and
 * setUnreadCount drives the badge text and visibility.
 */
package cn.lansatec.smartbusiness.thirdview.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;

/**
 * One bottom tab: icon, title and an unread badge; tabId names the page it opens.
 */
public class BottomBarTab extends FrameLayout {
    private final int tabId;
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    public BottomBarTab(Context context, int iconRes, String text, int tabId) {
        super(context);
        this.tabId = tabId;
        // Sizes below are given in dp and multiplied by density; for example, at density 3 the
        // 24dp icon is 72px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        column.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(11);
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // A corner radius of half the 16dp badge height rounds the ends, giving a dot for one
        // digit and a pill for wider text.
        dot.setCornerRadius(8 * density);
        badge.setBackground(dot);
        badge.setMinWidth((int) (16 * density));
        badge.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL, the left margin shifts the badge 18dp right of centre, past the
        // 12dp half-width of the icon, so it sits at the icon's upper right.
        badgeParams.leftMargin = (int) (18 * density);
        badgeParams.topMargin = (int) (2 * density);
        addView(badge, badgeParams);
        // Applies the unselected grey to the icon and title, which have their default colours
        // until this call.
        setSelected(false);
    }

    public int getTabId() {
        return tabId;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected tabs use the app's primary colour; the icon is tinted through a colour filter
        // so any icon resource takes it.
        int color = selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY;
        icon.setColorFilter(color);
        title.setTextColor(color);
    }

    /** Shows count on the badge ("99+" above 99); 0 hides it. */
    public void setUnreadCount(int count) {
        // For example, 150 shows "99+" and 7 shows "7". Zero and negative counts hide the badge,
        // although the text is still set.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
