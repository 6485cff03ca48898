// Stand-in for the mediation SDK that hosts this adapter: the ad formats it asks the adapter for.
package io.bidmachine;

public enum AdsFormat {
    Banner_320x50, Banner_300x250, Banner_728x90, Interstitial, Rewarded
}
