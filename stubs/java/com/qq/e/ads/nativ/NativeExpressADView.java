package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for a Tencent native express ad: a plain view that names its slot.
 */
public class NativeExpressADView extends TextView {

    NativeExpressADView(Context context, String posId) {
        super(context);
        setText("广告 " + posId);
        setTextColor(Color.rgb(33, 33, 33));
        setBackgroundColor(Color.rgb(200, 230, 201));
        setPadding(24, 24, 24, 24);
    }
}
