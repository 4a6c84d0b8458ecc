/*
 * Drives the city screens under Robolectric: the manager list built from stored cities, the
 * province picker and city screen that add a city, and the controllers' rules on duplicate names
 * and empty provinces. Each test builds activities, finds views by id, and checks text, visibility
 * and started intents through the helpers it inherits. State passes between steps through the
 * CityController and ProvinceController singletons, so a city inserted in one step is what a later
 * screen lists. The picker tests wait for the seven fetched provinces before asserting.
 */
package com.galnerel.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.db.ProvinceController;
import com.galnerel.weather.dialog.AddCityDialog;
import com.galnerel.weather.dialog.DeleteCityDialog;
import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.entity.db.CityChildren;
import com.galnerel.weather.entity.db.Province;
import com.galnerel.weather.ui.activity.AddCityActivity;
import com.galnerel.weather.ui.activity.CityActivity;
import com.galnerel.weather.ui.activity.CityManagerActivity;
import com.galnerel.weather.ui.activity.MainActivity;
import com.galnerel.weather.ui.adapter.CityManageAdapter;
import com.galnerel.weather.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 9 to 11: the city manager, the province picker and adding a city, with the controllers'
 * rules that they rest on.
 */
public class CitiesTest extends AppTestBase {

    /**
     * Builds an unsaved City with only its name and default flag set; every other field keeps the
     * entity's own default.
     */
    private static City city(String name, boolean isDefault) {
        City city = new City();
        city.setCity(name);
        city.setIsDefault(isDefault);
        return city;
    }

