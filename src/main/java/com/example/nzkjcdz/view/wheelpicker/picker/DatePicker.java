/*
 * Holds three Calendars (range start, range end and the preselected date) that the setters fill
 * before show(). show() builds three NumberPicker columns in a dialog, clamps the preselected date
 * into the range, and calls limit() after every wheel change so the month and day columns only
 * offer dates inside the range. Setters must therefore run before show(); changes made afterwards
 * do not reach the open dialog.
 */
package com.example.nzkjcdz.view.wheelpicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择器: 三列滚轮(年、月、日), 只能选 setRangeStart 到 setRangeEnd 之间的日期;
 * 点"确定"把所选的年、月、日(月、日补足两位)交给 OnYearMonthDayPickListener。
 * mode 只有年月日一种(0)。
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /**
     * Used to create the pickers and the dialog.
     */
    private final Activity activity;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private OnYearMonthDayPickListener listener;
    /**
     * Created fresh on each show() call and read later by limit() and the confirm button.
     */
    private NumberPicker yearView, monthView, dayView;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        // Defaults: the range runs from now to ten years ahead, and the selection is now.
        end.add(Calendar.YEAR, 10);
    }

    private static void set(Calendar calendar, int year, int month, int day) {
        calendar.clear();
        // Months are 1-based here but 0-based in Calendar. The day is first set to 1 so
        // getActualMaximum refers to the intended month; the requested day is then clamped, e.g.
        // set(c, 2023, 2, 30) gives 28 February 2023 rather than rolling into March.
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public void setRangeStart(int year, int month, int day) {
        set(start, year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        set(end, year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        set(selected, year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /** 按所选年、月把月、日两列限制在范围内 */
    private void limit() {
        int year = yearView.getValue();
        // In the start year the months begin at the start month, and in the end year they stop at
        // the end month. For example, with a start of 2020-03-15 and 2020 selected, the month
        // wheel runs from 3 to 12.
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthView.setMinValue(minMonth);
        monthView.setMaxValue(maxMonth);
        // Read after the new bounds are set, because NumberPicker pulls its current value into the
        // new range.
        int month = monthView.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        // Continuing the example, March 2020 allows days 15 to 31; any other month runs from 1 to
        // that month's real length, so February 2024 ends at 29.
        dayView.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        dayView.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker column(LinearLayout row) {
        NumberPicker picker = new NumberPicker(activity);
        // Without wrapping, scrolling past the last value does not jump back to the first one.
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 splits the row into three equal columns.
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Any column change re-limits the other columns; NumberPicker calls this only for user
        // changes, not for setValue.
        picker.setOnValueChangedListener((view, oldValue, newValue) -> limit());
        return picker;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        yearView = column(row);
        monthView = column(row);
        dayView = column(row);
        // Ranges are set before values because NumberPicker clamps setValue to its current bounds.
        yearView.setMinValue(start.get(Calendar.YEAR));
        yearView.setMaxValue(end.get(Calendar.YEAR));
        // A preselected date outside the range falls back to the nearer boundary date.
        Calendar pick = selected.before(start) ? start : selected.after(end) ? end : selected;
        yearView.setValue(pick.get(Calendar.YEAR));
        // Month and day first get their widest bounds so the preselected values are not clamped by
        // stale ranges; limit() then narrows them.
        monthView.setMinValue(1);
        monthView.setMaxValue(12);
        monthView.setValue(pick.get(Calendar.MONTH) + 1);
        dayView.setMinValue(1);
        dayView.setMaxValue(31);
        dayView.setValue(pick.get(Calendar.DAY_OF_MONTH));
        limit();
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        // Month and day are zero-padded to two digits; Locale.US keeps the digits
                        // ASCII whatever the device language.
                        listener.onDatePicked(String.valueOf(yearView.getValue()),
                                String.format(Locale.US, "%02d", monthView.getValue()),
                                String.format(Locale.US, "%02d", dayView.getValue()));
                    }
                })
                .show();
    }
}
