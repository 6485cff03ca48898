/*
 * Told what happens to an ad while it is presented.
 */
package io.bidmachine.ads.networks.gam;

public interface InternalGAMAdPresentListener {

    void onAdShown();

    void onAdClicked();
}
