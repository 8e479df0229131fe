/*
 * ImageView whose height is measured under the same constraints as its width.
 */
package cn.lansatec.smartbusiness.thirdview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView kept square: its height follows its width.
 */
public class RectangleView extends AppCompatImageView {
    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions gives the height the width's limits; for
        // example, an exact width of 300px yields a 300px-tall view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
