/*
 * Edits the user info screen and reopens it to see the values loaded back from the backend: sex,
 * birthday and photo. A second test checks that only a manager's tap on the name row starts the
 * rename screen.
 */
package cn.lansatec.smartbusiness.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.my.ChangeNameActivity;
import cn.lansatec.smartbusiness.ui.my.UserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends MyFlow {

    private UserInfoActivity openInfo(String phone) {
        UserInfoActivity info = start(UserInfoActivity.class, null);
        // Waiting for the backend's name to appear makes sure the screen's data has loaded before
        // it is used.
        waitForText(info, R.id.tv_name, user(phone, "name"));
        return info;
    }

    @Test
    public void editsSexBirthdayAndPhotoAndShowsThemAgain() throws Exception {
        loginAs("13800000005");
        UserInfoActivity info = openInfo("13800000005");
        assertEquals(app.getString(R.string.male), text(info, R.id.tv_sex));
        click(info, R.id.rl_sex);
        // Child 1 of the sex popup is chosen; when reopened, the sex reads female.
        click(((ViewGroup) popup()).getChildAt(1));
        click(info, R.id.rl_birthday);
        ViewGroup sheet = (ViewGroup) popup();
        ((DatePicker) sheet.getChildAt(1)).updateDate(1990, 4, 20);
        // Child 1 of the sheet's first child serves as the confirm button.
        click(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));

        pickPicture(info, R.id.img_show);
        // The upload counts as done once the backend's face value for this user starts with up-.
        waitFor("the photo saved", new Condition() {
            @Override
            public boolean holds() {
                return user("13800000005", "face") != null && user("13800000005", "face").startsWith("up-");
            }
        });

        UserInfoActivity again = openInfo("13800000005");
        assertEquals(app.getString(R.string.female), text(again, R.id.tv_sex));
        // When reopened, the birthday shows as 19900520, without the dashes shown right after
        // picking.
        assertEquals("19900520", text(again, R.id.tv_birthday));
        // tv_camera2 must be visible now that the user has a photo.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_camera2).getVisibility());
    }

    @Test
    public void aManagerMayRenameAndAClerkMayNot() {
        loginAs("13800000003");
        UserInfoActivity clerk = openInfo("13800000003");
        forgetStartedActivities();
        click(clerk, R.id.rl_name);
        // Nothing started means the clerk's tap on the name row had no effect.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        loginAs("13800000002");
        UserInfoActivity manager = openInfo("13800000002");
        click(manager, R.id.rl_name);
        Intent rename = shadowOf(app).getNextStartedActivity();
        assertNotNull(rename);
        assertOpens(ChangeNameActivity.class, rename);
    }
}
