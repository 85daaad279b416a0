package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's ad SDK: a reward video slot; each load answers one ad. */
public class MMAdRewardVideo {
    private final String adId;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String adId) { this.adId = adId; }

    public void onCreate() {}

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = MiMoNewSdk.load("reward video", adId);
        if (error != null) listener.onRewardVideoAdLoadError(error);
        else listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config.rewardCount));
    }
}
