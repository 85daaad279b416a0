package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the game-center SDK's signed-in account; the activity reads nothing from it. */
public class MiAccountInfo {
}
