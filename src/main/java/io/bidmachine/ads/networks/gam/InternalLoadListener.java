/*
 * Told how an ad's load ended.
 */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {

    void onAdLoaded(InternalGAMAd ad);

    void onAdLoadFailed(InternalGAMAd ad, BMError error);
}
