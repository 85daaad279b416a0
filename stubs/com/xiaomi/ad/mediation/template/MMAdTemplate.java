package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Xiaomi's ad SDK: a template ad slot; each load answers one ad, or none while
 * {@link MiMoNewSdk#noFill} is set.
 */
public class MMAdTemplate {
    private final String adId;

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String adId) { this.adId = adId; }

    public void onCreate() {}

    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = MiMoNewSdk.load("template", adId);
        if (error != null) listener.onTemplateAdLoadError(error);
        else listener.onTemplateAdLoaded(MiMoNewSdk.noFill ? Collections.emptyList()
                : Collections.singletonList(new MMTemplateAd(config)));
    }
}
