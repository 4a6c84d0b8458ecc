package com.galnerel.weather.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Pangolin info-flow ads. create hands out one shared helper, so an ad cached by one screen can be
 * rendered by a dialog that it opens.
 */
public class InformationFlowHelper {

    private static final String TAG = "InformationFlowHelper";
    private static InformationFlowHelper informationFlowHelper;

    private final TTAdNative mTTAdNative;
    private TTNativeExpressAd mCacheExpressTTAd;
    /**
     * Every ad put on screen, released by destroy.
     */
    private final List<TTNativeExpressAd> mShownAds = new ArrayList<>();

    private InformationFlowHelper(Context context) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    public static InformationFlowHelper create(Context context) {
        if (informationFlowHelper == null) {
            informationFlowHelper = new InformationFlowHelper(context.getApplicationContext());
        }
        return informationFlowHelper;
    }

    /**
     * Loads one ad of widthDp x heightDp (0 for automatic height) into container.
     */
    public void showPangolinInfoFlow(FrameLayout container, Activity activity, float widthDp, float heightDp) {
        load(Constants.PANGOLIN_INFO_FLOW_ID, 1, widthDp, heightDp, ads -> {
            mShownAds.addAll(ads);
            show(container, ads.get(0));
        });
    }

    /**
     * Fills the first count containers with an ad each.
     */
    public void showPangolinInfoFlowLeft(int count, List<View> containers, Activity activity, float widthDp, float heightDp) {
        load(Constants.PANGOLIN_INFO_FLOW_LEFT_ID, count, widthDp, heightDp, ads -> {
            mShownAds.addAll(ads);
            for (int i = 0; i < ads.size() && i < containers.size(); i++) {
                show((ViewGroup) containers.get(i), ads.get(i));
            }
        });
    }

    /**
     * Loads one ad and keeps it for getCacheExpressTTAd and render.
     */
    public void loadCacheInformationFlowAd(float widthDp, float heightDp) {
        load(Constants.PANGOLIN_INFO_FLOW_ID, 1, widthDp, heightDp, ads -> mCacheExpressTTAd = ads.get(0));
    }

    public TTNativeExpressAd getCacheExpressTTAd() {
        return mCacheExpressTTAd;
    }

    /**
     * Shows the kept ad in container. Call only when getCacheExpressTTAd is not null.
     */
    public void render(FrameLayout container) {
        show(container, mCacheExpressTTAd);
    }

    /**
     * Takes every shown ad and the kept one off the screen and forgets them.
     */
    public void destroy() {
        for (TTNativeExpressAd ad : mShownAds) {
            ad.destroy();
        }
        mShownAds.clear();
        if (mCacheExpressTTAd != null) {
            mCacheExpressTTAd.destroy();
            mCacheExpressTTAd = null;
        }
    }

    private void load(String codeId, int count, float widthDp, float heightDp, OnAdsLoaded loaded) {
        load(mTTAdNative, codeId, count, widthDp, heightDp, loaded);
    }

    interface OnAdsLoaded {
        void onLoaded(List<TTNativeExpressAd> ads);
    }

    /**
     * Shared with BannerHelper: requests count express ads from one slot.
     */
    static void load(TTAdNative adNative, String codeId, int count, float widthDp, float heightDp, OnAdsLoaded loaded) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(count)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "load error " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.size() > 0) {
                    loaded.onLoaded(ads);
                }
            }
        });
    }

    /**
     * Puts the ad's view, alone, into container, taking it from any earlier container first.
     */
    static void show(ViewGroup container, TTNativeExpressAd ad) {
        View view = ad.getExpressAdView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }
}
