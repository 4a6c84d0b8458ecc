/*
 * Shows a full-screen confirmation dialog with an ad in its fl_ad frame and reports a yes answer
 * to an OnRemoteListener. When the dialog is created, it renders the InformationFlowHelper's
 * cached express ad if there is one, and otherwise requests a new Pangolin info-flow ad sized from
 * the screen width through the given Activity. Yes notifies the listener and then dismisses; no
 * only dismisses. onStop calls destroy on the helper.
 */
package com.galnerel.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.ad.util.Tool;

public class AddCityDialog extends Dialog implements View.OnClickListener {

    private final OnRemoteListener listener;
    private String TAG = "AddCityDialog";
    private final Context context;

    private final InformationFlowHelper informationFlowHelper;

    private FrameLayout mADLayout;
    private final Activity activity;

    /**
     * Each dialog builds its own helper from context; activity is used only for the fresh ad
     * request when no cached ad exists.
     */
    public AddCityDialog(@NonNull Context context, Activity activity, OnRemoteListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.activity = activity;
        informationFlowHelper = InformationFlowHelper.create(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_city);
        setCanceledOnTouchOutside(true);
        // This later call overrides the cancelable flag that setCanceledOnTouchOutside(true) set,
        // so neither a back press nor an outside tap cancels the dialog; only the buttons close
        // it.
        setCancelable(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // A transparent background plus MATCH_PARENT in both directions lets the layout draw
        // its own full-screen frame.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();
    }

    private void initView() {
        mADLayout = findViewById(R.id.fl_ad);

        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);

        if (informationFlowHelper.getCacheExpressTTAd() != null) {
            Logger.outPut("sss", "cacheExpressTTAd != null");
            informationFlowHelper.render(mADLayout);
        } else {
            Logger.outPut("sss", "cacheExpressTTAd == null");
            int width = Tool.getScreenWidth(context);
            // Ad width in dp: px2dip of the screen width minus 40, so if px2dip gives 360 the
            // request uses 320.
            int w = Tool.px2dip(context, width) - 40;

            informationFlowHelper.showPangolinInfoFlow(mADLayout, activity, w, 0);
        }

    }


    /**
     * Callback for a yes answer, fired from onClick and from mHander.
     */
    public interface OnRemoteListener {
        void onRemoteSuccess();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // The listener runs before dismiss, while the dialog is still showing; with a null
                // listener the dialog simply closes.
                if (listener != null)
                    listener.onRemoteSuccess();

                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    /**
     * On any message, this notifies the listener and then clears every queued callback and
     * message, so one delivery drains the rest.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null)
                listener.onRemoteSuccess();
            mHander.removeCallbacksAndMessages(null);
        }
    };


    @Override
    protected void onStop() {
        super.onStop();

        // Runs on every stop, including a dismiss from either button, so the helper is destroyed
        // each time the dialog closes.
        informationFlowHelper.destroy();
    }
}
