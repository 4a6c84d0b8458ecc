/*
 * A small stand-in for the month calendar view library that can't be had here, with just what the
 * almanac screen calls. Lunar dates come from com.nlf.calendar.
 */
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * One day of the calendar: its date, weekday and lunar day text.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final int week;
    private final String lunar;
    private final Calendar lunarCalendar;

    /**
     * A solar date, month 1-12.
     */
    Calendar(int year, int month, int day) {
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar l = solar.getLunar();
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = solar.getWeek();
        this.lunar = l.getDayInChinese();
        // Lunar.getMonth() is negative in a leap month.
        this.lunarCalendar = new Calendar(l.getYear(), Math.abs(l.getMonth()), l.getDay(), week, lunar);
    }

    /**
     * A lunar date, which is its own lunar calendar.
     */
    private Calendar(int year, int month, int day, int week, String lunar) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.lunar = lunar;
        this.lunarCalendar = this;
    }

    public int getYear() {
        return year;
    }

    /** 1-12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** 0 for Sunday to 6 for Saturday. */
    public int getWeek() {
        return week;
    }

    /** Lunar day text, e.g. 初六. */
    public String getLunar() {
        return lunar;
    }

    public Calendar getLunarCalendar() {
        return lunarCalendar;
    }

    boolean isSameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }
}
