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
        int all = visits(today(), today(), stores, false).size();
        int in = visits(today(), today(), stores, true).size();
        try { waitForText(page, R.id.tv_count_store, "x"); } catch (Throwable t) {}
        android.widget.Toast tt = org.robolectric.shadows.ShadowToast.getLatestToast();
        for (String path : new String[]{"report/pre/query", "report/pre/attr/total"}) {
            try {
                okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(backend.url() + "/smart/api/" + path)
                        .header("Authorization", cn.lansatec.smartbusiness.constant.AppConstants.token)
                        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"analyDayGT\":" + today() + ",\"analyDayLT\":" + today() + ",\"storeIds\":[\"s1\"],\"statsTimeType\":\"hour\"}")).build()).execute();
                System.out.println("DBG " + path + " " + r.code() + " " + r.body().string());
            } catch (Exception e) { System.out.println("DBG " + e); }
        }
        System.out.println("DBG nodata=" + page.findViewById(R.id.tv_web_no_data).getVisibility() + " web=" + page.findViewById(R.id.web_flow).getVisibility() + " toast=" + (tt == null ? null : ((android.widget.TextView) tt.getView().findViewById(R.id.toast_title_tv)).getText()) + " stores=" + stores + " count=" + text(page, R.id.tv_count_store_in) + " male=" + text(page, R.id.tv_male_percent));
        waitForText(page, R.id.tv_count_store, String.valueOf(all));
        assertEquals(String.valueOf(in), text(page, R.id.tv_count_store_in));
        assertEquals(PercentFormatter.formatPercent(in * 1.0f / all), text(page, R.id.tv_person_percent));
        int men = 0;
        for (JsonObject v : visits(today(), today(), stores, true)) {
            men += rows("persons", "id", v.get("p").getAsString()).get(0).get("sex").getAsInt() == 2 ? 0 : 1;
        }
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMaximumFractionDigits(1);
        waitForText(page, R.id.tv_male_percent, percent.format((float) men / in));
    }
}
