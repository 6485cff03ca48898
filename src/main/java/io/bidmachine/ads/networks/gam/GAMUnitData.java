/*
 * The Google Ad Manager ad unit that an ad is loaded for.
 */
package io.bidmachine.ads.networks.gam;

public class GAMUnitData {

    private final String adUnitId;

    public GAMUnitData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
