package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for the location SDK's client (a device and a sign-in service, which can't be had
 * here). startLocation delivers one fix whose city and district come from the system properties
 * "location.city" and "location.district"; with no city set it reports a non-zero error code.
 */
public class AMapLocationClient {

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        String city = System.getProperty("location.city", "");
        if (city.isEmpty()) {
            listener.onLocationChanged(new AMapLocation(12, "未设置定位城市", null, null));
        } else {
            listener.onLocationChanged(new AMapLocation(0, "success", city,
                    System.getProperty("location.district", "")));
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
