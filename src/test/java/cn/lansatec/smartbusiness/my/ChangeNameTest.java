/*
 * Opens ChangeNameActivity directly with the logged-in admin's id and current backend name. Typed
 * text is filtered as it is entered, with a tip toast. Saving an empty name shows a toast. A valid
 * name closes the page and appears both on the My page and in the backend's users table.
 */
package cn.lansatec.smartbusiness.my;

import android.content.Intent;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.ChangeNameActivity;
import cn.lansatec.smartbusiness.ui.my.MyFragment;

import static org.junit.Assert.assertEquals;

public class ChangeNameTest extends MyFlow {

    @Test
    public void onlyAllowedCharactersAndNoEmptyNameThenTheMyPageShowsIt() {
        MainActivity main = loginAs("13800000001");
        Intent intent = new Intent(app, ChangeNameActivity.class).putExtra("PERSON_ID", AppConstants.userId)
                .putExtra("NAME", user("13800000001", "name")).putExtra("ACCOUNT", true);
        ChangeNameActivity page = start(ChangeNameActivity.class, intent);
        // Only the space, @ and ! are dropped from what is typed; the other characters remain, and
        // the filter also triggers the input_name_tips toast.
        type(page, R.id.ed_name, "王 总@1!");
        assertEquals("王总1", text(page, R.id.ed_name));
        waitForToast(page.getString(R.string.input_name_tips));
        type(page, R.id.ed_name, "");
        click(page, R.id.btn_save);
        waitForToast(page.getString(R.string.input_staff_name));
        type(page, R.id.ed_name, "王董");
        click(page, R.id.btn_save);
        // The page closing is the sign that the save finished, so the My page and backend are read
        // only after it.
        waitFor("the page to close", new Condition() {
            @Override
            public boolean holds() {
                return page.isFinishing();
            }
        });
        // page() searches nested fragment managers, so the My page is found wherever it sits under
        // the main screen.
        assertEquals("王董", text(page(main, MyFragment.class), R.id.tv_name));
        assertEquals("王董", user("13800000001", "name"));
    }
}
