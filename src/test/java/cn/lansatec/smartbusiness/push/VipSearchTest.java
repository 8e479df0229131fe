package cn.lansatec.smartbusiness.push;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.push.VipSearchActivity;
import cn.lansatec.smartbusiness.ui.push.VipSearchDetailActivity;
import cn.lansatec.smartbusiness.ui.push.VipUpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VipSearchTest extends PushFlow {

    /** Searches as the store manager of s3 (mode two), whose store has the VIP p3, and opens the edit of the match. */
    private VipUpdateActivity edit(String keyword) {
        loginAs("13800000005");
        final VipSearchActivity search = open(new Intent(app, VipSearchActivity.class));
        type(search, R.id.ed_search, keyword);
        click(search, R.id.img_search);
        waitFor("one match", new Condition() {
            @Override
            public boolean holds() {
                return search.adapter.getData().size() == 1;
            }
        });
        row((RecyclerView) search.findViewById(R.id.recycler_view), 0).performClick();
        VipSearchDetailActivity detail = open(waitForStarted(search));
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
                click(update.rightTextView);
                Toast t = ShadowToast.getLatestToast();
                return t != null && message.equals(((TextView) t.getView().findViewById(R.id.toast_title_tv)).getText().toString());
            }
        });
    }

    @Test
    public void findsAVipAndSavesItsEdit() {
        VipUpdateActivity update = edit("周");
        type(update, R.id.ed_vip_name, "周小姐");
        type(update, R.id.ed_vip_phone, "13911112222");
        type(update, R.id.ed_description, "喜欢围巾");
        saveUntil(update, update.getString(R.string.update_success));
        assertTrue(update.isFinishing());
        assertEquals("周小姐", person("p3").get("name").getAsString());
        assertEquals("13911112222", person("p3").get("contact").getAsString());
        assertEquals("喜欢围巾", person("p3").get("remark").getAsString());
    }

    @Test
    public void refusesEmptyOrInvalidKeywordsAndChecksTheFieldsInOrder() {
        loginAs("13800000005");
        VipSearchActivity search = open(new Intent(app, VipSearchActivity.class));
        click(search, R.id.img_search);
        waitForToast(search.getString(R.string.err_input_nickname));
        type(search, R.id.ed_search, "VIP-003");
        click(search, R.id.img_search);
        assertEquals("VIP003", text(search, R.id.ed_search));
        assertEquals(0, search.adapter.getData().size());

        VipUpdateActivity update = edit("VIP003");
        type(update, R.id.ed_vip_name, "");
        type(update, R.id.ed_vip_phone, "");
        saveUntil(update, update.getString(R.string.input_name_tips));
        type(update, R.id.ed_vip_name, "周女士");
        saveUntil(update, update.getString(R.string.text_vip_phone_empty));
    }

    @Test
    public void theEditKeepsNameLettersPhoneElevenDigitsAndFiftyCharactersOfDescription() {
        VipUpdateActivity update = edit("VIP003");
        type(update, R.id.ed_vip_name, "周@女士!");
        assertEquals("周女士", text(update, R.id.ed_vip_name));
        type(update, R.id.ed_vip_phone, "139000000139");
        assertEquals("13900000013", text(update, R.id.ed_vip_phone));
        type(update, R.id.ed_description, new String(new char[60]).replace('\0', '好'));
        assertEquals(50, text(update, R.id.ed_description).length());
    }
}
