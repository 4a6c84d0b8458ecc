/*
 * The start's host part: Android is the app's host, and here Robolectric stands in for it. Starts
 * the stub API server, sets the location stand-in's city (unless -Dlocation.city gives one), runs
 * LauncherActivity, grants its permissions as the system would, follows into MainActivity and
 * prints what the main screen shows. Run by the README's start command.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnerel.weather.R;
import com.galnerel.weather.db.DbController;
import com.galnerel.weather.ui.activity.LauncherActivity;
import com.galnerel.weather.ui.activity.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("weather.api.base", server.baseUrl());
        if (System.getProperty("location.city", "").isEmpty()) {
            System.setProperty("location.city", "北京市");
            System.setProperty("location.district", "朝阳区");
        }
        try {
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            await(() -> !DbController.getInstance(launcher).searAll().isEmpty());
            ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(launcher).getNextStartedActivity();

            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TextView temperature = main.findViewById(R.id.tv_temperature);
            RecyclerView forecast = main.findViewById(R.id.recycler);
            await(() -> temperature.length() > 0 && forecast.getChildCount() > 0);
            System.out.println("城市 " + text(main, R.id.tv_city) + "  " + text(main, R.id.tv_detail_address));
            System.out.println("温度 " + text(main, R.id.tv_temperature) + "℃  " + text(main, R.id.tv_today_weather_status));
            System.out.println("风向 " + text(main, R.id.tv_direct_wind) + "  风力 " + text(main, R.id.tv_power_wind));
            System.out.println("湿度 " + text(main, R.id.tv_humidity_value));
            System.out.println("空气质量 " + text(main, R.id.tv_aqi_value) + " " + text(main, R.id.tv_aqi_status));
            for (int i = 0; i < forecast.getChildCount(); i++) {
                View row = forecast.getChildAt(i);
                System.out.println(text(row, R.id.tv_week) + " " + text(row, R.id.tv_date) + " "
                        + text(row, R.id.tv_weather_status) + " " + text(row, R.id.tv_temperature) + " "
                        + text(row, R.id.tv_direct_wind));
            }
        } finally {
            server.stop();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, for network answers that arrive on it.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
