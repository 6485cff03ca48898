/*
 * Base of every Google Ad Manager ad of this adapter. It holds the ad unit, the loaded state and
 * the present listener; each versioned ad loads and destroys its SDK ad.
 */
package io.bidmachine.ads.networks.gam;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.utils.BMError;

public abstract class InternalGAMAd {

    private final GAMLoader gamLoader;
    private final AdsFormat adsFormat;
    private final GAMUnitData unitData;
    private InternalGAMAdPresentListener adPresentListener;
    private boolean loaded;

    protected InternalGAMAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData unitData) {
        this.gamLoader = gamLoader;
        this.adsFormat = adsFormat;
        this.unitData = unitData;
    }

    protected GAMUnitData getUnitData() {
        return unitData;
    }

    public InternalGAMAdPresentListener getAdPresentListener() {
        return adPresentListener;
    }

    public void setAdPresentListener(InternalGAMAdPresentListener adPresentListener) {
        this.adPresentListener = adPresentListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void onAdLoaded() {
        loaded = true;
    }

    protected abstract void loadAd(Context context, InternalLoadListener loadListener);

    protected abstract void destroyAd();

    public void destroy() {
        loaded = false;
        destroyAd();
    }

    /**
     * Forwards a full-screen SDK ad's events to the present listener; a failed show is reported
     * as BMError.Internal with the SDK's code and message.
     */
    protected static FullScreenContentCallback createFullScreenContentCallback(
            InternalGAMFullscreenAdPresentListener presentListener) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                presentListener.onAdShown();
            }

            @Override
            public void onAdImpression() {
                presentListener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                presentListener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                presentListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                presentListener.onAdShowFailed(new BMError(BMError.Internal, adError.getCode(), adError.getMessage()));
            }
        };
    }
}
