/*
 * EditText for an SMS code. It reads the expected length from the android:maxLength attribute and
 * forwards every text change to an optional listener, plus a completion call when the text reaches
 * that length.
 */
package cn.lansatec.smartbusiness.thirdview.verifycode;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Input for an SMS code of android:maxLength digits (6 when not set).
 */
public class VerificationCodeEditText extends AppCompatEditText {
    private final int codeLength;
    private VerifyCodeListeners.OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the raw attribute from the platform namespace; without android:maxLength the
        // expected length is 6.
        codeLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
    }

    public void setOnVerificationCodeChangedListener(VerifyCodeListeners.OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before a listener is set, changes report nothing, including any made while the
        // superclass constructor sets initial text, when this field is still null.
        if (listener != null) {
            listener.onVerCodeChanged(text, start, lengthBefore, lengthAfter);
            // Fires each time the text becomes exactly codeLength long. Deleting one digit and
            // typing another fires completion again.
            if (text.length() == codeLength) {
                listener.onInputCompleted(text);
            }
        }
    }
}
