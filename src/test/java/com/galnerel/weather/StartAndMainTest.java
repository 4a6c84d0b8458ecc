/*
 * Covers app start and the main screen: the launcher's permission request and delayed jump, the
 * main screen for a located or named city, the first-start policy dialog and leaving with back
 * twice. Permission answers are fed straight into onRequestPermissionsResult, and the main looper
 * is idled for a second so the launcher's delay can run. Location is faked through the
 * location.city and location.district system properties, which the main screen reads again when it
 * comes back. mainScreen marks the first start as done before setup, so the policy dialog appears
 * only in the test that builds the screen without it.
 */
package com.galnerel.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.SharedPreUtils;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.db.DbController;
import com.galnerel.weather.dialog.ExitDialog;
import com.galnerel.weather.dialog.UserPolicyDialog;
import com.galnerel.weather.entity.Constellation;
import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.ui.activity.LauncherActivity;
import com.galnerel.weather.ui.activity.MainActivity;
import com.galnerel.weather.ui.activity.WebActivity;
import com.galnerel.weather.util.Seal;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 to 5: the start, the main screen for the located or a saved city, the first-start policy
 * dialog and leaving with back twice.
 */
public class StartAndMainTest extends AppTestBase {

    /**
     * Answers the launcher's latest permission request with the given results, one per requested
     * permission in request order, then runs one second of main-looper time so any delayed jump
     * takes place.
     */
    private static void answerPermissions(LauncherActivity launcher, int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launcherStoresKindsPublishesSignsAndOpensMainOnceGranted() throws Exception {
        // launch() returns the launcher after its start-up work, so the stored weather kinds and
        // the published signs can be checked at once.
        LauncherActivity launcher = launch();
        // Ten weather kinds are stored, the first named wid00, which matches the R.drawable.wid00
        // icon the lists show.
        assertEquals(10, DbController.getInstance(launcher).searAll().size());
        assertEquals("wid00", DbController.getInstance(launcher).searAll().get(0).getResName());
        List<Constellation> signs = Seal.getConstellationList();
        assertEquals(12, signs.size());
        // Index 1 starts unlocked and index 2, 双子座 in the change grid, starts locked.
        assertFalse(signs.get(1).isLock());
        assertTrue(signs.get(2).isLock());
        // Three permissions are requested together, and the results given below follow that same
        // order.
        assertEquals(3, shadowOf(launcher).getLastRequestedPermission().requestedPermissions.length);

        int granted = PackageManager.PERMISSION_GRANTED;
        answerPermissions(launcher, granted, granted, granted);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The launcher finishes after starting the main screen.
        assertTrue(launcher.isFinishing());

        // Left during the delay: no jump while away, and the jump is made on return.
        ActivityController<LauncherActivity> left = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Clears the intents started so far, so that nextStarted below sees only this launcher's
        // jump.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowActivity.PermissionsRequest request = shadowOf(left.get()).getLastRequestedPermission();
        left.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted, granted, granted});
        // Pausing and stopping before the one-second delay ends leaves the launcher in the
        // background when the jump falls due.
        left.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing starts while the launcher is stopped, and the resume below shows the jump was
        // held rather than dropped.
        assertNull(nextStarted());
        left.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launcherDeniedPermissionClosesOrOpensTheAppSettings() throws Exception {
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // Denied with the rationale flag: the launcher only closes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // The first permission is denied while the rationale flag is set, and the launcher closes
        // with no screen started.
        LauncherActivity launcher = launch();
        answerPermissions(launcher, denied, granted, granted);
        assertTrue(launcher.isFinishing());
        assertNull(nextStarted());

        // Denied for good: this app's settings page opens, and MainActivity does not.
        LauncherActivity second = launch();
        // This time the third permission is denied, which sends the user to the settings page
        // instead.
        answerPermissions(second, granted, granted, denied);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is a package: URI naming this app's own package, so the system opens this app's
        // details page.
        assertEquals("package:com.galnerel.weather", settings.getData().toString());
        assertNull(nextStarted());
        assertTrue(second.isFinishing());
    }

    /**
     * Marks the first start as done before setup, so the policy dialog does not cover the screen
     * under test.
     */
    private static ActivityController<MainActivity> mainScreen(Intent intent) {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * For tests that need only the activity and not its lifecycle controller.
     */
    private static MainActivity main(Intent intent) {
        return mainScreen(intent).get();
    }

    @Test
    public void mainShowsTheLocatedCitysWeatherAndForecast() throws Exception {
        launch();
        // The location is given through system properties that the main screen reads when it
        // locates.
        System.setProperty("location.city", "北京市");
        System.setProperty("location.district", "朝阳区");
        // A null intent carries no cityName extra, so the screen uses the located city.
        ActivityController<MainActivity> screen = mainScreen(null);
        MainActivity main = screen.get();
        RecyclerView grid = main.findViewById(R.id.recycler);
        // Five forecast days must be laid out before any check.
        await(() -> grid.getChildCount() == 5);
        assertEquals("北京市", text(main, R.id.tv_city));
        assertEquals("朝阳区", text(main, R.id.tv_detail_address));
        assertEquals("4", text(main, R.id.tv_temperature));
        assertEquals("晴", text(main, R.id.tv_today_weather_status));
        assertEquals("西北风", text(main, R.id.tv_direct_wind));
        assertEquals("3级", text(main, R.id.tv_power_wind));
        assertEquals("35%", text(main, R.id.tv_humidity_value));
        assertEquals("42", text(main, R.id.tv_aqi_value));
        assertEquals("优", text(main, R.id.tv_aqi_status));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_temp_symbol).getVisibility());

