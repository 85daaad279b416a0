package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for Xiaomi's game-center SDK (sign-in, billing, exit dialog); no service is reached.
 * It answers at once on the calling thread and logs each call under the tag "MiCommplatform".
 * Payments answer unpaid unless a test sets {@link #payCode} to 0 itself.
 */
public class MiCommplatform {
    static final String TAG = "MiCommplatform";
    public static final int UNPAID = -1;
    /** Login answers this state; 0 is signed in. */
    public static int loginState = 0;
    public static int payCode = UNPAID;
    /** The exit dialog's answer; 10001 would end the process, so it keeps the game running. */
    public static int exitCode = 10000;
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() { return INSTANCE; }

    public void onUserAgreed(Activity activity) { Log.i(TAG, "onUserAgreed"); }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin state " + loginState);
        listener.finishLoginProcess(loginState, loginState == 0 ? new MiAccountInfo() : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + info + " code " + payCode);
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit code " + exitCode);
        listener.onExit(exitCode);
    }
}
