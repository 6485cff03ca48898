/*
 * Records every load and present callback as a short string, in arrival order, so a test can
 * compare the whole sequence with one list. With print on, each entry is also echoed, indented, to
 * standard output. Errors are written as type code, slash, code, then message.
 */
package io.bidmachine.ads.networks.gam;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.utils.BMError;

/** Writes down, and may print, each callback that the adapter makes. */
final class EventLog implements InternalLoadListener, InternalGAMFullscreenAdPresentListener {

    /**
     * Never cleared, so one log shared across several loads keeps all of their events.
     */
    final List<String> events = new ArrayList<>();
    private final boolean print;

    EventLog(boolean print) {
        this.print = print;
    }

    private void add(String event) {
        events.add(event);
        if (print) {
            System.out.println("  " + event);
        }
    }

    /**
     * For new BMError(BMError.Internal, 3, "The ad has already been shown") this gives "8/3 The ad
     * has already been shown", because getType() is Internal, whose code is 8.
     */
    private static String describe(BMError error) {
        return error.getType().getCode() + "/" + error.getCode() + " " + error.getMessage();
    }

    @Override
    public void onAdLoaded(InternalGAMAd ad) {
        add("loaded");
    }

    @Override
    public void onAdLoadFailed(InternalGAMAd ad, BMError error) {
        add("load failed " + describe(error));
    }

    @Override
    public void onAdShown() {
        add("shown");
    }

    @Override
    public void onAdClicked() {
        add("clicked");
    }

    @Override
    public void onAdImpression() {
        add("impression");
    }

    @Override
    public void onAdShowFailed(BMError error) {
        add("show failed " + describe(error));
    }

    @Override
    public void onAdClosed() {
        add("closed");
    }
}
