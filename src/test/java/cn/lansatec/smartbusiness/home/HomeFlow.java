package cn.lansatec.smartbusiness.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.week.CalendarWeekView;
import com.ixrafen.calendarlibrary.week.ItemWeekView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import cn.lansatec.smartbusiness.my.MyFlow;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.ui.home.HomeFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the home tab tests: the main screen after login, its home page, the calendar and the seeded visits. */
public abstract class HomeFlow extends MyFlow {
    /** Logs in through the login screen; the main screen is returned with its controller (pause/resume). */
    protected ActivityController<MainActivity> mainAfterLogin(String phone) {
        loginAs(phone);
        shadowIdle();
        return mainController;
    }

    /** The home page once its first counts have come back. */
    protected static HomeFragment home(MainActivity main) {
        final HomeFragment home = page(main, HomeFragment.class);
        waitFor("home counts", new Condition() {
            @Override
            public boolean holds() {
                return text(home, cn.lansatec.smartbusiness.R.id.tv_total).length() > 0;
            }
        });
        return home;
    }

    protected static void waitForText(final Fragment f, final int id, final String expected) {
        waitFor(expected, new Condition() {
            @Override
            public boolean holds() {
                return expected.equals(text(f, id));
            }
        });
    }

    /** Taps the home page's date and opens the calendar it starts. */
    protected ActivityController<CalendarActivity> openCalendar(HomeFragment home) {
        forgetStartedActivities();
        click(view(home, cn.lansatec.smartbusiness.R.id.ll_cate));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertOpens(CalendarActivity.class, started);
        return Robolectric.buildActivity(CalendarActivity.class, started).setup();
    }

    /** Taps a day's cell in a day or week grid. */
    protected static void tapDay(RecyclerView grid, LocalDate day) {
        int position = ((CalendarWeekView) grid).getPosition(new CalendarDay(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        grid.scrollToPosition(position);
        ItemWeekView month = (ItemWeekView) row(grid, position);
        int cell = month.getWeekdayIndex(day.getYear(), day.getMonthValue() - 1, 1) + day.getDayOfMonth() - 1;
        tap(month, (cell % 7 + 0.5f) / 7, cell / 7 * month.rowHeight + month.rowHeight / 2f);
    }

    /** Lifts a finger at a fraction of the view's inner width and a height below its top padding. */
    protected static void tap(View v, float xFraction, float y) {
        float x = v.getPaddingLeft() + xFraction * (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight());
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, v.getPaddingTop() + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Entered visits of a store (any when null) and person type (any when 0) from..to. */
    protected static int visits(String store, int type, LocalDate from, LocalDate to) {
        int c = 0;
        for (JsonObject v : visits(day(from), day(to), store == null ? null : Collections.singletonList(store), true)) {
            JsonObject p = row("persons", "id", v.get("p").getAsString());
            c += type == 0 || type == (p == null ? 1 : p.get("type").getAsInt()) ? 1 : 0;
        }
        return c;
    }

    private static int day(LocalDate d) {
        return Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE));
    }
}
