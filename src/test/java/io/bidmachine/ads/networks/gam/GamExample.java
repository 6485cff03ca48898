/*
 * Walks one host session per SDK loader. It loads a 320x50 banner, attaches it and clicks it,
 * shows and closes an interstitial and a rewarded ad, and destroys all three. It then loads an
 * interstitial with an empty ad unit id to print a load failure. One printing EventLog serves as
 * every listener, so the console shows the callbacks in order under a heading for each loader and
 * format. Nothing is asserted.
 */
package io.bidmachine.ads.networks.gam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.versions.v22_0_0.GamV22Loader;
import io.bidmachine.ads.networks.gam.versions.v23_0_0.GamV23Loader;

/** The example: the host's part, for each SDK version, printing every callback. */
@RunWith(RobolectricTestRunner.class)
public class GamExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GAMUnitData unit = new GAMUnitData("/6499/example/ad");
        EventLog log = new EventLog(true);
        // The same log serves both loaders, so its list keeps growing; only the printed output is
        // meant to be read.
        for (GAMLoader loader : new GAMLoader[]{new GamV22Loader(), new GamV23Loader()}) {
            System.out.println(loader.getClass().getSimpleName() + " banner:");
            InternalGAMBannerAd banner = (InternalGAMBannerAd) loader.load(activity, AdsFormat.Banner_320x50, unit, log);
            View view = banner.getAdView();
            System.out.println("  view ready: " + (view != null));
            banner.setAdPresentListener(log);
            // The listener is set before attaching, so the events raised once the view is in the
            // window are printed.
            activity.setContentView(view);
            view.performClick();

            System.out.println(loader.getClass().getSimpleName() + " interstitial:");
            InternalGAMInterstitialAd interstitial =
                    (InternalGAMInterstitialAd) loader.load(activity, AdsFormat.Interstitial, unit, log);
            interstitial.showAd(activity, log);
            // The latest dialog is the one this show just opened. close dismisses it and idles the
            // looper, so "closed" prints before the next heading.
            close(ShadowDialog.getLatestDialog());

            System.out.println(loader.getClass().getSimpleName() + " rewarded:");
            InternalGAMRewardedAd rewarded = (InternalGAMRewardedAd) loader.load(activity, AdsFormat.Rewarded, unit, log);
            rewarded.showAd(activity, log);
            close(ShadowDialog.getLatestDialog());

            // Runs only after both full-screen ads have closed. destroy clears each ad's loaded
            // flag and lets each version release its SDK ad.
            banner.destroy();
            interstitial.destroy();
            rewarded.destroy();
            System.out.println(loader.getClass().getSimpleName() + " all destroyed; interstitial with an empty ad unit id:");
            // The returned ad is dropped; only its printed load failure matters here.
            loader.load(activity, AdsFormat.Interstitial, new GAMUnitData(""), log);
        }
    }

    private static void close(Dialog dialog) {
        dialog.dismiss();
        // Without idling the main looper, the dismiss listener, and with it the close event and
        // the rewarded ad's reward, would not run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
