package com.xiaomi.ad.mediation.bannermimo;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's ad SDK: a loaded banner; showing it fills the banner container. */
public class MMBannerAd {
    private final MMAdConfig config;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    MMBannerAd(MMAdConfig config) { this.config = config; }

    public void show(AdBannerActionListener listener) {
        MMAdConfig.placeholder(config.bannerContainer, config.viewWidth, config.viewHeight);
        Log.i(MiMoNewSdk.TAG, "banner shown");
        listener.onAdShow();
    }
}
