package com.xiaomi.ad.mediation;

/** Stand-in for Xiaomi's ad SDK: why a request failed. */
public class MMAdError {
    public final int errorCode;

    public MMAdError(int errorCode) { this.errorCode = errorCode; }

    @Override
    public String toString() { return "MMAdError " + errorCode; }
}
