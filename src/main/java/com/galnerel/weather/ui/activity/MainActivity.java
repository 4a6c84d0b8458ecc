/*
 * Shows current weather and a forecast grid for one city, in one of two modes chosen by the
 * "cityName" extra. Without it, an AMap location client finds the device's city; the handler then
 * shows it, saves it as the default City and requests its weather. With it, the add and setting
 * buttons are hidden and weather is requested for that name straight away. Every weather answer
 * passes from onWeatherSuccess through fillToView to updateAdapter. The location client is stopped
 * in onStop, started again in onRestart and released in onDestroy.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galnerel.weather.R;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.ad.util.SharedPreUtils;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.dialog.ExitDialog;
import com.galnerel.weather.dialog.UserPolicyDialog;
import com.galnerel.weather.entity.Weather;
import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.http.RequestManager;
import com.galnerel.weather.listener.OnWeatherListener;
import com.galnerel.weather.ui.adapter.GridViewAdapter;
import com.galnerel.weather.ui.base.BaseActivity;
import com.galnerel.weather.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnWeatherListener {
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_today_weather_status)
    TextView mTvTodayWeatherStatus;
    @BindView(R.id.tv_direct_wind)
    TextView mTvDirectWind;
    @BindView(R.id.tv_power_wind)
    TextView mTvPowerWind;
    @BindView(R.id.tv_humidity_value)
    TextView mTvHumidityValue;
    @BindView(R.id.tv_aqi_value)
    TextView mTvAqiValue;
    @BindView(R.id.tv_aqi_status)
    TextView mTvAqiStatus;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.tv_temp_symbol)
    TextView mTvTempSymbol;

    /**
     * Created only in location mode, so it stays null when a city name is passed in.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    private GridViewAdapter mGridViewAdapter;
    private List<Weather.ResultBean.FutureBean> mFutureList = new ArrayList<>();
    /**
     * Made at field setup while the activity is being built, so each location fix handed to it is
     * handled on that same thread, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.obj is always an AMapLocation here, since initLocation's listener is the only
            // sender shown.
            AMapLocation location = (AMapLocation) msg.obj;
            String city = location.getCity();
            // When a fix has no city, a message is shown and no weather is requested.
            if (TextUtils.isEmpty(city)) {
                mTvCity.setText("暂无获取到位置信息");
            } else {
                // Saves the city before the request, so it is stored even if the weather call then
                // fails.
                insertDB(location);
                mTvCity.setText(city);
                String district = location.getDistrict();
                mTvDetailAddress.setText(district);
                // Drops the last character of the city name, e.g. "杭州市" is sent as "杭州".
                RequestManager.getInstance().requestWeatherForPointCity(city.substring(0, city.length() - 1), MainActivity.this);
            }
        }
    };

    /**
     * Stores the located city as a default City row; it runs on every fix that carries a city.
     */
    private void insertDB(AMapLocation location) {
        City city = new City();
        city.setCity(location.getCity());
        city.setIsDefault(true);
        CityController.getInstance(this).insert(city);
    }

    /**
     * Null or empty means location mode; it also decides whether onKeyUp applies its double-press
     * exit.
     */
    private String cityName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Set by whoever starts this screen; LauncherActivity starts it without this extra.
        cityName = getIntent().getStringExtra("cityName");
        Logger.outPut(TAG, "cityName = " + cityName);
        if (TextUtils.isEmpty(cityName)) {
            initLocation();
        } else {
            // In city mode the add and setting buttons are hidden together with their frames.
            mIvAdd.setVisibility(View.INVISIBLE);
            mIvSetting.setVisibility(View.INVISIBLE);
            // Each button's frame holds its word too, which goes with it.
            ((View) mIvAdd.getParent()).setVisibility(View.INVISIBLE);
            ((View) mIvSetting.getParent()).setVisibility(View.INVISIBLE);
            mTvCity.setText(cityName);
            // The passed name loses its last character too, the same as in the located path.
            RequestManager.getInstance().requestWeatherForPointCity(cityName.substring(0, cityName.length() - 1), this);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initAdapter();
        // The flag reads as false when it was never stored, so the policy dialog shows until
        // something sets it to true.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            new UserPolicyDialog(this, null).show();
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    /**
     * The add button opens MenuActivity and the setting button opens SettingActivity; this screen
     * stays open under each.
     */
    @OnClick({R.id.iv_add, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(this, MenuActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /**
     * Each successful answer replaces both the current-weather views and the forecast grid.
     */
    @Override
    public void onWeatherSuccess(Weather weather) {
        fillToView(weather);
    }

    @Override
    public void onWeatherFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates while the screen is not visible; onRestart starts them again. The client
        // itself is released in onDestroy.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Starts updates again after onStop stopped them, only in location mode.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Removes queued messages and drops the handler, so a fix already queued is not delivered
     * after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Sets up the AMap client with a listener that forwards each successful fix to mHandler.
     */
    private void initLocation() {
        mLocationListener = aMapLocation -> {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    // An error code of 0 marks a good fix; any other code is only logged and the
                    // screen keeps its text.
                    mHandler.obtainMessage(0, aMapLocation).sendToTarget();
                } else {
                    //定位失败
                    Log.e(TAG, "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        };
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景为签到模式
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(60 * 1000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stops the client first, so the start below begins from a stopped client with the
            // options just set.
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }
    }

    private void initAdapter() {
        // Five columns per row of the forecast grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mGridViewAdapter = new GridViewAdapter(this, mFutureList);
        mRecyclerView.setAdapter(mGridViewAdapter);
    }

    /**
     * Fills the current-weather views only when realtime data is present; the forecast grid is
     * updated either way.
     */
    private void fillToView(Weather weather) {
        Weather.ResultBean.RealtimeBean realtime = weather.getResult().getRealtime();
        if (realtime != null) {
            String temperature = realtime.getTemperature();
            mTvTemperature.setText(temperature);
            String todayWeatherStatus = realtime.getInfo();
            mTvTodayWeatherStatus.setText(todayWeatherStatus);
            mTvTempSymbol.setVisibility(View.VISIBLE);

            String direction = realtime.getDirect();
            if (!TextUtils.isEmpty(direction)) {
                mTvDirectWind.setText(direction);
            } else {
                mTvDirectWind.setText("暂无数据");
            }

            String power = realtime.getPower();
            if (!TextUtils.isEmpty(power)) {
                mTvPowerWind.setText(power);
            } else {
                mTvPowerWind.setText("暂无数据");
            }

            String humidity = realtime.getHumidity();
            if (!TextUtils.isEmpty(humidity)) {
                mTvHumidityValue.setText(humidity + "%");
            } else {
                mTvHumidityValue.setText("暂无数据");
            }

            // When aqi is empty, only the value text changes and the status label keeps its
            // earlier text and visibility.
            String aqi = realtime.getAqi();
            if (!TextUtils.isEmpty(aqi)) {
                mTvAqiValue.setText(aqi);
                // The AQI string is parsed as a whole number and turned into a quality label by
                // Utils.parseAqi.
                String aqiQuality = Utils.parseAqi(Integer.parseInt(aqi));
                // An empty label hides the status view but keeps its space in the layout.
                if (!TextUtils.isEmpty(aqiQuality)) {
                    mTvAqiStatus.setText(aqiQuality);
                    mTvAqiStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvAqiStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                mTvAqiValue.setText("暂无数据");
            }
        }


        updateAdapter(weather);
    }

    private String TAG = "MainActivity";

    /**
     * Clears and refills mFutureList in place, so the list object passed to GridViewAdapter is
     * never replaced.
     */
    private void updateAdapter(Weather weather) {
        List<Weather.ResultBean.FutureBean> futureList = weather.getResult().getFuture();
        mFutureList.clear();
        mFutureList.addAll(futureList);
        mGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Time of the last Back press that showed the toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long firstTime = 0;

    /**
     * In location mode, Back has to be pressed twice within 2000 ms before the exit dialog opens.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (TextUtils.isEmpty(cityName)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                // Example: a press at time t shows the toast and stores t; a press at t+1500 opens
                // the dialog; one at t+2500 shows the toast again and stores the new time.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    // Only the dialog's own click finishes the activity; both branches return
                    // true, so this Back press goes no further.
                    ExitDialog exitDialog = new ExitDialog(this, new ExitDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            MainActivity.this.finish();
                        }
                    });
                    exitDialog.show();
                    return true;
                }

            }
        }
        // City mode, other keys and other actions fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
