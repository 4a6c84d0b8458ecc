/*
 * Drives the almanac screen and the day-detail screen under Robolectric, checking shown texts
 * against lunar values worked out with the same calendar library and checking the intents each
 * click starts. The first test walks month paging, picking a day, opening today's details directly
 * and a picked day's details after the reward-video dialog. The second fixes one date and checks
 * every detail field, the banner and its removal on destroy. The third opens the detail screen
 * three times and expects the left ad slot to alternate between two networks' ids, and the last
 * checks the file provider's path mapping and type.
 */
package com.galnerel.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.weather.ad.activity.RewardVideoActivity;
import com.galnerel.weather.ad.provider.GdtProvider;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.dialog.LookMoreVideoDialog;
import com.galnerel.weather.ui.activity.AlmanacActivity;
import com.galnerel.weather.ui.activity.AlmanacDetailActivity;
import com.haibin.calendarview.Calendar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.File;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 14 to 16: the almanac, a day's details, and the left ads that rotate between the two ad
 * networks.
 */
public class AlmanacTest extends AppTestBase {

    /**
     * Index 0 is the first lunar month; lunarOf subtracts 1 from the month number to reach it.
     */
    private static final String[] MONTHS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * "农历" + the lunar month + "月" + the lunar day of a date.
     */
    private static String lunarOf(LocalDate date) {
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
        // Math.abs turns a negative month number into its positive index, so -4 and 4 both read as
        // 四月.
        return "农历" + MONTHS[Math.abs(lunar.getMonth()) - 1] + "月" + lunar.getDayInChinese();
    }

