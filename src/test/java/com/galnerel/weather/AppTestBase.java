package com.galnerel.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnerel.weather.ad.helper.BannerHelper;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.db.DbController;
import com.galnerel.weather.db.ProvinceController;
import com.galnerel.weather.gen.DaoSession;
import com.galnerel.weather.ui.activity.LauncherActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;

/**
 * Runs each test against the stub API server, with the app's singletons (database controllers,
 * shared ad helpers, the event bus) made anew, since Robolectric gives every test a new
 * Application while static fields live on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("weather.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetSingletons() throws Exception {
        reset(CityController.class, "dbController");
        reset(ProvinceController.class, "dbController");
        reset(DbController.class, "dbController");
        reset(InformationFlowHelper.class, "informationFlowHelper");
        reset(BannerHelper.class, "bannerHelper");
        reset(EventBus.class, "defaultInstance");
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    @After
    public void idleMainLooper() {
        // ButterKnife's debouncer re-enables clicks through a post on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        if (old != null && name.equals("dbController")) {
            // Closes the old controller's database, which the last test's Application opened.
            Field session = type.getDeclaredField("mDaoSession");
            session.setAccessible(true);
            ((DaoSession) session.get(old)).getDatabase().close();
        }
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on it), then
     * asserts it.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Starts the app as the launcher does, and waits until the weather kinds are stored.
     */
    protected static LauncherActivity launch() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> !DbController.getInstance(launcher).searAll().isEmpty());
        // Drops the permission request's own intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return launcher;
    }

    /**
     * Dispatches one touch event to the view, as the screen would, at the view's own coordinates.
     */
    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The text of the ad stand-in's view in an ad slot, which names the slot id.
     */
    protected static String adIn(View slot) {
        return ((TextView) ((ViewGroup) slot).getChildAt(0)).getText().toString();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
