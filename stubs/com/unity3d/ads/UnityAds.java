// Stand-in for the Unity Ads SDK, which is not rebuilt here: it serves no real ads. A loaded
// placement is ready at once, and showing it completes at once; the stand-in always has another
// ad, so the placement is ready again afterwards. Calls out of order report an error instead.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;
import java.util.Map;

public final class UnityAds {
    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum PlacementState { READY }

    private static boolean initialized;
    private static IUnityAdsExtendedListener listener;
    private static final Map<String, PlacementState> placements = new HashMap<>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    public static void setListener(IUnityAdsExtendedListener adsListener) {
        listener = adsListener;
    }

    public static void load(String placementId) {
        if (!initialized) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "load before initialize");
            return;
        }
        placements.put(placementId, PlacementState.READY);
        listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return placements.get(placementId) == PlacementState.READY;
    }

    public static void show(Activity activity, String placementId) {
        if (!initialized) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "show before initialize");
        } else if (!isReady(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
        } else {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            listener.onUnityAdsReady(placementId);
        }
    }
}
