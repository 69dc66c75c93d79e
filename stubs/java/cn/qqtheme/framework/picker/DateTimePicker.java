// Stand-in for AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for a date (year-month-day, year-month or month-day) and optionally the time of day,
 * between a start and an end date. Months, days, hours and minutes are reported with two digits
 * ("05").
 */
public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    private final int dateMode;
    private final int timeMode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;

    private NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private OnDateTimePickListener onDateTimePickListener;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    /** Year and month in YEAR_MONTH mode, month and day in MONTH_DAY mode. */
    public void setDateRangeStart(int first, int second) {
        if (dateMode == MONTH_DAY) {
            startMonth = first;
            startDay = second;
        } else {
            startYear = first;
            startMonth = second;
            startDay = 1;
        }
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    /** Year and month in YEAR_MONTH mode, month and day in MONTH_DAY mode. */
    public void setDateRangeEnd(int first, int second) {
        if (dateMode == MONTH_DAY) {
            endMonth = first;
            endDay = second;
        } else {
            endYear = first;
            endMonth = second;
            endDay = daysOf(first, second);
        }
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    protected OnDateTimePickListener getOnDateTimePickListener() {
        return onDateTimePickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeWheelRow();
        if (dateMode == MONTH_DAY) {
            // Month-day pickers have no year wheel; the end year decides February.
            selectedYear = endYear;
        }
        if (dateMode != MONTH_DAY && dateMode != NONE) {
            years.clear();
            for (int y = startYear; y <= endYear; y++) years.add(y);
            yearWheel = addWheel(row, texts(years, false), indexOf(years, selectedYear));
            yearWheel.setOnValueChangedListener((w, o, n) -> {
                selectedYear = years.get(n);
                refreshMonths();
            });
        }
        if (dateMode != NONE) {
            monthWheel = addWheel(row, new String[0], 0);
            monthWheel.setOnValueChangedListener((w, o, n) -> {
                selectedMonth = months.get(n);
                refreshDays();
            });
            if (dateMode != YEAR_MONTH) {
                dayWheel = addWheel(row, new String[0], 0);
                dayWheel.setOnValueChangedListener((w, o, n) -> selectedDay = days.get(n));
            }
            refreshMonths();
        }
        if (timeMode != NONE) {
            List<Integer> hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) hours.add(h);
            List<Integer> minutes = new ArrayList<>();
            for (int m = 0; m < 60; m++) minutes.add(m);
            // In this stub HOUR_12 gets the same 00–23 hour wheel as HOUR_24, whereas
            // AndroidPicker's HOUR_12 mode offers hours 1 to 12.
            hourWheel = addWheel(row, texts(hours, true), selectedHour);
            minuteWheel = addWheel(row, texts(minutes, true), selectedMinute);
        }
        return row;
    }

    private void refreshMonths() {
        int from = selectedYear == startYear || dateMode == MONTH_DAY ? startMonth : 1;
        int to = selectedYear == endYear || dateMode == MONTH_DAY ? endMonth : 12;
        months.clear();
        for (int m = from; m <= to; m++) months.add(m);
        if (months.isEmpty()) months.add(from);
        selectedMonth = Math.max(from, Math.min(selectedMonth, to));
        setItems(monthWheel, texts(months, true), indexOf(months, selectedMonth));
        refreshDays();
    }

    private void refreshDays() {
        if (dayWheel == null) return;
        boolean first = (dateMode == MONTH_DAY || selectedYear == startYear) && selectedMonth == startMonth;
        boolean last = (dateMode == MONTH_DAY || selectedYear == endYear) && selectedMonth == endMonth;
        int from = first ? startDay : 1;
        int to = Math.min(last ? endDay : 31, daysOf(selectedYear, selectedMonth));
        days.clear();
        for (int d = from; d <= to; d++) days.add(d);
        if (days.isEmpty()) days.add(from);
        selectedDay = Math.max(from, Math.min(selectedDay, to));
        setItems(dayWheel, texts(days, true), indexOf(days, selectedDay));
    }

    @Override
    protected void onSubmit() {
        if (yearWheel != null) selectedYear = years.get(yearWheel.getValue());
        if (monthWheel != null) selectedMonth = months.get(monthWheel.getValue());
        if (dayWheel != null) selectedDay = days.get(dayWheel.getValue());
        if (hourWheel != null) selectedHour = hourWheel.getValue();
        if (minuteWheel != null) selectedMinute = minuteWheel.getValue();
        String year = String.valueOf(selectedYear);
        String month = fillZero(selectedMonth);
        String day = fillZero(selectedDay);
        String hour = fillZero(selectedHour);
        String minute = fillZero(selectedMinute);
        OnDateTimePickListener listener = onDateTimePickListener;
        if (listener instanceof OnYearMonthTimePickListener) {
            ((OnYearMonthTimePickListener) listener).onDateTimePicked(year, month, hour, minute);
        } else if (listener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) listener).onDateTimePicked(year, month, day, hour, minute);
        } else if (listener != null) {
            onPicked(listener, year, month, day);
        }
    }

    /** For subclasses whose listeners take the date only. */
    protected void onPicked(OnDateTimePickListener listener, String year, String month, String day) {
    }

    protected static String fillZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static String[] texts(List<Integer> values, boolean twoDigits) {
        String[] out = new String[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = twoDigits ? fillZero(values.get(i)) : String.valueOf(values.get(i));
        }
        return out;
    }

    private static int indexOf(List<Integer> values, int value) {
        int i = values.indexOf(value);
        return i < 0 ? 0 : i;
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Base of the pick listeners. */
    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public interface OnYearMonthTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String hour, String minute);
    }
}
