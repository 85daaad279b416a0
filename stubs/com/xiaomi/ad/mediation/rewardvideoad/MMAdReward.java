package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for Xiaomi's ad SDK: the reward a watched video gives. */
public class MMAdReward {
    public final int count;

    public MMAdReward(int count) { this.count = count; }
}
