/*
 * Fills a list of LinearLayouts with one ad each. It either uses the shared
 * InformationFlowHelper's left slot or makes a Tencent express request for as many ads as there
 * are layouts. Unlike the Pangolin helpers it keeps no shared instance: create returns a new
 * object every time, and only the context is stored.
 */
package com.galnerel.weather.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.Logger;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Left info-flow ads, one ad per layout, from either ad network.
 */
public class InformationLeftFlowHelper {

    private static final String TAG = "InformationLeftFlowHelper";
    private final Context context;

    private InformationLeftFlowHelper(Context context) {
        this.context = context;
    }

    public static InformationLeftFlowHelper create(Context context) {
        return new InformationLeftFlowHelper(context);
    }

    public void showPangolinLeftInfoFlow(List<LinearLayout> layouts, Activity activity, float widthDp, float heightDp) {
        // Goes through the shared helper, so these ads join its shown list and are released by its
        // destroy. The layouts are copied into a List<View> because the helper takes views.
        InformationFlowHelper.create(context)
                .showPangolinInfoFlowLeft(layouts.size(), new ArrayList<View>(layouts), activity, widthDp, heightDp);
    }

    public void showTencentInfoLeftFlow(List<LinearLayout> layouts, Activity activity) {
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTOHEIGHT),
                Constants.Tencent_INFO_FLOW_LEFT_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // The network may return fewer ads than were asked for. Extra layouts then keep
                // their old content, and views beyond the number of layouts are not added.
                for (int i = 0; i < views.size() && i < layouts.size(); i++) {
                    layouts.get(i).removeAllViews();
                    layouts.get(i).addView(views.get(i));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.outPut(TAG, "onNoAD " + error.getErrorCode() + " " + error.getErrorMsg());
            }
        }).loadAD(layouts.size());
    }
}
