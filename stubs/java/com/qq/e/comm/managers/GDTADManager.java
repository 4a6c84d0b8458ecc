package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the Tencent ad SDK's manager (an ad service, which can't be had here): records
 * that the SDK was started with an app id. Its native express ads load only after that.
 */
public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
