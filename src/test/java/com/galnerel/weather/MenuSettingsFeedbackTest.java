/*
 * Covers the menu, the settings screen with its privacy and user agreement pages, and the feedback
 * form. Each screen is built with Robolectric and clicked by view id, and assertOpens takes the
 * next started intent and checks which activity it targets. The settings test builds each
 * WebActivity from the very intent settings started, so the extras settings put on it decide which
 * text block the page shows.
 */
package com.galnerel.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ui.activity.AlmanacActivity;
import com.galnerel.weather.ui.activity.CityManagerActivity;
import com.galnerel.weather.ui.activity.ConstellationActivity;
import com.galnerel.weather.ui.activity.IssueHelpActivity;
import com.galnerel.weather.ui.activity.MenuActivity;
import com.galnerel.weather.ui.activity.SettingActivity;
import com.galnerel.weather.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 6 to 8: the menu, the settings with their two pages, and the feedback form.
 */
public class MenuSettingsFeedbackTest extends AppTestBase {

    /**
     * Reads the next started intent, checks its target class and returns it, so the caller can
     * build the target screen from that intent.
     */
    private static Intent assertOpens(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void menuShowsAnAdAndOpensConstellationAlmanacAndCityManager() {
        // The controller is kept, not just the activity, so the menu can be destroyed at the end.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        ViewGroup ad = menu.findViewById(R.id.fl_ad);
        // The menu uses the general info-flow slot, unlike the reading screen's left slot.
        assertEquals("广告 " + Constants.PANGOLIN_INFO_FLOW_ID, adIn(ad));
        click(menu, R.id.ll_constellation);
        assertOpens(ConstellationActivity.class);
        click(menu, R.id.ll_almanac);
        assertOpens(AlmanacActivity.class);
        click(menu, R.id.ll_add_city);
        assertOpens(CityManagerActivity.class);

        // Leaving the menu releases its ad.
        controller.destroy();
        // An empty frame after destroy shows the ad view was removed, not just hidden.
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void settingsShowVersionAndAdAndOpenBothPagesAndFeedback() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version text is shown as it is, 1.0, with no prefix.
        assertEquals("1.0", text(setting, R.id.tv_version_code));
        assertEquals("广告 " + Constants.PANGOLIN_INFO_FLOW_ID, adIn(setting.findViewById(R.id.frame_ad)));

        click(setting, R.id.ll_yinsi);
        // The page is built from the intent settings started, so its title and visible block come
        // from that intent.
        WebActivity privacy = Robolectric.buildActivity(WebActivity.class, assertOpens(WebActivity.class)).setup().get();
        assertEquals("隐私声明", text(privacy, R.id.toolbar_title));
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_yinsi).getVisibility());
        // GONE rather than INVISIBLE means the unused text block takes no space on the page.
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_yonghu).getVisibility());

        click(setting, R.id.ll_user);
        WebActivity agreement = Robolectric.buildActivity(WebActivity.class, assertOpens(WebActivity.class)).setup().get();
        assertEquals("用户协议", text(agreement, R.id.toolbar_title));
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_yinsi).getVisibility());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_yonghu).getVisibility());
        // A key other than back, such as volume, leaves the page open.
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(agreement.isFinishing());

        click(setting, R.id.ll_issue);
        assertOpens(IssueHelpActivity.class);
    }

    @Test
    public void feedbackCountsRefusesAnEmptySuggestionAndClearsOnSubmit() {
        IssueHelpActivity issue = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        EditText suggestion = issue.findViewById(R.id.et_input_suggestion);
        EditText contact = issue.findViewById(R.id.et_input_contact);

        // Submitting with nothing typed is refused with this toast.
        click(issue, R.id.btn_commit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        suggestion.setText("预报很准");
        // The counter shows the typed length over the 150 limit: 预报很准 is 4 characters, so it reads
        // 4/150.
        assertEquals("4/150", text(issue, R.id.tv_count));
        // Each of 151 NUL characters is replaced with 长, giving text one character over the limit.
        suggestion.setText(new String(new char[151]).replace('\0', '长'));
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());
        // The counter still reads 4/150, so the 151-character text was not taken in.
        assertEquals("4/150", text(issue, R.id.tv_count));

        contact.setText("qq 10000");
        // With a suggestion present the submit succeeds, and both fields and the counter are
        // reset.
        click(issue, R.id.btn_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", text(issue, R.id.tv_count));
    }
}
