/*
 * Base class for calendar fragments that stores a weak link to the hosting CalendarActivity on
 * attach, so subclasses can reach it without keeping it alive.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.app.Activity;

import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

import java.lang.ref.WeakReference;

import cn.lansatec.smartbusiness.ui.base.BaseFragment;

public abstract class CalendarFragment extends BaseFragment {
    protected CalendarSelectDay<CalendarDay> selectDay;
    protected WeakReference<CalendarActivity> calendarActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the fragment is attached to a
        // CalendarActivity.
        this.calendarActivity = new WeakReference<>((CalendarActivity) activity);
    }

}
