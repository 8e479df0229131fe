/*
 * Builds and shows a centered confirmation popup from a caller-supplied layout and reports the
 * user's choice through ConfirmCallback. Either button dismisses the popup after its callback
 * runs.
 */
package cn.lansatec.smartbusiness.util.common;

import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.FloatingPopup;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

public class DialogHelper {

    /**
     * The layout given by layoutId must contain tv_dialog_tips, tv_sure and tv_cancel, because the
     * lookups below are used without null checks. callback may be null, in which case the buttons
     * only dismiss the popup.
     */
    public static void showConfirmDialog(final BaseActivity activity, String tips, @LayoutRes int layoutId, String sureTips, @ColorRes int colorId, final ConfirmCallback callback) {
        final FloatingPopup popup = new FloatingPopup(activity);
        View popupView = LayoutInflater.from(activity).inflate(layoutId, null);
        popup.setContentView(popupView);
        popup.setOutsideTouchable(false);

        TextView tvDialogTips = popupView.findViewById(R.id.tv_dialog_tips);
        tvDialogTips.setText(tips);

        TextView sure = popupView.findViewById(R.id.tv_sure);
        TextView cancel = popupView.findViewById(R.id.tv_cancel);
        sure.setText(sureTips);
        sure.setTextColor(ContextCompat.getColor(activity, colorId));

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Divides before multiplying, so a 1080-pixel-wide screen gives 216 * 4 = 864 pixels.
        popup.setWidth(width / 5 * 4);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        popup.update();

        // Listeners are attached after the popup is shown, and each one runs the callback before
        // calling dismiss.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }

                popup.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }

                popup.dismiss();
            }
        });
    }

    /**
     * onConfirm follows a tap on tv_sure and onCancel follows a tap on tv_cancel.
     */
    public interface ConfirmCallback {

        void onConfirm();

        void onCancel();

    }
}
