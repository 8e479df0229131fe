/*
 * Registration and forgotten-password recovery share one path, from a login-screen link through
 * the phone page and the SMS code page to the new password page. Each test then submits candidate
 * passwords, checks the toast for each refused one, and logs in with the accepted password.
 */
package cn.lansatec.smartbusiness.login;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.login.NewPasswordSetActivity;
import cn.lansatec.smartbusiness.ui.login.RegisterActivity;
import cn.lansatec.smartbusiness.ui.login.RegisterUserConfirmActivity;
import cn.lansatec.smartbusiness.ui.login.SmsCodeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends LoginFlow {

    /** From the login screen's link, through the phone and code pages, to the new password page. */
    private NewPasswordSetActivity reachNewPassword(int linkId, String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        forgetStartedActivities();
        click(login, linkId);
        Intent toRegister = waitForStarted(login);
        assertOpens(RegisterActivity.class, toRegister);
        RegisterActivity register = start(RegisterActivity.class, toRegister);
        // A five-digit number must show the phone error tip before the real number is typed into
        // the same field.
        type(register, R.id.ed_input_phone, "12345");
        click(register, R.id.btn_next);
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_error_phone_tips).getVisibility());
        type(register, R.id.ed_input_phone, phone);
        click(register, R.id.btn_next);
        Intent toCode = waitForStarted(register);
        assertOpens(SmsCodeActivity.class, toCode);
        // The code is sent from the phone page, so the intent carries CODE_HAVE_SEND and the code
        // page's get-code button starts out unclickable.
        assertTrue(toCode.getBooleanExtra("CODE_HAVE_SEND", false));
        SmsCodeActivity sms = start(SmsCodeActivity.class, toCode);
        assertFalse(sms.findViewById(R.id.tv_get_code).isClickable());
        // Typing the code the backend issued for this phone is enough; no button is clicked before
        // the next page is awaited.
        type(sms, R.id.editVerify, backend.smsCode(phone));
        Intent next = waitForStarted(sms);
        // The confirm page appears only on some paths; when it does, the name it shows is checked
        // and its next button leads on to the password page.
        if (RegisterUserConfirmActivity.class.getName().equals(next.getComponent().getClassName())) {
            RegisterUserConfirmActivity confirm = start(RegisterUserConfirmActivity.class, next);
            assertEquals("赵新", text(confirm, R.id.tv_user_name));
            click(confirm, R.id.btn_next);
            next = waitForStarted(confirm);
        }
        assertOpens(NewPasswordSetActivity.class, next);
        return start(NewPasswordSetActivity.class, next);
    }

    private void setPassword(NewPasswordSetActivity page, String password) {
        type(page, R.id.ed_password, password);
        click(page, R.id.btn_submit);
    }

    @Test
    public void registersWithAnSmsCodeThenLogsIn() {
        NewPasswordSetActivity page = reachNewPassword(R.id.id_txt_new_register, "13800000004");
        // The rules are checked in this order: an empty password, one equal to the phone number,
        // one that fails the pattern (digits only), and finally an accepted one that returns to
        // login.
        setPassword(page, "");
        waitForToast(page.getString(R.string.login_new_password_not_empty));
        setPassword(page, "13800000004");
        waitForToast(page.getString(R.string.login_new_password_phone_number_not_same));
        setPassword(page, "12345678");
        waitForToast(page.getString(R.string.login_new_password_rule_error));
        setPassword(page, "fresh1234");
        assertOpens(LoginActivity.class, waitForStarted(page));
        loginAs("13800000004", "fresh1234");
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneWorks() {
        // The current password is read from the backend and also saved on the device as a former
        // login would; the page then refuses it with the password_same toast.
        String old = user("13800000005", "password");
        saveUser("13800000005", old);
        NewPasswordSetActivity page = reachNewPassword(R.id.tv_forget_password, "13800000005");
        setPassword(page, old);
        waitForToast(page.getString(R.string.password_same));
        setPassword(page, "reset5678");
        assertOpens(LoginActivity.class, waitForStarted(page));
        LoginActivity login = start(LoginActivity.class, null);
        // After the reset, the old password gets the refusal toast and only the new one logs in.
        submit(login, "13800000005", old);
        waitForToast("账号或密码错误");
        loginAs("13800000005", "reset5678");
    }
}
