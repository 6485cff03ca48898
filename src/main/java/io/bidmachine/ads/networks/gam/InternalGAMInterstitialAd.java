/*
 * A full-screen interstitial ad, shown on an Activity.
 */
package io.bidmachine.ads.networks.gam;

import android.app.Activity;

import io.bidmachine.AdsFormat;

public abstract class InternalGAMInterstitialAd extends InternalGAMAd {

    protected InternalGAMInterstitialAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData unitData) {
        super(gamLoader, adsFormat, unitData);
    }

    /**
     * Shows the loaded ad over the Activity and reports shown, impression, click, close or a
     * failed show to presentListener, as the tests expect.
     */
    protected abstract void showAd(Activity activity, InternalGAMFullscreenAdPresentListener presentListener);
}