    /**
     * Scans every row for the first cell tagged with a Calendar of that day of the month; cells
     * with other tags are skipped, and no match fails the test.
     */
    private static View dayCell(ViewGroup calendar, int day) {
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                Object tag = row.getChildAt(c).getTag();
                if (tag instanceof Calendar && ((Calendar) tag).getDay() == day) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    @Test
    public void almanacShowsTodayPagesMonthsAndSummarisesAPickedDay() throws Exception {
        AlmanacActivity almanac = Robolectric.buildActivity(AlmanacActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        // The day is zero-padded to two digits, so the 5th reads "05".
        assertEquals(String.format("%02d", today.getDayOfMonth()), text(almanac, R.id.tv_current_day));
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(almanac, R.id.tv_current_year_month));
        // getDayOfWeek runs from 1 for Monday to 7 for Sunday; mod 7 turns Sunday into 0, the
        // first character of "日一二三四五六", so a Wednesday (3) gives 星期三.
        assertEquals("星期" + "日一二三四五六".charAt(today.getDayOfWeek().getValue() % 7), text(almanac, R.id.tv_week));
        assertEquals(lunarOf(today), text(almanac, R.id.tv_lunar));

        // Paging forward and then back must return the second header to the current month.
        click(almanac, R.id.iv_next);
        assertEquals(YearMonth.now().plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy年MM月")),
                text(almanac, R.id.tv_current_year_month_1));
        click(almanac, R.id.iv_per);
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(almanac, R.id.tv_current_year_month_1));

        ViewGroup calendar = almanac.findViewById(R.id.calendarView);
        // The 1st, or the 2nd when today is the 1st, so the picked day always differs from today.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        click(dayCell(calendar, other.getDayOfMonth()));
        String week = "星期" + "日一二三四五六".charAt(other.getDayOfWeek().getValue() % 7);
        // Date, weekday and lunar text are joined by single spaces, the first of which is the
        // pattern's trailing space.
        assertEquals(other.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 ")) + week + " " + lunarOf(other),
                text(almanac, R.id.tv_current_year_month_day));
        assertEquals(View.VISIBLE, almanac.findViewById(R.id.tv_detail_info).getVisibility());
        // Clicking today again is expected to clear the summary and hide the details link.
        click(dayCell(calendar, today.getDayOfMonth()));
        assertEquals("", text(almanac, R.id.tv_current_year_month_day));
        assertEquals(View.INVISIBLE, almanac.findViewById(R.id.tv_detail_info).getVisibility());

        // "Detail" opens today's details straight away.
        click(almanac, R.id.tv_look_detail);
        // Today's details start at once, with no reward-video dialog in between.
        Intent todays = nextStarted();
        assertEquals(AlmanacDetailActivity.class.getName(), todays.getComponent().getClassName());
        assertEquals(String.format("%02d", today.getDayOfMonth()), todays.getStringExtra("day"));

        // The picked day's details open after the reward video.
        click(dayCell(calendar, other.getDayOfMonth()));
        click(almanac, R.id.tv_detail_info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LookMoreVideoDialog);
        click(dialog.findViewById(R.id.btn_yes));
        Intent video = nextStarted();
        assertEquals(100, video.getIntExtra("pos", -1));
        // Running the reward video with that intent is what starts the detail screen, which must
        // carry the picked day, not today.
        Robolectric.buildActivity(RewardVideoActivity.class, video).setup();
        Intent picked = nextStarted();
        assertEquals(AlmanacDetailActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals(String.format("%02d", other.getDayOfMonth()), picked.getStringExtra("day"));
        assertEquals(String.format("%02d", other.getMonthValue()), picked.getStringExtra("month"));
        assertEquals(String.valueOf(other.getYear()), picked.getStringExtra("year"));
        // The week extra uses the same Sunday-as-0 numbering as the headers.
        assertEquals(other.getDayOfWeek().getValue() % 7, picked.getIntExtra("week", -1));
    }

    /**
     * Builds the detail screen and runs it to resumed with the four extras it reads: year,
     * two-digit month and day, and a Sunday-as-0 week number.
     */
    private static ActivityController<AlmanacDetailActivity> detail(String year, String month, String day, int week) {
        Intent intent = new Intent().putExtra("year", year).putExtra("month", month)
                .putExtra("day", day).putExtra("week", week);
        return Robolectric.buildActivity(AlmanacDetailActivity.class, intent).setup();
    }

    @Test
    public void detailsShowTheRequestedDayWithAdsAndABanner() throws Exception {
        ActivityController<AlmanacDetailActivity> controller = detail("2026", "02", "17", 2);
        AlmanacDetailActivity detail = controller.get();
        // The fields fill in only after the main looper runs, so the test waits on tv_nongli
        // before reading any of them.
        await(() -> text(detail, R.id.tv_nongli).length() > 0);
        Lunar lunar = Solar.fromYmd(2026, 2, 17).getLunar();
        assertEquals("2026年02月17日", text(detail, R.id.tv_yangli));
        // This date is lunar new year's day of a 丙午 year, so two texts are spelled out while the
        // rest come from the library's Lunar for the same date.
        assertEquals("丙午(马)年", text(detail, R.id.tv_hint));
        assertEquals("正月初一", text(detail, R.id.tv_nongli));
        // The week extra 2 is shown as 周二.
        assertEquals("周二", text(detail, R.id.tv_week));
        assertEquals(String.join(" ", lunar.getDayYi()), text(detail, R.id.tv_yi));
        assertEquals(String.join(" ", lunar.getDayJi()), text(detail, R.id.tv_ji));
        assertEquals(lunar.getDayNaYin(), text(detail, R.id.tv_wuxing));
        assertEquals("冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha(), text(detail, R.id.tv_chongsha));
        assertEquals(String.join(" ", lunar.getDayJiShen()), text(detail, R.id.tv_jishen));
        assertEquals(String.join(" ", lunar.getDayXiongSha()), text(detail, R.id.tv_xiongshen));
        assertEquals(lunar.getPengZuGan() + " " + lunar.getPengZuZhi(), text(detail, R.id.tv_baiji));

        ViewGroup banner = detail.findViewById(R.id.fl_banner);
        assertEquals("广告 " + Constants.PANGOLIN_BANNER_ID, adIn(banner));
        controller.destroy();
        // Destroying the activity must empty the banner slot.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void leftAdsAlternateBetweenTheNetworksOnSuccessiveOpenings() {
        // The alternation checked below holds for ad show type 3, so the test pins that constant
        // first.
        assertEquals(3, Constants.AD_SHOW_TYPE);
        String tencent = "广告 " + Constants.Tencent_INFO_FLOW_LEFT_ID;
        String pangolin = "广告 " + Constants.PANGOLIN_INFO_FLOW_LEFT_ID;
        // Each new detail screen switches the left slot's network: the first network's id, then
        // the second's, then the first again.
        for (String expected : new String[]{tencent, pangolin, tencent}) {
            AlmanacDetailActivity detail = detail("2026", "12", "16", 3).get();
            assertEquals(expected, adIn(detail.findViewById(R.id.fl_info)));
        }
    }

    @Test
    public void theAdSdksFileProviderIsDeclared() {
        GdtProvider provider = Robolectric.buildContentProvider(GdtProvider.class).create().get();
        // The file need not exist, since getUriForFile only maps its path through the declared
        // paths, here a GDTDOWNLOAD folder on external storage to gdt_sdk_download_path.
        File apk = new File(new File(Environment.getExternalStorageDirectory(), "GDTDOWNLOAD"), "ad.apk");
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.galnerel.weather.fileprovider", apk);
        assertEquals("content://com.galnerel.weather.fileprovider/gdt_sdk_download_path/ad.apk", uri.toString());
        // The provider must report the Android package type for the .apk name.
        assertEquals("application/vnd.android.package-archive", provider.getType(uri));
    }
}
