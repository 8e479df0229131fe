/*
 * EditText that shows a clear icon in the end compound-drawable slot only while it has text. A
 * TextWatcher keeps the icon in step with the content, and onTouchEvent empties the field when a
 * touch is released over the icon's strip. The other three compound drawables are preserved.
 */
package cn.lansatec.smartbusiness.thirdview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized 20% larger than the text; for example, a text size of 40px gives a
        // 48px square.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        // Runs once for the initial text, which may come from XML, because the watcher only sees
        // later changes.
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so only index 2 is replaced and
        // any start, top or bottom drawables set in XML survive. Length 0 removes the icon.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the strip of icon width just inside the right padding. With width 600,
        // padding 20 and a 48px icon, a release at x 532 or more clears the field. The
        // icon-present check keeps an empty field from reacting.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Triggers afterTextChanged, which calls updateIcon and removes the icon. Returning
            // true consumes the release, so it doesn't also place the cursor.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
