/*
 * Asks the user to confirm exit in a full-screen dialog built from dialog_exit, with an ad in its
 * fl_ad frame. The ad comes from the helper's cached express ad if one exists, and otherwise from
 * a new Pangolin info-flow request sized from the screen width. Yes calls the nested
 * OnClickListener and dismisses, no only dismisses, and onStop destroys the helper.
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

/**
 * 退出确认
 */


public class ExitDialog extends Dialog implements View.OnClickListener {

    /**
     * The qualified name selects the nested callback, not View.OnClickListener, which this class
     * also implements for its buttons.
     */
    private final ExitDialog.OnClickListener listener;
    private String TAG = "AddCityDialog";
    private final Context context;

    private final InformationFlowHelper informationFlowHelper;

    private FrameLayout mADLayout;

    /**
     * context must be an Activity, because initView casts it for the ad request when nothing is
     * cached.
     */
    public ExitDialog(@NonNull Context context, ExitDialog.OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        informationFlowHelper = InformationFlowHelper.create(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        setCanceledOnTouchOutside(true);
        // Overrides the cancelable flag set on the previous line, so only the yes and no buttons
        // close the dialog.
        setCancelable(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // A transparent background plus MATCH_PARENT in both directions gives a full-screen
        // frame.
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
            // Width in dp passed to the ad request: px2dip of the screen width minus 40, for
            // example 360 becomes 320.
            int w = Tool.px2dip(context, width) - 40;

            informationFlowHelper.showPangolinInfoFlow(mADLayout, (Activity) context, w, 0);
        }

    }

    /**
     * Callback with no arguments, fired when the user confirms with yes.
     */
    public interface OnClickListener {
        void onClick();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:

                // The callback runs before dismiss; when the listener is null, yes behaves like
                // no.
                if (listener != null)
                    listener.onClick();

                dismiss();
                break;

            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    /**
     * On any message, this fires the callback, then removes every queued callback and message.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null)
                listener.onClick();
            mHander.removeCallbacksAndMessages(null);
        }
    };


    @Override
    protected void onStop() {
        super.onStop();

        // Stopping the dialog, which dismissing it triggers, destroys the ad helper.
        informationFlowHelper.destroy();
    }
}
