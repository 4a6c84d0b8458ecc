/*
 * Shows a start screen, prepares shared data, asks for runtime permissions and then moves on to
 * MainActivity. initData fills the weather-category table if it is empty, builds the constellation
 * list and starts the permission request. The jump to MainActivity is one Runnable posted on
 * mLayout after a delay. onStop removes it and onRestart posts it again once permissions were all
 * granted. The weather-category request runs apart from that jump, and nothing here waits for its
 * answer before leaving.
 */
package com.galnerel.weather.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.db.DbController;
import com.galnerel.weather.entity.Constellation;
import com.galnerel.weather.entity.WeatherCategory;
import com.galnerel.weather.entity.db.Suit;
import com.galnerel.weather.http.RequestManager;
import com.galnerel.weather.listener.OnWeatherCategoryListener;
import com.galnerel.weather.ui.base.BaseActivity;
import com.galnerel.weather.util.Seal;

import java.util.ArrayList;
import java.util.List;

public class LauncherActivity extends BaseActivity implements OnWeatherCategoryListener {
    @BindView(R.id.rl_layout)
    RelativeLayout mLayout;
    /**
     * Asked for together in one request on API 23 and above, so the result handler sees all three
     * in one callback.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code that onRequestPermissionsResult matches; results under any other code are
     * ignored.
     */
    private final int PERMISSION_CODE = 200;
    /**
     * Kept in a field so that removeCallbacks in onStop can find and drop the exact instance that
     * was posted.
     */
    private Runnable mRunnable;
    /**
     * Set only once every requested permission is granted; onRestart posts the jump again only
     * when this is true.
     */
    private boolean mJumpPosted;
    /**
     * Filled once by initConstellationList and then handed to Seal.
     */
    private ArrayList<Constellation> mConstellationList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Holds the single jump action that every postDelayed and removeCallbacks call here refers
        // to.
        mRunnable = () -> skipToMainActivity();
        initDBDate();
        initConstellationList();
        // Runs last, so the table check and the constellation list are already under way before
        // any permission dialog appears.
        initPermission();
    }

    /**
     * Checks whether the Suit table has any rows and fetches weather categories only when it has
     * none, so later launches skip the network call.
     */
    private void initDBDate() {
        List<Suit> suit = DbController.getInstance(this).searAll();
        // A null result counts the same as an empty table.
        if (suit == null || suit.size() <= 0) {
            // The answer comes back through onWeatherCategorySuccess or onWeatherCategoryFail on
            // this activity.
            RequestManager.getInstance().requestWeatherCategory(this);
        } else {
            Logger.outPut("debug", "suit.size = " + suit.size());
        }
    }

    /**
     * Opens MainActivity with no "cityName" extra, so it starts in its own location mode.
     */
    private void skipToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here takes the launcher off the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }


    /**
     * On API 23 and above the jump waits for the permission result; below that it is posted after
     * a fixed 2000 ms.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PERMISSIONS, PERMISSION_CODE);
        } else {
            mLayout.postDelayed(mRunnable, 2000);
        }
    }

    /**
     * Reads the rationale flag for each permission and hands everything to the three-array
     * overload below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // Keeps one flag for each permission, in the same order as the permissions array.
                boolean shouldShowRequestRationale[] = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, shouldShowRequestRationale);
                break;
        }
    }


    /**
     * Counts grants and acts on the first denial that has no rationale flag.
     */
    public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults,
                                           @NonNull boolean[] shouldShowRequestRationale) {
        // With an empty permissions array, len and grantCount are both 0, so the jump is still
        // posted.
        int len = permissions.length;
        int grantCount = 0;
        for (int i = 0; i < len; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // A denial with the rationale flag set closes the launcher. Without the flag the
                // user chose not to be asked again, so this app's settings page opens, once,
                // before closing.
                if (shouldShowRequestRationale[i]) {
                    // 用户拒绝了此次权限
                    finish();
                } else {
                    // 用户选择了拒绝以及不再询问
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                    startActivity(intent);
                    finish();
                    break;
                }
            } else {
                grantCount++;
            }
        }

        // Example: three permissions, all granted, gives grantCount 3 == len 3, so MainActivity
        // opens after 500 ms.
        if (grantCount == len) {
            mJumpPosted = true;
            mLayout.postDelayed(mRunnable, 500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending jump, so a stopped launcher does not open MainActivity; onRestart posts
        // it again.
        mLayout.removeCallbacks(mRunnable);
    }

    /**
     * Posts the jump again after the removal in onStop, only when permissions were fully granted
     * earlier.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mJumpPosted) {
            mLayout.postDelayed(mRunnable, 500);
        }
    }

    /**
     * Writes each returned category into the Suit table through insertOrReapalce, then logs every
     * stored row.
     */
    @Override
    public void onWeatherCategorySuccess(WeatherCategory weather) {
        List<WeatherCategory.ResultBean> resultList = weather.getResult();
        for (int i = 0; i < resultList.size(); i++) {
            WeatherCategory.ResultBean bean = resultList.get(i);
            String wid = bean.getWid();
            String name = bean.getWeather();
            Suit suit = new Suit();
            suit.setWid(wid);
            suit.setWeather(name);
            // The resource name is "wid" plus the id, e.g. a wid of "00" gives "wid00".
            suit.setResName("wid" + wid);
            DbController.getInstance(this).insertOrReapalce(suit);
        }

        // Reads the table back after all inserts, so the log shows the stored rows and not only
        // the rows just received.
        List<Suit> suit = DbController.getInstance(this).searAll();
        for (int i = 0; i < suit.size(); i++) {
            Logger.outPut("debug", suit.get(i).toString());
        }
    }

    @Override
    public void onWeatherCategoryFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds twelve Constellation entries in a fixed order, each with a name, an icon string and a
     * banner string.
     */
    private void initConstellationList() {
        // 白羊座
        Constellation constellation1 = new Constellation();
        // Only the first two entries are created unlocked; the other ten call setLock(true).
        constellation1.setLock(false);
        constellation1.setName("白羊座");
        constellation1.setIcon("icon_baiyang");
        constellation1.setBanner("banner_baiyang");
        mConstellationList.add(constellation1);

        // 金牛座
        Constellation constellation2 = new Constellation();
        constellation2.setLock(false);
        constellation2.setName("金牛座");
        constellation2.setIcon("icon_jinniu");
        constellation2.setBanner("banner_jinniu");
        mConstellationList.add(constellation2);

        // 双子座
        Constellation constellation3 = new Constellation();
        constellation3.setLock(true);
        constellation3.setName("双子座");
        constellation3.setIcon("icon_shuangzi");
        constellation3.setBanner("banner_shuangzi");
        mConstellationList.add(constellation3);

        // 巨蟹座
        Constellation constellation4 = new Constellation();
        constellation4.setLock(true);
        constellation4.setName("巨蟹座");
        constellation4.setIcon("icon_juxie");
        constellation4.setBanner("banner_juxie");
        mConstellationList.add(constellation4);

        // 狮子座
        Constellation constellation5 = new Constellation();
        constellation5.setLock(true);
        constellation5.setName("狮子座");
        constellation5.setIcon("icon_shizi");
        constellation5.setBanner("banner_shizi");
        mConstellationList.add(constellation5);

        // 处女座
        Constellation constellation6 = new Constellation();
        constellation6.setLock(true);
        constellation6.setName("处女座");
        constellation6.setIcon("icon_chunv");
        constellation6.setBanner("banner_chunv");
        mConstellationList.add(constellation6);

        // 天秤座
        Constellation constellation7 = new Constellation();
        constellation7.setLock(true);
        constellation7.setName("天秤座");
        constellation7.setIcon("icon_tiancheng");
        constellation7.setBanner("banner_tiancheng");
        mConstellationList.add(constellation7);

        // 天蝎座
        Constellation constellation8 = new Constellation();
        constellation8.setLock(true);
        constellation8.setName("天蝎座");
        constellation8.setIcon("icon_tianxie");
        constellation8.setBanner("banner_tianxie");
        mConstellationList.add(constellation8);

        // 射手座
        Constellation constellation9 = new Constellation();
        constellation9.setLock(true);
        constellation9.setName("射手座");
        constellation9.setIcon("icon_sheshou");
        constellation9.setBanner("banner_sheshou");
        mConstellationList.add(constellation9);

        // 魔羯座
        Constellation constellation10 = new Constellation();
        constellation10.setLock(true);
        constellation10.setName("魔羯座");
        constellation10.setIcon("icon_mojie");
        constellation10.setBanner("banner_mojie");
        mConstellationList.add(constellation10);

        // 水瓶座
        Constellation constellation11 = new Constellation();
        constellation11.setLock(true);
        constellation11.setName("水瓶座");
        constellation11.setIcon("icon_shuiping");
        constellation11.setBanner("banner_shuiping");
        mConstellationList.add(constellation11);

        // 双鱼座
        Constellation constellation12 = new Constellation();
        constellation12.setLock(true);
        constellation12.setName("双鱼座");
        constellation12.setIcon("icon_shuangyu");
        constellation12.setBanner("banner_shuangyu");
        mConstellationList.add(constellation12);

        // Seal receives the finished list, so other screens can read it from there.
        Seal.setConstellationList(mConstellationList);
    }
}