        LocalDate today = LocalDate.now();
        View first = grid.getChildAt(0);
        // getValue() runs from 1 for Monday to 7 for Sunday, and the name string starts at 周日, so
        // % 7 maps Sunday to 0: a Sunday gives 7 % 7 = 0 and 周日, a Monday gives 1 and 周一.
        assertEquals("周" + "日一二三四五六".charAt(today.getDayOfWeek().getValue() % 7), text(first, R.id.tv_week));
        // The date shows a zero-padded month and day joined by a dash, with no year.
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), text(first, R.id.tv_date));
        assertEquals("晴", text(first, R.id.tv_weather_status));
        assertEquals("-5/6℃", text(first, R.id.tv_temperature));
        assertEquals("西北风", text(first, R.id.tv_direct_wind));
        ImageView icon = first.findViewById(R.id.iv_weather);
        assertEquals(R.drawable.wid00, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The second day is 多云 (01) by day and 晴 (00) by night.
        int hour = LocalTime.now().getHour();
        ImageView next = grid.getChildAt(1).findViewById(R.id.iv_weather);
        // Hours 18 to 23 and 0 to 5 count as night: at hour 20 the check expects wid00, at hour 12
        // it expects wid01.
        assertEquals(hour >= 18 || hour < 6 ? R.drawable.wid00 : R.drawable.wid01,
                shadowOf(next.getDrawable()).getCreatedFromResId());

        // The located city is stored as the default city, once.
        List<City> cities = CityController.getInstance(main).searAll();
        // Exactly one stored row, and it is marked as the default.
        assertEquals(1, cities.size());
        assertEquals("北京市", cities.get(0).getCity());
        assertTrue(cities.get(0).getIsDefault());

        // Back from the menu or settings, location runs again and the weather follows the fix.
        screen.pause().stop();
        // The property changes while the screen is stopped, so only a location run on resume can
        // pick it up.
        System.setProperty("location.city", "上海市");
        screen.restart().start().resume();
        // 9 is 上海市's temperature, as the saved-city test also shows; waiting for it proves the
        // weather was fetched again.
        await(() -> "9".equals(text(main, R.id.tv_temperature)));
        assertEquals("上海市", text(main, R.id.tv_city));
    }

    @Test
    public void mainShowsASavedCityWithoutItsMenuButtons() throws Exception {
        launch();
        // A cityName extra opens that saved city instead of the located one.
        MainActivity main = main(new Intent().putExtra("cityName", "上海市"));
        await(() -> text(main, R.id.tv_temperature).length() > 0);
        assertEquals("上海市", text(main, R.id.tv_city));
        assertEquals("9", text(main, R.id.tv_temperature));
        assertEquals("良", text(main, R.id.tv_aqi_status));
        // INVISIBLE hides the add and settings buttons while keeping their space in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_add).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_setting).getVisibility());
        // Nor their words 菜单 and 设置, which share each button's frame.
        assertFalse(((ViewGroup) main.findViewById(R.id.iv_add).getParent()).getChildAt(1).isShown());
        assertFalse(((ViewGroup) main.findViewById(R.id.iv_setting).getParent()).getChildAt(1).isShown());
    }

    @Test
    public void mainFallsBackForEmptyFieldsAndToastsAnUnknownCity() throws Exception {
        launch();
        // For 珠海市 a temperature arrives but wind, humidity and AQI come back empty, and each of
        // them shows 暂无数据.
        MainActivity main = main(new Intent().putExtra("cityName", "珠海市"));
        await(() -> text(main, R.id.tv_temperature).length() > 0);
        assertEquals("暂无数据", text(main, R.id.tv_direct_wind));
        assertEquals("暂无数据", text(main, R.id.tv_power_wind));
        assertEquals("暂无数据", text(main, R.id.tv_humidity_value));
        assertEquals("暂无数据", text(main, R.id.tv_aqi_value));

        // An unknown city gives a toast instead of weather, and the test waits for that toast's
        // text.
        main(new Intent().putExtra("cityName", "火星市"));
        await(() -> "暂不支持该城市".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void policyDialogShowsUntilAgreedAndDecliningCloses() throws Exception {
        // Built without mainScreen, so the first-start flag is not set beforehand and the policy
        // dialog appears.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPolicyDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.tv_yinsi));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The privacy link passes flg 1 to the web page.
        assertEquals(1, web.getIntExtra("flg", 0));
        click(dialog.findViewById(R.id.btn_yes));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Agreeing stores the first-start flag as true, and that stored flag keeps the dialog away
        // next time, as the next screen shows.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));

        // Reset so that getLatestDialog below can only see a dialog from the newly built screen.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Setting the flag back to false brings the dialog back, this time to be declined.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, false);
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        assertTrue(declined.isFinishing());
    }

    @Test
    public void backTwiceOpensTheExitDialogAndYesCloses() throws Exception {
        MainActivity main = main(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // onKeyUp returns true, so the first back press is consumed and the activity does not
        // finish.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        click(exit.findViewById(R.id.btn_yes));
        assertTrue(main.isFinishing());
    }
}
