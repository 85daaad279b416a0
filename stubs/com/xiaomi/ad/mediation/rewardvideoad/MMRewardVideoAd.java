package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's ad SDK: a loaded reward video; showing it plays through and rewards. */
public class MMRewardVideoAd {
    private final int rewardCount;
    private RewardVideoAdInteractionListener listener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdClicked(MMRewardVideoAd ad);
    }

    MMRewardVideoAd(int rewardCount) { this.rewardCount = rewardCount; }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * activity is ignored here, while the real SDK presents the video on it.
     */
    public void showAd(Activity activity) {
        Log.i(MiMoNewSdk.TAG, "reward video shown, reward " + rewardCount);
        listener.onAdShown(this);
        listener.onAdReward(this, new MMAdReward(rewardCount));
        listener.onAdVideoComplete(this);
        listener.onAdClosed(this);
    }
}
