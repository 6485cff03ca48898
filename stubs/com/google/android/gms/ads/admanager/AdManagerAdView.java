// Stand-in for Google Mobile Ads (an ad service not served here): an Ad Manager banner view. It
// reports an impression when it is first attached to a window after a load, and each click.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {};
    private boolean loaded;
    private boolean impressed;

    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(view -> adListener.onAdClicked());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only the first size is kept here, while the SDK's view keeps every size it is given.
     */
    public void setAdSizes(AdSize... adSizes) {
        adSize = adSizes[0];
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener is called before loadAd returns, and only a null or empty ad unit id fails. The
     * Google Mobile Ads SDK loads over the network and reports the result later.
     */
    public void loadAd(AdManagerAdRequest request) {
        LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
        if (error != null) {
            adListener.onAdFailedToLoad(error);
            return;
        }
        loaded = true;
        adListener.onAdLoaded();
        reportImpression();
    }

    public void destroy() {
        loaded = false;
        adListener = new AdListener() {};
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (loaded && !impressed && isAttachedToWindow()) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.getWidth() * density),
                adSize == null ? 0 : Math.round(adSize.getHeight() * density));
    }
}
