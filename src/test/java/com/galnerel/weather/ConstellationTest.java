/*
 * Checks the sign reading screen and the sign change grid under Robolectric. The reading loads its
 * numbers after setup, so each test waits for the overall score before asserting. The grid reads
 * each sign's lock from Seal.getConstellationList(), and the reward video screen changes that list
 * when it runs with a tile's position. Picking an unlocked sign closes the grid and updates the
 * reading screen, which is built first and kept alive for that check.
 */
package com.galnerel.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galnerel.weather.ad.activity.RewardVideoActivity;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.dialog.LookMoreVideoDialog;
import com.galnerel.weather.ui.activity.ConstellationActivity;
import com.galnerel.weather.ui.activity.ConstellationChangeActivity;
import com.galnerel.weather.util.Seal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 12 and 13: a sign's reading, and changing the sign, a locked one through a reward video.
 */
public class ConstellationTest extends AppTestBase {

    /**
     * Returns the drawable resource an ImageView was filled from, so banners and icons can be
     * compared with R.drawable constants.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * A tap on the middle of a grid tile, dispatched to the grid as the screen would.
     */
    private static void touchMiddle(View grid, View tile) {
        // getLeft and getTop are relative to the grid, so these are the tile's centre in the
        // grid's own coordinates, where the events are dispatched.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        touch(grid, MotionEvent.ACTION_UP, x, y);
        // Idling the main looper runs whatever the tap posted, such as a dialog or a finish,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readingOfAriesWithTwoAdSlots() throws Exception {
        ConstellationActivity reading = Robolectric.buildActivity(ConstellationActivity.class).setup().get();
        // Waiting for a non-empty overall score keeps the checks from racing the reading's load.
        await(() -> text(reading, R.id.tv_all).length() > 0);
        // With no sign chosen, the screen shows the first sign's reading: 80% overall, 75% health,
        // 70% love, 65% money and 85% work.
        assertEquals("80%", text(reading, R.id.tv_all));
        assertEquals("75%", text(reading, R.id.tv_health));
        assertEquals("70%", text(reading, R.id.tv_love));
        assertEquals("65%", text(reading, R.id.tv_money));
        assertEquals("85%", text(reading, R.id.tv_work));
        assertEquals("红色", text(reading, R.id.tv_color));
        assertEquals("狮子座", text(reading, R.id.tv_QFriend));
        assertEquals("5", text(reading, R.id.tv_numbers));
        assertEquals("干劲十足，适合主动推进计划。", text(reading, R.id.tv_summary));
        // Both ad frames show the left info-flow slot, not the general slot the menu and settings
        // use.
        String ad = "广告 " + Constants.PANGOLIN_INFO_FLOW_LEFT_ID;
        assertEquals(ad, adIn(reading.findViewById(R.id.fl_ad1)));
        assertEquals(ad, adIn(reading.findViewById(R.id.fl_ad2)));

        click(reading, R.id.tv_change_astro);
        assertEquals(ConstellationChangeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLockedSignAsksForTheVideoAndIsPickedOnceUnlocked() throws Exception {
        // launch() runs first so that the sign list it publishes, with index 2 locked, is in place
        // before the grid reads it.
        launch();
        // The reading screen is built before the grid and kept, so its update after a pick can be
        // checked.
        ConstellationActivity reading = Robolectric.buildActivity(ConstellationActivity.class).setup().get();
        await(() -> text(reading, R.id.tv_all).length() > 0);
        ConstellationChangeActivity change = Robolectric.buildActivity(ConstellationChangeActivity.class).setup().get();
        RecyclerView grid = change.findViewById(R.id.recycler);
        // Twelve children means every sign's tile is laid out, so index 2 is the third sign, 双子座.
        await(() -> grid.getChildCount() == 12);

        // A finger's touch on the middle of a locked tile asks for the video and picks nothing.
        View locked = grid.getChildAt(2);
        assertEquals("双子座", text(locked, R.id.tv_astro));
        // iv_hint is VISIBLE on a locked tile and becomes INVISIBLE once the sign is unlocked.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_hint).getVisibility());
        touchMiddle(grid, locked);
        // The grid stays open, so touching a locked tile did not pick the sign.
        assertFalse(change.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LookMoreVideoDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.btn_yes));
        Intent video = nextStarted();
        assertEquals(RewardVideoActivity.class.getName(), video.getComponent().getClassName());
        // The tile's index travels as pos; with -1 as the default, a missing extra fails this
        // check.
        assertEquals(2, video.getIntExtra("pos", -1));
        RewardVideoActivity player = Robolectric.buildActivity(RewardVideoActivity.class, video).setup().get();
        // The video screen finishes during setup, so the unlock has already happened by the next
        // line.
        assertTrue(player.isFinishing());
        assertFalse(Seal.getConstellationList().get(2).isLock());
        // The badge is repainted only after the unlock, so the test waits for INVISIBLE instead of
        // reading it once.
        await(() -> grid.getChildAt(2).findViewById(R.id.iv_hint).getVisibility() == View.INVISIBLE);

        touchMiddle(grid, grid.getChildAt(2));
        // The same touch on the now unlocked tile picks the sign and closes the grid.
        assertTrue(change.isFinishing());
        // The kept reading screen switches banner and icon to 双子座 at once, while its scores arrive
        // later, hence the await that follows.
        assertEquals(R.drawable.banner_shuangzi, drawableOf(reading.findViewById(R.id.iv_banner)));
        assertEquals(R.drawable.icon_shuangzi, drawableOf(reading.findViewById(R.id.iv_icon)));
        await(() -> "65%".equals(text(reading, R.id.tv_all)));
        // 黄色 replaces the first reading's 红色 as the lucky colour.
        assertEquals("黄色", text(reading, R.id.tv_color));
    }
}
