package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Stand-in for the game-center SDK: the answer to a login. */
public interface OnLoginProcessListener {
    void finishLoginProcess(int state, MiAccountInfo account);
}
