/*
 * Adapts a Google Ad Manager banner to the BidMachine ad base class by holding the requested
 * AdSize and the current AdManagerAdView. getAdView hands that view to the base class for display,
 * and destroyAd tears it down. BannerAdListener translates the SDK's AdListener events into
 * BidMachine calls: load success and failure go to the InternalLoadListener, and clicks and
 * impressions go to the ad's present listener.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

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

class GamV22BannerAd extends InternalGAMBannerAd {

    /**
     * Set once in the constructor and never reassigned, because the field is final.
     */
    private final AdSize adSize;

    /**
     * Null until a view is held and again after destroyAd; getAdView and destroyAd both read it.
     */
    private AdManagerAdView adView;

    GamV22BannerAd(GAMLoader gamLoader,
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
     * Being a static class, it keeps no hidden reference to the enclosing banner and reaches the
     * ad only through its own field.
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
            // The ad's own onAdLoaded runs before the load listener is told, and that order is
            // kept on every load.
            ad.onAdLoaded();
            loadListener.onAdLoaded(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Every load failure is reported as BMError.NoFill whatever the cause, with the SDK's
            // error code and message carried inside the BMError.
            loadListener.onAdLoadFailed(ad, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
        }

        @Override
        public void onAdClicked() {
            // The present listener is null-checked, so a click that arrives with no listener is
            // dropped.
            InternalGAMAdPresentListener listener = ad.getAdPresentListener();
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            InternalGAMAdPresentListener listener = ad.getAdPresentListener();
            if (listener != null) {
                // An SDK impression is reported to BidMachine as the ad being shown.
                listener.onAdShown();
            }
        }

        @Override
        public void onAdClosed() {}

        @Override
        public void onAdOpened() {}
    }
}
