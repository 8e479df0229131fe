/*
 * Checks the store person page against today's seeded visits for the selected stores: how many
 * passed by, how many entered, the entry rate and the male share of those who entered. Each
 * expected value is recounted from the backend tables with `visits` and `rows`, and the page is
 * compared with the same formatter or percent format it is expected to use.
 */
package cn.lansatec.smartbusiness.application;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.NumberFormat;

import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.application.StorePersonActivity;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.util.PercentFormatter;

import static org.junit.Assert.assertEquals;

public class StorePersonTest extends ApplicationFlow {

    @Test
    public void showsPassersByAgainstEnteredAndTheRate() {
        StorePersonActivity page = open(loginAs(ADMIN), R.string.shop_person, StorePersonActivity.class);
        List<String> stores = StoreRepository.getInstance().getSelectedStoreIds();
        // With `false` every visit counts; with `true` only entered ones do, so `in` is never more
        // than `all`.
        int all = visits(today(), today(), stores, false).size();
        int in = visits(today(), today(), stores, true).size();
        waitForText(page, R.id.tv_count_store, String.valueOf(all));
        assertEquals(String.valueOf(in), text(page, R.id.tv_count_store_in));
        assertEquals(PercentFormatter.formatPercent(in * 1.0f / all), text(page, R.id.tv_person_percent));
        int men = 0;
        for (JsonObject v : visits(today(), today(), stores, true)) {
            // Only a person whose "sex" is 2 is left out; every other value counts as a man.
            men += rows("persons", "id", v.get("p").getAsString()).get(0).get("sex").getAsInt() == 2 ? 0 : 1;
        }
        NumberFormat percent = NumberFormat.getPercentInstance();
        // With 3 men out of 4 entered, the expected text is 75%, with at most one decimal in the
        // current locale's percent style.
        percent.setMaximumFractionDigits(1);
        waitForText(page, R.id.tv_male_percent, percent.format((float) men / in));
    }
}
