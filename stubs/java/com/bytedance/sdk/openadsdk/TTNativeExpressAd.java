package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for a Pangolin express ad: a plain view that names its slot. destroy takes the view
 * off the screen.
 */
public class TTNativeExpressAd {

    private final TextView view;

    TTNativeExpressAd(Context context, String codeId) {
        view = new TextView(context);
        view.setText("广告 " + codeId);
        view.setTextColor(Color.rgb(33, 33, 33));
        view.setBackgroundColor(Color.rgb(255, 224, 178));
        view.setPadding(24, 24, 24, 24);
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
