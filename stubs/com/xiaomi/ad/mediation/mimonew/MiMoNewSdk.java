package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for Xiaomi's ad SDK; no ad service is reached. Init and every load answer at once on
 * the calling thread and log under the tag "MiMo"; {@link #failing} makes them all fail.
 */
public class MiMoNewSdk {
    public static final String TAG = "MiMo";
    public static boolean failing;
    /** Template loads answer no ad. */
    public static boolean noFill;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i(TAG, "init " + appId + " debug " + config.debug + (failing ? " failed" : " ok"));
        if (failing) listener.onFailed(-1);
        else listener.onSuccess();
    }

    /** Logs a load and gives the error it answers, or null when it answers an ad. */
    public static MMAdError load(String kind, String adId) {
        Log.i(TAG, "load " + kind + " " + adId + (failing ? " failed" : " ok"));
        return failing ? new MMAdError(-1) : null;
    }
}
