package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for Xiaomi's ad SDK: the answer to its init. */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
