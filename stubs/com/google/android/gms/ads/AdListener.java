// Stand-in for Google Mobile Ads (an ad service not served here): a banner view's events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdClosed() {}

    public void onAdOpened() {}
}
