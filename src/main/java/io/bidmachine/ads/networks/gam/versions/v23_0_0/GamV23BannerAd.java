/*
 * Wraps a Google Ad Manager banner for the BidMachine ad base class, holding the requested AdSize
 * and the current AdManagerAdView. The base class gets the view through getAdView, and destroyAd
 * releases it. BannerAdListener converts the SDK's AdListener callbacks. Load results go to the
 * InternalLoadListener, and clicks and impressions go to the ad's present listener when one is
 * set.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMBannerAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

class GamV23BannerAd extends InternalGAMBannerAd {

    /**
     * Final and set once in the constructor from the caller's argument.
     */
    private final AdSize adSize;

    /**
     * Holds the live banner view; it is null before a view is held and after destroyAd.
     */
    private AdManagerAdView adView;

    GamV23BannerAd(GAMLoader gamLoader,
                   AdsFormat adsFormat,
                   GAMUnitData unitData,
                   AdSize adSize) {
        super(gamLoader, adsFormat, unitData);
        this.adSize = adSize;
    }

    @Override
    public void loadAd(Context context, InternalLoadListener loadListener) {
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(getUnitData().getAdUnitId());
        adView.setAdSizes(adSize);
        adView.setAdListener(new BannerAdListener(this, loadListener));
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    @Override
    protected void destroyAd() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    protected View getAdView() {
        return adView;
    }

    /**
     * A static listener carries no implicit link to the enclosing banner; it talks to the ad only
     * through its ad field.
     */
    private static final class BannerAdListener extends AdListener {

        private final InternalGAMAd ad;
        private final InternalLoadListener loadListener;

        private BannerAdListener(InternalGAMAd ad, InternalLoadListener loadListener) {
            this.ad = ad;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded() {
            // Marks the ad loaded on itself first and only then tells the load listener.
            ad.onAdLoaded();
            loadListener.onAdLoaded(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Every load failure maps to BMError.NoFill, keeping the SDK's error code and message.
            loadListener.onAdLoadFailed(ad, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
        }

        @Override
        public void onAdClicked() {
            // With no present listener set, the click is ignored instead of throwing.
            InternalGAMAdPresentListener listener = ad.getAdPresentListener();
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            InternalGAMAdPresentListener listener = ad.getAdPresentListener();
            if (listener != null) {
                // An impression counts as the ad being shown for BidMachine.
                listener.onAdShown();
            }
        }

        @Override
        public void onAdClosed() {}

        @Override
        public void onAdOpened() {}
    }
}
