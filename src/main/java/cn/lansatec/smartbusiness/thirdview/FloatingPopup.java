package cn.lansatec.smartbusiness.thirdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * PopupWindow with a transparent background, so taps outside it reach the window behind.
 */
public class FloatingPopup extends PopupWindow {
    public FloatingPopup(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
