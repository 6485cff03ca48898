// Stand-in for Google Mobile Ads (an ad service not served here): an Ad Manager interstitial.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInFullScreenAd;

public class AdManagerInterstitialAd extends StandInFullScreenAd {

    private AdManagerInterstitialAd() {}

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        LoadAdError.deliver(adUnitId, new AdManagerInterstitialAd(), callback);
    }

    public void show(Activity activity) {
        present(activity, () -> {});
    }
}
