/*
 * Tests the calendar's picking rules and how the home page takes a pick. The day page sends one
 * day and the month page a whole month. Days after today and months after this one are refused.
 * Home ignores a date event meant for another screen. `calendar()` logs in, keeps the main
 * controller and the home fragment in fields, and opens the calendar; tests read those fields
 * afterwards, so it must run first. `page()` switches the calendar's pager and runs the main
 * looper so the fragment's view exists. Home shows a pick only after `main.pause().resume()`.
 */
package cn.lansatec.smartbusiness.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.month.ItemMonthView;
import com.ixrafen.calendarlibrary.week.CalendarWeekView;
import com.ixrafen.calendarlibrary.week.ItemWeekView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assume;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.ui.home.CalendarDayFragment;
import cn.lansatec.smartbusiness.ui.home.CalendarMonthFragment;
import cn.lansatec.smartbusiness.ui.home.CalendarWeekFragment;
import cn.lansatec.smartbusiness.ui.home.HomeFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalendarRulesTest extends HomeFlow {
    /**
     * The date format that home's `tv_date` uses.
     */
    private static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /**
     * Set by `calendar()`; null until a test calls it.
     */
    private ActivityController<MainActivity> main;
    private HomeFragment home;

    private ActivityController<CalendarActivity> calendar() {
        main = mainAfterLogin(ADMIN);
        home = home(main.get());
        return openCalendar(home);
    }

    /** Shows a page of the calendar and returns its view. */
    private static View page(CalendarActivity calendar, int index, Class<? extends Fragment> type) {
        ((ViewPager) calendar.findViewById(R.id.vpCalendar)).setCurrentItem(index);
        // The pager creates its fragments on the looper, so the search below would find nothing
        // without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The current year's months in the month page. */
    private static ItemMonthView thisYear(View monthPage) {
        RecyclerView years = (RecyclerView) monthPage.findViewById(R.id.calendar_view);
        // The last row of the years list is taken as the current year.
        return (ItemMonthView) row(years, years.getAdapter().getItemCount() - 1).findViewById(R.id.item_calendar_month_view);
    }

    /** Taps a month's cell of the current year in the month page. */
    private static void tapMonth(View monthPage, int month0) {
        ItemMonthView year = thisYear(monthPage);
        // Months lie six to a row. Month index 7 gives column 1, at x fraction 1.5/6 = 0.25, and
        // row 1, at y = 1.5 × `cellHeight`.
        tap(year, (month0 % 6 + 0.5f) / 6, month0 / 6 * year.cellHeight + year.cellHeight / 2f);
    }

    @Test
    public void dayPageSendsTheOneTappedDay() {
        View day = page(calendar().get(), 0, CalendarDayFragment.class);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        tapDay((RecyclerView) day.findViewById(R.id.calendar_view), yesterday);
        click(day.findViewById(R.id.tv_ensure));
        // Pausing and resuming the main screen is when home applies the picked date.
        main.pause().resume();
        assertEquals(yesterday.format(DOTS), text(home, R.id.tv_date));
        // The total must equal yesterday's entered visits over all stores and person types.
        waitForText(home, R.id.tv_total, String.valueOf(visits(null, 0, yesterday, yesterday)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayPageDrawsTheTappedDayAsOneRoundedShape() {
        View day = page(calendar().get(), 0, CalendarDayFragment.class);
        // Last week's Wednesday is always in the past and sits mid-week.
        LocalDate wednesday = LocalDate.now().minusWeeks(1).with(DayOfWeek.WEDNESDAY);
        RecyclerView grid = (RecyclerView) day.findViewById(R.id.calendar_view);
        tapDay(grid, wednesday);
        // Finds the grid row holding that week; the calendar day takes a zero-based month.
        ItemWeekView month = (ItemWeekView) row(grid, ((CalendarWeekView) grid).getPosition(new CalendarDay(wednesday.getYear(), wednesday.getMonthValue() - 1, wednesday.getDayOfMonth())));
        Bitmap shown = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(shown));
        // The selection colour is read from the fill colour of `bg_month`.
        int selected = ((GradientDrawable) day.getResources().getDrawable(R.drawable.bg_month)).getColor().getDefaultColor();
        int width = (month.getWidth() - month.getPaddingLeft() - month.getPaddingRight()) / 7;
        // A cell is one seventh of the inner width, and the day's column starts at its weekday
        // index times that width.
        int left = month.getPaddingLeft() + month.getWeekdayIndex(wednesday.getYear(), wednesday.getMonthValue() - 1, wednesday.getDayOfMonth()) * width;
        // A rounded corner leaves the cell's top right pixels unfilled; a left cap fills them.
        assertTrue(topOf(shown, left + width - 1, selected) > topOf(shown, left + width / 4, selected));
    }

    /** The first row at which a column of the bitmap has the colour. */
    private static int topOf(Bitmap bitmap, int x, int colour) {
        // Scans the column from the top and returns the first pixel of exactly that colour.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(x, y) == colour) {
                return y;
            }
        }
        throw new AssertionError("no selection drawn at x " + x);
    }

    @Test
    public void monthPageSendsTheWholeMonth() {
        View month = page(calendar().get(), 2, CalendarMonthFragment.class);
        // The last day is next month's first minus one day, so February in a leap year ends on the
        // 29th.
        LocalDate first = LocalDate.now().withDayOfMonth(1), last = first.plusMonths(1).minusDays(1);
        // Month indexes start at zero here.
        tapMonth(month, first.getMonthValue() - 1);
        click(month.findViewById(R.id.tv_ensure));
        main.pause().resume();
        // Home shows the range followed by the `this_month` label in brackets.
        assertEquals(first.format(DOTS) + "-" + last.format(DOTS) + "(" + home.getString(R.string.this_month) + ")", text(home, R.id.tv_date));
        waitForText(home, R.id.tv_total, String.valueOf(visits(null, 0, first, last)));
        assertEquals(home.getString(R.string.this_month), text(home, R.id.tv_ratio_title));
    }

    @Test
    public void daysAfterTodayCannotBePicked() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Skips the test when tomorrow starts a new month, for example on the last day of a month.
        Assume.assumeTrue(tomorrow.getDayOfMonth() > 1);
        View week = page(calendar().get(), 1, CalendarWeekFragment.class);
        tapDay((RecyclerView) week.findViewById(R.id.mCalendarView), tomorrow);
        // The week page's date still reads today in ISO form, so the tap on tomorrow was refused.
        assertEquals(LocalDate.now().toString(), ((android.widget.TextView) week.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void monthsAfterThisOneCannotBePicked() throws Exception {
        View month = page(calendar().get(), 2, CalendarMonthFragment.class);
        // The month view takes this month when it is made: June leaves months after it in any month.
        Field thisMonth = ItemMonthView.class.getDeclaredField("currentMonth");
        thisMonth.setAccessible(true);
        // With the view's month set to 6, index 6 lies after it and must be refused, while index 5
        // must be accepted.
        thisMonth.setInt(thisYear(month), 6);
        String before = ((android.widget.TextView) month.findViewById(R.id.tv_date)).getText().toString();
        tapMonth(month, 6);
        assertEquals(before, ((android.widget.TextView) month.findViewById(R.id.tv_date)).getText().toString());
        tapMonth(month, 5);
        assertNotEquals(before, ((android.widget.TextView) month.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void homeIgnoresDatesPickedForAnotherScreen() {
        // The calendar is closed without picking anything, so home keeps the date it showed.
        calendar().get().finish();
        String shown = text(home, R.id.tv_date);
        // Home must not take this event; the resume below is where it would apply a pick.
        EventBus.getDefault().post(new DateChangeEvent(2, 20240101, 20240131, false, 2));
        main.pause().resume();
        assertEquals(shown, text(home, R.id.tv_date));
    }
}
