/*
 * Creates the ads of Google Mobile Ads SDK 23.0.0, with itself as their loader.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

import com.google.android.gms.ads.AdSize;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMBannerAd;
import io.bidmachine.ads.networks.gam.InternalGAMInterstitialAd;
import io.bidmachine.ads.networks.gam.InternalGAMRewardedAd;

/**
 * Mirrors the v22 loader, but builds the v23 ads; the parameterized test runs both through the
 * same checks.
 */
public class GamV23Loader extends GAMLoader {

    @Override
    protected InternalGAMBannerAd createBannerAd(AdsFormat adsFormat, GAMUnitData unitData, AdSize adSize) {
        // Receives the AdSize that GAMLoader.load mapped from the format, e.g. LEADERBOARD for
        // Banner_728x90, and passes it on unchanged.
        return new GamV23BannerAd(this, adsFormat, unitData, adSize);
    }

    @Override
    protected InternalGAMInterstitialAd createInterstitialAd(AdsFormat adsFormat, GAMUnitData unitData) {
        return new GamV23InterstitialAd(this, adsFormat, unitData);
    }

    @Override
    protected InternalGAMRewardedAd createRewardedAd(AdsFormat adsFormat, GAMUnitData unitData) {
        return new GamV23RewardedAd(this, adsFormat, unitData);
    }
}
