/*
 * A banner: once loaded, its view is handed to the host for display.
 */
package io.bidmachine.ads.networks.gam;

import android.view.View;

import io.bidmachine.AdsFormat;

public abstract class InternalGAMBannerAd extends InternalGAMAd {

    protected InternalGAMBannerAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData unitData) {
        super(gamLoader, adsFormat, unitData);
    }

    protected abstract View getAdView();
}
