package com.xiaomi.ad.mediation.template;

import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's ad SDK: a loaded template ad; showing it fills the template container. */
public class MMTemplateAd {
    private final MMAdConfig config;

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMTemplateAd(MMAdConfig config) { this.config = config; }

    public void showAd(TemplateAdInteractionListener listener) {
        listener.onAdLoaded();
        MMAdConfig.placeholder(config.templateContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Log.i(MiMoNewSdk.TAG, "template shown");
        listener.onAdShow();
    }
}
