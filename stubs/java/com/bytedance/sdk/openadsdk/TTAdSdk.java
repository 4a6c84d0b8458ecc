package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangolin ad SDK (an ad service, which can't be had here). After init it hands
 * back a plain view for each express ad slot and, for a reward video, reports the reward and the
 * close. Before init there is no ad manager.
 */
public class TTAdSdk {

    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
