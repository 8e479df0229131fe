/*
 * Password field with an eye icon in the end drawable slot; releasing a touch over the icon
 * switches the input variation between hidden and visible password.
 */
package cn.lansatec.smartbusiness.thirdview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password EditText with an eye icon at its end that shows or hides the text.
 */
public class ShowEditText extends AppCompatEditText {
    private final Drawable eyeIcon;

    public ShowEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        eyeIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_view);
        int size = (int) (getTextSize() * 1.2f);
        eyeIcon.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot is replaced; the left, top and bottom drawables from XML are kept.
        setCompoundDrawables(drawables[0], drawables[1], eyeIcon, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eyeIcon.getBounds().width()) {
            // Masks out the variation bits so the class and flags don't affect the test. Any
            // variation other than hidden password, including plain text, switches to hidden on
            // the first tap.
            boolean hidden = (getInputType() & InputType.TYPE_MASK_VARIATION)
                    == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            // Rebuilding the type from TYPE_CLASS_TEXT drops any other flags set in XML.
            setInputType(InputType.TYPE_CLASS_TEXT | (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Puts the cursor at the end of the text after the input type changes.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
