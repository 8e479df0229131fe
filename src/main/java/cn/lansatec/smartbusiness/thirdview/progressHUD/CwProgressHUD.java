/*
 * Builder-style progress dialog. create builds a Dialog holding a rounded dark panel with a
 * platform spinner and a white label. The setters return this for chaining before show, and show,
 * isShowing and dismiss pass through to the Dialog.
 */
package cn.lansatec.smartbusiness.thirdview.progressHUD;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Blocking progress dialog: a spinner with a label over a dimmed window.
 */
public class CwProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView labelView;

    private CwProgressHUD(Context context) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 20dp of padding, converted to pixels; the corner radius below is half of it, 10dp.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: 0xCC alpha is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        content.addView(labelView);
        dialog.setContentView(content);
        // A transparent window background leaves only the rounded panel visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dimming is turned on here, so setDimAmount only needs to set the level.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static CwProgressHUD create(Context context) {
        return new CwProgressHUD(context);
    }

    /** SPIN_INDETERMINATE is the only style. */
    public CwProgressHUD setStyle(Style style) {
        return this;
    }

    public CwProgressHUD setLabel(String label) {
        labelView.setText(label);
        return this;
    }

    /** Spin speed; the platform spinner keeps its own. */
    public CwProgressHUD setMode(int mode) {
        return this;
    }

    public CwProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public CwProgressHUD setDimAmount(float dimAmount) {
        // Takes a value from 0, no dimming, to 1, fully dark.
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public CwProgressHUD show() {
        // Repeated show calls are ignored while the dialog is up, so chained callers don't trigger
        // a second show.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
