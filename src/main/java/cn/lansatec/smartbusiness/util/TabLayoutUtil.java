package cn.lansatec.smartbusiness.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Spacing of a TabLayout's tab views, which sit in the layout's first child (the tab strip).
 */
public class TabLayoutUtil {

    /** Left and right margins, in dp, of every tab; the indicator follows the tab width. */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = dp(tabs, leftDip);
        int right = dp(tabs, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /** Left and right padding, in dp, of every tab. */
    public static void setTabPadding(TabLayout tabs, int leftDip, int rightDip) {
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(dp(tabs, leftDip), child.getPaddingTop(), dp(tabs, rightDip), child.getPaddingBottom());
        }
    }

    private static int dp(View view, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, view.getResources().getDisplayMetrics());
    }
}
