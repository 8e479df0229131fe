package cn.lansatec.smartbusiness.thirdview.verifycode;

public class VerifyCodeListeners {
    public interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Called once the code has reached its full length (android:maxLength). */
        void onInputCompleted(CharSequence s);
    }
}
