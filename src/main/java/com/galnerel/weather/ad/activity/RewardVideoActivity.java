/*
 * Loads a reward video for one ad slot and shows it from this same activity once it arrives; no
 * layout is set, so the screen holds only the ad. The pos read at creation is captured by the
 * nested listeners and picks which unlock event goes out. A load error ends the activity without
 * posting anything.
 */
package com.galnerel.weather.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.event.LockEvent;
import com.galnerel.weather.event.LockMoreEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a Pangolin reward video. When the reward is granted it posts LockEvent with the "pos"
 * extra, or LockMoreEvent for the almanac's pos 100; it finishes when the video closes.
 */
public class RewardVideoActivity extends Activity {

    private static final String TAG = "RewardVideoActivity";
    /**
     * The pos that AlmanacActivity passes for a picked day's details.
     */
    public static final int ALMANAC_POS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing pos extra reads as 0, which posts LockEvent(0) on reward; it is final so the
        // anonymous listeners can capture it.
        final int pos = getIntent().getIntExtra("pos", 0);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.PANGOLIN_VIDEO_ID).build();
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "onError " + code + " " + message);
                // Nothing will ever be shown after a failed load, so the activity must close
                // itself here.
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // An unverified reward posts nothing, so the item stays locked, yet the
                        // activity still finishes on close.
                        if (rewardVerify) {
                            // Example: pos 100 posts LockMoreEvent, while pos 3 posts
                            // LockEvent(3).
                            EventBus.getDefault().post(pos == ALMANAC_POS ? new LockMoreEvent() : new LockEvent(pos));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        finish();
                    }
                });
                // The interaction listener is set before this call so it is already in place when
                // the video plays.
                ad.showRewardVideoAd(RewardVideoActivity.this);
            }
        });
    }
}
