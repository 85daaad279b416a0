package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's ad SDK: a full-screen interstitial slot; each load answers one ad. */
public class MMAdFullScreenInterstitial {
    private final String adId;

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String adId) { this.adId = adId; }

    public void onCreate() {}

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdError error = MiMoNewSdk.load("full-screen interstitial", adId);
        if (error != null) listener.onFullScreenInterstitialAdLoadError(error);
        else listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
    }
}
