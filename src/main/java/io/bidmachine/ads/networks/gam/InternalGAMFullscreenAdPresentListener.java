/*
 * Told what happens to a full-screen ad: besides shown and clicked, its impression, a show that
 * failed, and its close.
 */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

public interface InternalGAMFullscreenAdPresentListener extends InternalGAMAdPresentListener {

    void onAdImpression();

    void onAdShowFailed(BMError error);

    void onAdClosed();
}
