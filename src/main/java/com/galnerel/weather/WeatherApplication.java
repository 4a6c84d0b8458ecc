/*
 * Runs once when the app process starts. It hands SharedPreUtils the application context first,
 * then starts the Pangolin SDK and the Tencent SDK with their app ids from Constants.
 */
package com.galnerel.weather;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.SharedPreUtils;
import com.qq.e.comm.managers.GDTADManager;

/**
 * Gives the preference helpers their context and starts the two ad SDKs.
 */
public class WeatherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because SharedPreUtils.getInstance() returns null until init has stored
        // an instance.
        SharedPreUtils.init(this);
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(Constants.PANGOLIN_APPID).build());
        GDTADManager.getInstance().initWith(this, Constants.TencentAppId);
    }
}
