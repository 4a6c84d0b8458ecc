/*
 * Tests three rules directly: how Utils.parseAqi grades an index, how Utils.getWeek names the
 * weekday of a date, and how the main screen reports a request to a server that refuses the
 * connection. The last test points the weather.api.base system property at a closed local port and
 * restores the old value in finally, so later tests use the usual base.
 */
package com.galnerel.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.SharedPreUtils;
import com.galnerel.weather.ui.activity.MainActivity;
import com.galnerel.weather.util.Utils;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules that the screens rest on: the air quality grades, the weekday of a date, and a
 * request that can't reach the server.
 */
public class RulesTest extends AppTestBase {

    @Test
    public void aqiGradesChangeAtEachBandEdge() {
        // A negative index has no grade and gives an empty string.
        assertEquals("", Utils.parseAqi(-1));
        // Each band is checked at both of its ends, so an off-by-one at 50, 100, 150, 200 or 300
        // makes this test fail.
        assertEquals("优", Utils.parseAqi(0));
        assertEquals("优", Utils.parseAqi(50));
        assertEquals("良", Utils.parseAqi(51));
        assertEquals("良", Utils.parseAqi(100));
        assertEquals("轻度污染", Utils.parseAqi(101));
        assertEquals("轻度污染", Utils.parseAqi(150));
        assertEquals("中度污染", Utils.parseAqi(151));
        assertEquals("中度污染", Utils.parseAqi(200));
        assertEquals("重度污染", Utils.parseAqi(201));
        assertEquals("重度污染", Utils.parseAqi(300));
        assertEquals("严重污染", Utils.parseAqi(301));
    }

    @Test
    public void weekdayOfADate() {
        // Dates are year-month-day joined with dashes; a string without the year, as in the third
        // case, gives an empty string instead of an exception.
        assertEquals("周三", Utils.getWeek("2026-12-16"));
        assertEquals("周日", Utils.getWeek("2026-12-20"));
        assertEquals("", Utils.getWeek("12-16"));
    }

    @Test
    public void anUnreachableServerReachesTheScreensFailMethod() throws Exception {
        String base = System.getProperty("weather.api.base");
        int closedPort;
        // Port 0 lets the system choose a free port; closing the socket at once leaves a port with
        // nothing listening, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("weather.api.base", "http://127.0.0.1:" + closedPort + "/");
        try {
            // Marking the first start as done keeps the policy dialog from opening over the
            // screen.
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("cityName", "上海市")).setup();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast must contain the port number, so it carries the failed request's own error
            // text rather than a fixed message.
            assertTrue(ShadowToast.getTextOfLatestToast().toString().contains(String.valueOf(closedPort)));
        } finally {
            // Restores the earlier base, so tests that run later reach the usual server.
            System.setProperty("weather.api.base", base);
        }
    }
}
