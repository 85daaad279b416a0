package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for Xiaomi's ad SDK: the settings of one ad request. */
public class MMAdConfig {
    public enum Orientation { ORIENTATION_HORIZONTAL }

    public boolean supportDeeplink;
    public int imageWidth, imageHeight, viewWidth, viewHeight, rewardCount;
    public Orientation interstitialOrientation;
    public ViewGroup bannerContainer, templateContainer;
    public Activity activity;

    public void setBannerContainer(ViewGroup container) { bannerContainer = container; }

    public void setTemplateContainer(ViewGroup container) { templateContainer = container; }

    public void setBannerActivity(Activity activity) { this.activity = activity; }

    public void setInsertActivity(Activity activity) { this.activity = activity; }

    public void setRewardVideoActivity(Activity activity) { this.activity = activity; }

    /** Puts a plain coloured block where a shown ad goes, so its place shows. */
    public static void placeholder(ViewGroup container, int width, int height) {
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(255, 160, 0));
        container.addView(ad, new ViewGroup.LayoutParams(width, height));
    }
}
