package com.unity3d.player;

/** Stand-in for the Unity engine's lifecycle callbacks into the hosting activity. */
public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
