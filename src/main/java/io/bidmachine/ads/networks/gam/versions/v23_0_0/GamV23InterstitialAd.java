/*
 * Wraps a Google Ad Manager interstitial for the BidMachine full-screen ad base class. On a
 * successful load, InterstitialLoadCallback stores the SDK ad in this object, calls the ad's
 * onAdLoaded and then informs the load listener; on failure it reports a BMError. destroyAd
 * detaches the SDK ad's full-screen callback and forgets the ad.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMInterstitialAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

class GamV23InterstitialAd extends InternalGAMInterstitialAd {

    /**
     * Filled only by InterstitialLoadCallback.onAdLoaded and emptied only by destroyAd.
     */
    private AdManagerInterstitialAd interstitialAd;

    GamV23InterstitialAd(GAMLoader gamLoader,
                         AdsFormat adsFormat,
                         GAMUnitData unitData) {
        super(gamLoader, adsFormat, unitData);
    }

    @Override
    protected void loadAd(Context context, InternalLoadListener loadListener) {
        AdManagerInterstitialAd.load(context,
                getUnitData().getAdUnitId(),
                new AdManagerAdRequest.Builder().build(),
                new InterstitialLoadCallback(this, loadListener));
    }

    @Override
    protected void showAd(Activity activity, InternalGAMFullscreenAdPresentListener presentListener) {
        if (interstitialAd == null) {
            presentListener.onAdShowFailed(BMError.NotLoaded);
            return;
        }
        interstitialAd.setFullScreenContentCallback(createFullScreenContentCallback(presentListener));
        interstitialAd.show(activity);
    }

    @Override
    protected void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    /**
     * Static nested callback that may assign the owner's private field directly, with the owner
     * passed in explicitly.
     */
    private static final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        private final GamV23InterstitialAd owner;
        private final InternalLoadListener loadListener;

        public InterstitialLoadCallback(GamV23InterstitialAd owner,
                                        InternalLoadListener loadListener) {
            this.owner = owner;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
            // Setting the field before notifying means both onAdLoaded and the load listener can
            // already reach the loaded ad.
            owner.interstitialAd = interstitialAd;
            owner.onAdLoaded();
            loadListener.onAdLoaded(owner);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Any SDK load failure is reported as BMError.NoFill, with its code and message
            // attached.
            loadListener.onAdLoadFailed(owner, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
        }

    }

}
