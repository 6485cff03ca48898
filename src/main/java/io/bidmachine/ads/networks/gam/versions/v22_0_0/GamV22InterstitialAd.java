/*
 * Adapts a Google Ad Manager interstitial to the BidMachine full-screen ad base class.
 * InterstitialLoadCallback receives the SDK's load result. On success it stores the loaded
 * AdManagerInterstitialAd in this object's field, marks the ad loaded and notifies the load
 * listener; on failure it reports a BMError. destroyAd detaches the full-screen callback from the
 * held ad and drops the reference.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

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

class GamV22InterstitialAd extends InternalGAMInterstitialAd {

    /**
     * Assigned only by InterstitialLoadCallback.onAdLoaded and cleared only by destroyAd.
     */
    private AdManagerInterstitialAd interstitialAd;

    GamV22InterstitialAd(GAMLoader gamLoader,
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
     * As a nested class it may write the owner's private interstitialAd field directly; it is
     * static and keeps its owner only through the explicit field.
     */
    private static final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        private final GamV22InterstitialAd owner;
        private final InternalLoadListener loadListener;

        public InterstitialLoadCallback(GamV22InterstitialAd owner,
                                        InternalLoadListener loadListener) {
            this.owner = owner;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
            // The ad is stored first, so code run by owner.onAdLoaded or by the load listener
            // already finds it in the field.
            owner.interstitialAd = interstitialAd;
            owner.onAdLoaded();
            loadListener.onAdLoaded(owner);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Load errors of any kind are mapped to BMError.NoFill, keeping the SDK's code and
            // message.
            loadListener.onAdLoadFailed(owner, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
        }

    }

}
