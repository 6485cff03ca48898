// Stand-in for Google Mobile Ads (an ad service not served here): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error a load of this ad unit ends in, or null when the stand-in service fills it. */
    public static LoadAdError forAdUnitId(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id")
                : null;
    }

    /** Tells the callback how a load of this ad unit ends: the ad, or the error. */
    public static <T> void deliver(String adUnitId, T ad, AdLoadCallback<T> callback) {
        LoadAdError error = forAdUnitId(adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded(ad);
        }
    }
}