    /**
     * Shanghai is inserted first as a plain city and Beijing second as the default, so finding
     * Beijing at row 0 shows the manager puts the default city first instead of keeping insertion
     * order.
     */
    @Test
    public void cityManagerListsDefaultFirstSwipesToDeleteAndOpensCities() throws Exception {
        launch();
        CityController controller = CityController.getInstance(RuntimeEnvironment.getApplication());
        controller.insert(city("上海市", false));
        controller.insert(city("北京市", true));
        // setup() carries the activity through create, start and resume, so the list is already
        // attached when its views are looked up.
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        // Each row's weather arrives after binding, so both temperatures must be non-empty before
        // checking; waiting on the child count alone would race the fetch.
        await(() -> list.getChildCount() == 2 && text(list.getChildAt(1), R.id.tv_temperature).length() > 0
                && text(list.getChildAt(0), R.id.tv_temperature).length() > 0);
        View first = list.getChildAt(0);
        assertEquals("北京市", text(first, R.id.tv_city));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_mark).getVisibility());
        // This is the same text the main screen's first forecast day shows for 北京市.
        assertEquals("-5/6℃", text(first, R.id.tv_temperature));
        assertEquals("晴", text(first, R.id.tv_weather_status));
        ImageView icon = first.findViewById(R.id.iv_weather);
        // getCreatedFromResId reports which drawable resource the icon was loaded from, so the
        // check is on the chosen weather kind rather than on pixels.
        assertEquals(R.drawable.wid00, shadowOf(icon.getDrawable()).getCreatedFromResId());
        SwipeItemLayout second = (SwipeItemLayout) list.getChildAt(1);
        assertEquals("上海市", text(second, R.id.tv_city));
        // INVISIBLE rather than GONE keeps the mark's space, so rows without the mark keep the
        // same layout as the default row.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_mark).getVisibility());

        // A swipe to the left reveals the row's delete button.
        float y = second.getTop() + second.getHeight() / 2f;
        // The gesture starts 20 pixels inside the list's right edge, so the down event lands on
        // the row.
        float x = list.getWidth() - 20;
        // The events go to the RecyclerView, as a real finger's would, so the swipe has to reach
        // the row through the list's touch dispatch.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Two moves, first 100 and then 250 pixels to the left, give the row a drag before the
        // release instead of a single jump.
        touch(list, MotionEvent.ACTION_MOVE, x - 100, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 250, y);
        touch(list, MotionEvent.ACTION_UP, x - 250, y);
        assertTrue(second.isOpen());
        // Open means scrolled by exactly the delete button's width: the button is fully revealed
        // and no further.
        assertEquals(second.findViewById(R.id.delete_btn).getWidth(), second.getScrollX());

        click(second.findViewById(R.id.delete_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteCityDialog);
        // Confirming removes the city in two places, and the adapter count and the stored rows
        // below each check one of them.
        click(dialog.findViewById(R.id.btn_yes));
        assertEquals(1, list.getAdapter().getItemCount());
        List<City> stored = controller.searAll();
        assertEquals(1, stored.size());
        assertEquals("北京市", stored.get(0).getCity());

        // The Beijing row view captured before the delete is clicked; it opens the main screen
        // with the city name as the cityName extra.
        click(first.findViewById(R.id.rl_layout));
        Intent weather = nextStarted();
        assertEquals(MainActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals("北京市", weather.getStringExtra("cityName"));
        // The skip view opens the province picker rather than a city page.
        click(manager, R.id.skip);
        assertEquals(AddCityActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A row rebound to another city keeps out the late answer for its former city.
        RecyclerView.Adapter rows = new CityManageAdapter(manager, List.of(city("北京市", true), city("火星市", false)));
        // The holder is created and bound by hand, so no layout pass changes which city it shows
        // between the two binds.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        rows.bindViewHolder(row, 0);
        // Sleeps in 10 ms steps, at most 1000 times or about 10 seconds, until the main looper has
        // work queued: Beijing's answer has then been posted but has not yet run.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Rebinding to 火星市 before the looper runs means Beijing's queued answer is delivered while
        // the holder shows another city.
        rows.bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("火星市", text(row.itemView, R.id.tv_city));
        // An empty temperature shows that the late answer for 北京市 was not written into the row now
        // bound to 火星市.
        assertEquals("", text(row.itemView, R.id.tv_temperature));
    }

    /**
     * Reads one string per adapter position by asking the adapter for a fresh row view, so
     * positions off screen are read too; a view that is not VISIBLE gives an empty string, which
     * is how absent letter headers show up.
     */
    private static List<String> rows(ListView list, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(row.findViewById(id).getVisibility() == View.VISIBLE ? text(row, id) : "");
        }
        return rows;
    }

    /**
     * The seven provinces are ordered by pinyin initial: 北京 B, 广东 G, 湖北 H, 江苏 J, 上海 S, 四川 S, 浙江 Z.
     */
    @Test
    public void provincePickerFetchesSortsByPinyinAndScrollsToALetter() throws Exception {
        AddCityActivity picker = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.listview);
        // A seven-row adapter shows both that the fetch has finished and that the list was built
        // from it.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        assertEquals(List.of("北京", "广东", "湖北", "江苏", "上海", "四川", "浙江"), rows(list, R.id.tv_name));
        // A letter header shows above the first province of each initial.
        assertEquals(List.of("B", "G", "H", "J", "S", "", "Z"), rows(list, R.id.tv_py));
        ProvinceController provinces = ProvinceController.getInstance(picker);
        // queryParent finds a province by name, so a bare Province with only its name set works as
        // the key.
        Province guangdong = provinces.queryParent(named("广东"));
        // 广东 holds three cities, the same three the city screen lists in the next test.
        assertEquals(3, provinces.queryCityById(guangdong.getId()).size());

        View bar = picker.findViewById(R.id.quickindexbar);
        // The bar is split into 26 equal cells for A to Z. If the bar were 520 pixels high, each
        // cell would be 20, and S ('S' - 'A' = 18) would be touched at its centre, 18 × 20 + 10 =
        // 370.
        float cell = bar.getHeight() / 26f;
        touch(bar, MotionEvent.ACTION_DOWN, 5, cell * ('S' - 'A') + cell / 2);
        assertEquals("S", text(picker, R.id.tv_hint));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_hint).getVisibility());
        // S selects position 4, 上海, the first province under S; 四川 at 5 shares the letter and has
        // no header of its own.
        assertEquals(4, list.getSelectedItemPosition());
        touch(bar, MotionEvent.ACTION_UP, 5, cell * ('S' - 'A') + cell / 2);
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.tv_hint).getVisibility());

        // Position 1 is 广东 in the sorted list, so the intent must carry that province's name and
        // stored id.
        list.performItemClick(null, 1, 0);
        Intent intent = nextStarted();
        assertEquals(CityActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("广东", intent.getStringExtra("name"));
        assertEquals((long) guangdong.getId(), intent.getLongExtra("id", 0));
        assertTrue(picker.isFinishing());
    }

    /**
     * A Province with only its name set, used both as the lookup key for queryParent and as a bare
     * row to insert.
     */
    private static Province named(String name) {
        Province province = new Province();
        province.setName(name);
        return province;
    }

    /**
     * Follows the whole add path, from picker to city screen to dialog, and checks that a manager
     * built before the add is updated without being rebuilt.
     */
    @Test
    public void addingACityStoresItWithShiAndReloadsTheCityManager() throws Exception {
        AddCityActivity picker = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        ListView provinces = picker.findViewById(R.id.listview);
        await(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 7);
        // Position 1 is 广东, whose three cities include 深圳.
        provinces.performItemClick(null, 1, 0);
        Intent intent = nextStarted();
        // The manager is built while no city is stored and kept, to check that the add reaches a
        // list that already exists.
        RecyclerView managed = Robolectric.buildActivity(CityManagerActivity.class).setup().get()
                .findViewById(R.id.recycler_view);
        // Zero shows the store starts empty in this test, so the single stored city later is the
        // one added here.
        assertEquals(0, managed.getAdapter().getItemCount());

        // The intent the picker started is passed in as it is, so the city screen gets the
        // province name and id from it.
        CityActivity cityScreen = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        ListView cities = cityScreen.findViewById(R.id.listview);
        assertEquals(3, cities.getAdapter().getCount());
        // The row is found by name rather than at a fixed position, so the order of the province's
        // cities does not matter.
        int shenzhen = rows(cities, R.id.tv_name).indexOf("深圳");
        // The ad view cached for this screen is read before the click, so it can be compared by
        // identity with the one in the dialog.
        View cached = InformationFlowHelper.create(cityScreen).getCacheExpressTTAd().getExpressAdView();
        cities.performItemClick(null, shenzhen, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddCityDialog);
        // The ad that the city screen cached is the one the dialog shows.
        assertSame(cached, ((ViewGroup) dialog.findViewById(R.id.fl_ad)).getChildAt(0));
        // Yes stores the city, shows a toast and closes the city screen; each is checked below.
        click(dialog.findViewById(R.id.btn_yes));

        assertEquals("添加该城市成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cityScreen.isFinishing());
        List<City> stored = CityController.getInstance(cityScreen).searAll();
        assertEquals(1, stored.size());
        // The stored name gains the 市 suffix: 深圳 from the list is saved as 深圳市, the form the
        // manager and main screen use.
        assertEquals("深圳市", stored.get(0).getCity());
        // The added city is not marked as the default.
        assertFalse(stored.get(0).getIsDefault());
        // The manager built earlier now has one row, so the add reloads a list that is already
        // open.
        assertEquals(1, managed.getAdapter().getItemCount());
    }

    /**
     * Checks the controllers' rules directly, without any screen.
     */
    @Test
    public void controllersKeepNamesUniqueAndReportMissingCitiesAsNull() {
        CityController cities = CityController.getInstance(RuntimeEnvironment.getApplication());
        cities.insert(city("杭州市", false));
        // The second insert with the same name is ignored, not merged: the first row's false
        // default flag stays although the second insert asked for true.
        cities.insert(city("杭州市", true));
        assertEquals(1, cities.searAll().size());
        assertFalse(cities.searAll().get(0).getIsDefault());
        // delete takes the city name, not an id.
        cities.delete("杭州市");
        assertTrue(cities.searAll().isEmpty());

        ProvinceController provinces = ProvinceController.getInstance(RuntimeEnvironment.getApplication());
        Province zhejiang = named("浙江");
        zhejiang.setPy("ZHEJIANG");
        provinces.insertParentData(zhejiang);
        // Inserting 浙江 again, this time without pinyin, still leaves one row.
        provinces.insertParentData(named("浙江"));
        assertEquals(1, provinces.queryAllProviceData().size());
        // The id is read from the stored row found by name, so nothing depends on how ids are
        // assigned.
        long id = provinces.queryParent(named("浙江")).getId();
        // A province with no children gives null from queryCityById, not an empty list.
        assertNull(provinces.queryCityById(id));

        CityChildren ningbo = new CityChildren();
        ningbo.setName("宁波");
        ningbo.setParentId(id);
        provinces.insertChildrenData(ningbo);
        CityChildren again = new CityChildren();
        again.setName("宁波");
        // The second 宁波 names another parent, id + 1, and is still refused, so child names are
        // unique across all provinces, not only within one.
        again.setParentId(id + 1);
        provinces.insertChildrenData(again);
        assertEquals(1, provinces.queryAllChildrenData().size());
        // The first 宁波 stays under 浙江's id.
        assertEquals("宁波", provinces.queryCityById(id).get(0).getName());
        // The province read back carries its one child in getChildrenBeanList, so querying
        // provinces follows the link by parent id.
        assertEquals(1, provinces.queryAllProviceData().get(0).getChildrenBeanList().size());
    }
}
