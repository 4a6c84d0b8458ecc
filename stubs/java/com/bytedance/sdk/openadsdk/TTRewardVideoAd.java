package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.widget.TextView;

/**
 * Stand-in for a Pangolin reward video: showing it puts a plain view on the activity, then
 * reports the reward and the close.
 */
public class TTRewardVideoAd {

    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("视频广告 " + codeId);
        activity.setContentView(view);
        listener.onRewardVerify(true, 1, "unlock");
        listener.onAdClose();
    }
}
