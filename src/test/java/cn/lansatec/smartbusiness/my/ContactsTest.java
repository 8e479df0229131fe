/*
 * As admin, opens the organisation list from the My page and picks the first organisation. Its
 * people page lists every user, and a search narrows it to one. That row opens StaffInfoActivity,
 * where choosing the popup's second sex option saves the value "2" for the member with the number
 * ending 04 and shows it on the page.
 */
package cn.lansatec.smartbusiness.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.ContactListFragment;
import cn.lansatec.smartbusiness.ui.my.StaffInfoActivity;
import cn.lansatec.smartbusiness.ui.my.UserOrgListFragment;

import static org.junit.Assert.assertEquals;

public class ContactsTest extends MyFlow {

    /**
     * When the page first shows, the adapter may be unset or still hold fewer rows, so this waits
     * until at least atLeast rows are present.
     */
    private static RecyclerView listOf(final Fragment page, final int atLeast) {
        final RecyclerView list = (RecyclerView) view(page, R.id.recycler_view);
        waitFor("rows of " + page.getClass().getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast;
            }
        });
        return list;
    }

    @Test
    public void orgThenItsPeopleFilteredThenAStaffMemberEdited() {
        MainActivity main = loginAs("13800000001");
        UserOrgListFragment orgs = open(main, R.id.tv_user, UserOrgListFragment.class);
        // The first row is clicked only after at least two organisations have loaded.
        click(row(listOf(orgs, 2), 0));
        // The people page is looked up by a tag equal to its class name, not through page(),
        // because the org click adds it to the main screen's own fragment manager.
        ContactListFragment people = (ContactListFragment) main.getSupportFragmentManager().findFragmentByTag(ContactListFragment.class.getName());
        // Waiting for as many rows as the backend's users table holds checks that this
        // organisation lists every user.
        RecyclerView list = listOf(people, backend.table("users").size());
        EditText search = (EditText) view(people, R.id.et_staff_search);
        search.setText("赵");
        // The search runs on the keyboard's done action; exactly one person matches.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, list.getAdapter().getItemCount());

        forgetStartedActivities();
        click(row(list, 0));
        Intent intent = waitForStarted(main);
        assertOpens(StaffInfoActivity.class, intent);
        StaffInfoActivity staff = start(StaffInfoActivity.class, intent);
        assertEquals("赵新", text(staff, R.id.tv_name));
        click(staff, R.id.rl_sex);
        // Child 1 of the popup is the option saved as "2"; the waitFor polls the backend, because
        // the save finishes after the click returns.
        click(((ViewGroup) popup()).getChildAt(1));
        waitFor("the sex saved", new Condition() {
            @Override
            public boolean holds() {
                return "2".equals(user("13800000004", "sex"));
            }
        });
        assertEquals("女", text(staff, R.id.tv_sex));
    }
}
