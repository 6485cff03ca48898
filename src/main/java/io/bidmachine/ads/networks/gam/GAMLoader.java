/*
 * Creates the ad of the requested format, with the AdSize that a banner format names, and loads
 * it. Each SDK version's loader supplies that version's ads.
 */
package io.bidmachine.ads.networks.gam;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import io.bidmachine.AdsFormat;

public abstract class GAMLoader {

    /**
     * Chooses the factory by format, then starts the load before returning the ad. The same object
     * is returned, so load callbacks may already have fired by the time the caller holds it. A
     * null adsFormat makes the switch throw NullPointerException.
     */
    public InternalGAMAd load(Context context,
                              AdsFormat adsFormat,
                              GAMUnitData unitData,
                              InternalLoadListener loadListener) {
        InternalGAMAd ad;
        switch (adsFormat) {
            case Interstitial:
                ad = createInterstitialAd(adsFormat, unitData);
                break;
            case Rewarded:
                ad = createRewardedAd(adsFormat, unitData);
                break;
            case Banner_300x250:
                ad = createBannerAd(adsFormat, unitData, AdSize.MEDIUM_RECTANGLE);
                break;
            case Banner_728x90:
                ad = createBannerAd(adsFormat, unitData, AdSize.LEADERBOARD);
                break;
            // Any format not matched above, such as Banner_320x50, becomes a banner with
            // AdSize.BANNER (320x50).
            default:
                ad = createBannerAd(adsFormat, unitData, AdSize.BANNER);
        }
        // Loading is started here rather than in the factories, so every format goes through this
        // same load step.
        ad.loadAd(context, loadListener);
        return ad;
    }

    /**
     * Subclasses only build the ad for their SDK version. load starts it after the factory
     * returns.
     */
    protected abstract InternalGAMBannerAd createBannerAd(AdsFormat adsFormat, GAMUnitData unitData, AdSize adSize);

    protected abstract InternalGAMInterstitialAd createInterstitialAd(AdsFormat adsFormat, GAMUnitData unitData);

    protected abstract InternalGAMRewardedAd createRewardedAd(AdsFormat adsFormat, GAMUnitData unitData);
}
