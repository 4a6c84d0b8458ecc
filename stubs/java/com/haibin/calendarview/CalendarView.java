/*
 * A small stand-in for the month calendar view library that can't be had here, with just what the
 * almanac screen calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Month grid: a weekday header row, then one row per week with a clickable cell per day showing
 * the day number and its lunar day. It starts on today's month with today selected.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TODAY = 0xFFBBDEFB;
    private static final int COLOR_SELECTED = 0xFF1E88E5;

    private final Calendar mToday;
    private Calendar mSelected;
    private int mShowYear;
    private int mShowMonth;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
        showMonth();
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToPre() {
        if (--mShowMonth < 1) {
            mShowMonth = 12;
            mShowYear--;
        }
        onMonthShown();
    }

    public void scrollToNext() {
        if (++mShowMonth > 12) {
            mShowMonth = 1;
            mShowYear++;
        }
        onMonthShown();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    private void onMonthShown() {
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
    }

    /**
     * Rebuilds the grid for the shown month. Cells before the 1st are blank.
     */
    private void showMonth() {
        removeAllViews();
        LinearLayout row = addRow();
        for (String name : WEEK_NAMES) {
            addCell(row).setText(name);
        }
        GregorianCalendar first = new GregorianCalendar(mShowYear, mShowMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                row = addRow();
            }
            TextView cell = addCell(row);
            if (i < blanks) {
                continue;
            }
            Calendar calendar = new Calendar(mShowYear, mShowMonth, i - blanks + 1);
            cell.setTag(calendar);
            cell.setText(calendar.getDay() + "\n" + calendar.getLunar());
            cell.setOnClickListener(this::onDayClick);
        }
        paintDays();
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        // A fixed weight sum keeps the cells of a short last row in their columns.
        row.setWeightSum(WEEK_NAMES.length);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(COLOR_TEXT);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void onDayClick(View cell) {
        mSelected = (Calendar) cell.getTag();
        paintDays();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, true);
        }
    }

    /**
     * Colours the day cells: the selected day in white on blue, today on light blue.
     */
    private void paintDays() {
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                Calendar calendar = (Calendar) cell.getTag();
                if (calendar == null) {
                    continue;
                }
                if (calendar.isSameDay(mSelected)) {
                    cell.setBackgroundColor(COLOR_SELECTED);
                    cell.setTextColor(Color.WHITE);
                } else if (calendar.isSameDay(mToday)) {
                    cell.setBackgroundColor(COLOR_TODAY);
                    cell.setTextColor(COLOR_TEXT);
                } else {
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    cell.setTextColor(COLOR_TEXT);
                }
            }
        }
    }

    public interface OnMonthChangeListener {
        /** Called with the newly shown year and month (1-12). */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
