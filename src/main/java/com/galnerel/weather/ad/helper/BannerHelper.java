/*
 * Loads a Pangolin express banner through InformationFlowHelper's static load and show, and keeps
 * the banner currently on screen in the shared instance. The next load or destroyAd can then
 * release it. The ad native is made from the application context, so the singleton holds no
 * Activity.
 */
package com.galnerel.weather.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.Tool;

/**
 * Pangolin banner ads. create hands out one shared helper, so destroyAd releases the banner that
 * loadBanner showed.
 */
public class BannerHelper {

    private static BannerHelper bannerHelper;

    private final TTAdNative mTTAdNative;
    private TTNativeExpressAd mBannerAd;

    private BannerHelper(Context context) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    public static BannerHelper create(Context context) {
        if (bannerHelper == null) {
            bannerHelper = new BannerHelper(context.getApplicationContext());
        }
        return bannerHelper;
    }

    /**
     * A banner as wide as the screen, shown in container.
     */
    public void loadBanner(FrameLayout container, Activity activity) {
        // The screen width is converted to dp, so 1080 px at density 3 gives 360 dp. Passing
        // height 0 lets the SDK choose the height.
        float widthDp = Tool.px2dip(activity, Tool.getScreenWidth(activity));
        InformationFlowHelper.load(mTTAdNative, Constants.PANGOLIN_BANNER_ID, 1, widthDp, 0, ads -> {
            // The previous banner is destroyed before the new one replaces it, so only one is ever
            // held.
            destroyAd();
            mBannerAd = ads.get(0);
            InformationFlowHelper.show(container, mBannerAd);
        });
    }

    public void destroyAd() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
