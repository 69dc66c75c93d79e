// Stand-in for AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/**
 * Year, month and day wheels between a start and an end date; confirming reports the date with
 * two-digit month and day ("1990", "03", "07").
 */
public class DatePicker extends DateTimePicker {

    public DatePicker(Activity activity) {
        super(activity, YEAR_MONTH_DAY, NONE);
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        setDateRangeStart(startYear, startMonth, startDay);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        setDateRangeEnd(endYear, endMonth, endDay);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month, day, 0, 0);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        setOnDateTimePickListener(listener);
    }

    @Override
    protected void onPicked(OnDateTimePickListener listener, String year, String month, String day) {
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, day);
        }
    }

    /** Base of the date-only pick listeners. */
    public interface OnDatePickListener extends OnDateTimePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
