/*
 * Collects the settings of a calendar week view and hands them over in one call. createBuilder
 * wraps the view in a Params, and each setter stores one value and returns the same Params, so
 * calls can be chained. Settings never set keep their Java defaults, null or false. apply passes
 * the whole Params to the view's applyParams and can be called again after more setters.
 */
package com.ixrafen.calendarlibrary.week;

import com.ixrafen.calendarlibrary.CalendarStyle;
import com.ixrafen.calendarlibrary.OnSelectChangeListener;
import com.ixrafen.calendarlibrary.SelectionMode;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Collects the settings of a CalendarWeekView; apply() hands them to the view.
 */
public class WeekConfig {

    public static Params createBuilder(CalendarWeekView view) {
        return new Params(view);
    }

    public static class Params {
        /**
         * These fields are package-private so that CalendarWeekView, in the same package, reads
         * them directly inside applyParams.
         */
        CalendarStyle style;
        boolean showDivider;
        boolean enabled;
        Date startDate;
        Date endDate;
        CalendarSelectDay<CalendarDay> selectDay;
        SelectionMode selectionMode;
        OnSelectChangeListener<CalendarDay> selectListener;
        /**
         * Holding the view weakly means a Params kept around does not keep the view alive.
         */
        private final WeakReference<CalendarWeekView> viewRef;

        protected Params(CalendarWeekView view) {
            viewRef = new WeakReference<>(view);
        }

        public Params setDateRange(Date startDate, Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Params setSelectDay(CalendarSelectDay<CalendarDay> selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Params setSelectionMode(SelectionMode selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public Params setSelectListener(OnSelectChangeListener<CalendarDay> selectListener) {
            this.selectListener = selectListener;
            return this;
        }

        /**
         * The flag given here is stored in showDivider.
         */
        public Params setDrawSelection(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        /**
         * The flag given here is stored in enabled.
         */
        public Params setShowDecoration(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Params setStyle(CalendarStyle style) {
            this.style = style;
            return this;
        }

        /**
         * The view must still be reachable elsewhere when this runs, since get() returns null once
         * it has been collected.
         */
        public void apply() {
            viewRef.get().applyParams(this);
        }
    }
}
