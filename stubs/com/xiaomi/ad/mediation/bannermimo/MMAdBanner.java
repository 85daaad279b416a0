package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

/** Stand-in for Xiaomi's ad SDK: a banner ad slot; each load answers one ad. */
public class MMAdBanner {
    private final String adId;

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String adId) { this.adId = adId; }

    public void onCreate() {}

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = MiMoNewSdk.load("banner", adId);
        if (error != null) listener.onBannerAdLoadError(error);
        else listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
    }
}
