/*
 * UI flow tests for VIP search and edit against the backend fixture. search() opens the search
 * page from the push tab; edit() carries on through a single match, the VIP's search detail and
 * its edit page; saveUntil() keeps pressing save until a given toast title appears. The tests
 * check that a saved edit reaches person p1, that a missing birthday is asked for, that the
 * keyword and the edit fields are checked in a fixed order, and that the edit fields filter and
 * cap their input.
 */
package cn.lansatec.smartbusiness.push;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.PushFragment;
import cn.lansatec.smartbusiness.ui.push.VipSearchActivity;
import cn.lansatec.smartbusiness.ui.push.VipSearchDetailActivity;
import cn.lansatec.smartbusiness.ui.push.VipUpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VipSearchTest extends PushFlow {

    /** Opens VIP search from the push tab's search icon, as the store manager of s1 (mode two). */
    private VipSearchActivity search() {
        MainActivity main = pushTab();
        click(view(page(main, PushFragment.class), R.id.img_search));
        return open(waitForStarted(main));
    }

    /** Searches as the store manager of s1, whose store has the VIP p1, and opens the edit of the match. */
    private VipUpdateActivity edit(String keyword) {
        final VipSearchActivity search = search();
        type(search, R.id.ed_search, keyword);
        click(search, R.id.img_search);
        // edit() needs exactly one match; a keyword matching none or several keeps this condition
        // false.
        waitFor("one match", new Condition() {
            @Override
            public boolean holds() {
                return search.adapter.getData().size() == 1;
            }
        });
        row((RecyclerView) search.findViewById(R.id.recycler_view), 0).performClick();
        VipSearchDetailActivity detail = open(waitForStarted(search));
        // Each page's phone field is waited on before going on, so the edit opens from a filled
        // detail and is returned with its fields loaded.
        waitForFilled(detail, R.id.tv_tel);
        click(detail.rightImageView);
        VipUpdateActivity update = open(waitForStarted(detail));
        waitForFilled(update, R.id.ed_vip_phone);
        return update;
    }

    /** Presses save until the avatar has loaded and the given check answers. */
    private static void saveUntil(final VipUpdateActivity update, final String message) {
        waitFor(message, new Condition() {
            @Override
            public boolean holds() {
                // Save is pressed again on every poll and only the latest toast's custom title is
                // compared, so a toast with other text just leads to another press; before any
                // toast is shown the latest toast is null.
                click(update.rightTextView);
                Toast t = ShadowToast.getLatestToast();
                return t != null && message.equals(((TextView) t.getView().findViewById(R.id.toast_title_tv)).getText().toString());
            }
        });
    }

    @Test
    public void findsAVipAndSavesItsEdit() {
        VipUpdateActivity update = edit("李");
        type(update, R.id.ed_vip_name, "李小姐");
        type(update, R.id.ed_vip_phone, "13911112222");
        type(update, R.id.ed_description, "喜欢围巾");
        // Success finishes the page and stores the three fields on p1 as name, contact and remark.
        saveUntil(update, update.getString(R.string.update_success));
        assertTrue(update.isFinishing());
        assertEquals("李小姐", person("p1").get("name").getAsString());
        assertEquals("13911112222", person("p1").get("contact").getAsString());
        assertEquals("喜欢围巾", person("p1").get("remark").getAsString());
    }

    @Test
    public void aVipWithNoBirthdayOpensForEditAndIsAskedForOne() {
        // The stored birthday is cleared for this test and set back to 19880512 in finally; the
        // edit then shows an empty birthday and save answers with the birthday tip.
        backend.setField("persons", "p1", "birthday", null);
        try {
            VipUpdateActivity update = edit("李");
            assertEquals("", text(update, R.id.ed_birthday));
            saveUntil(update, update.getString(R.string.select_vip_birthday_tips));
        } finally {
            backend.setField("persons", "p1", "birthday", "19880512");
        }
    }

    @Test
    public void refusesEmptyOrInvalidKeywordsAndChecksTheFieldsInOrder() {
        VipSearchActivity search = search();
        // An empty keyword is refused with the nickname toast.
        click(search, R.id.img_search);
        waitForToast(search.getString(R.string.err_input_nickname));
        // The field drops the hyphen, leaving VIP001, and right after the click the results are
        // still empty; edit("VIP001") below finds one match once it waits.
        type(search, R.id.ed_search, "VIP-001");
        click(search, R.id.img_search);
        assertEquals("VIP001", text(search, R.id.ed_search));
        assertEquals(0, search.adapter.getData().size());

        VipUpdateActivity update = edit("VIP001");
        // With name and phone both empty the name tip comes first, and only after a name is typed
        // does the empty-phone message follow, which fixes the order of the checks.
        type(update, R.id.ed_vip_name, "");
        type(update, R.id.ed_vip_phone, "");
        saveUntil(update, update.getString(R.string.input_name_tips));
        type(update, R.id.ed_vip_name, "李女士");
        saveUntil(update, update.getString(R.string.text_vip_phone_empty));
    }

    @Test
    public void theEditKeepsNameLettersPhoneElevenDigitsAndFiftyCharactersOfDescription() {
        VipUpdateActivity update = edit("VIP001");
        // The @ and ! are dropped from the name, so 李@女士! becomes 李女士.
        type(update, R.id.ed_vip_name, "李@女士!");
        assertEquals("李女士", text(update, R.id.ed_vip_name));
        // Twelve digits are cut to the first eleven: 139000000139 becomes 13900000013.
        type(update, R.id.ed_vip_phone, "139000000139");
        assertEquals("13900000013", text(update, R.id.ed_vip_phone));
        // Sixty copies of 好 are typed and only fifty are kept.
        type(update, R.id.ed_description, new String(new char[60]).replace('\0', '好'));
        assertEquals(50, text(update, R.id.ed_description).length());
    }
}
