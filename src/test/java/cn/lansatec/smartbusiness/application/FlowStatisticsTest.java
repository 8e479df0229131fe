/*
 * Tests the flow statistics screen. For today it shows one row per hour. After a date change
 * posted on the event bus it shows one row per day for the last seven days. In both views the
 * rows' counts must add up to the visits the backend holds for the selected stores.
 */
package cn.lansatec.smartbusiness.application;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.model.local.DetailRecord;
import cn.lansatec.smartbusiness.ui.application.FlowStatisticsActivity;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;

import static org.junit.Assert.assertEquals;

public class FlowStatisticsTest extends ApplicationFlow {

    @SuppressWarnings("unchecked")
    private static int total(FlowStatisticsActivity page) {
        int n = 0;
        for (DetailRecord r : (List<DetailRecord>) adapter(page, R.id.recycler_view).getData()) {
            n += Integer.parseInt(r.getPhone());
        }
        return n;
    }

    @Test
    public void showsTodayByHourAndAWeekByDay() {
        FlowStatisticsActivity page = open(loginAs(ADMIN), R.string.flow_statistics, FlowStatisticsActivity.class);
        List<String> stores = StoreRepository.getInstance().getSelectedStoreIds();
        waitForRows(page, R.id.recycler_view, 24);
        // Row 9 reads "9:00", so the hourly rows start at hour 0 and run through 23.
        assertEquals("9:00", ((DetailRecord) adapter(page, R.id.recycler_view).getData().get(9)).getCity());
        assertEquals(visits(today(), today(), stores, true).size(), total(page));

        Calendar c = Calendar.getInstance();
        // Going back six days and counting today gives seven days, which matches the seven rows
        // awaited below.
        c.add(Calendar.DAY_OF_MONTH, -6);
        int start = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(c.getTime()));
        EventBus.getDefault().post(new DateChangeEvent(1, start, today(), false, 2));
        waitForRows(page, R.id.recycler_view, 7);
        assertEquals(visits(start, today(), stores, true).size(), total(page));
    }
}
