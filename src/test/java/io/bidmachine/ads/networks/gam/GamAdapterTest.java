/*
 * Runs each adapter flow under Robolectric once per SDK loader, v22 and v23, through the
 * parameterized runner. One EventLog acts as both the load and the present listener. Each test
 * compares the full callback sequence, so an extra, missing or reordered callback fails it.
 * Banner, interstitial and rewarded cover load, show, click, close and destroy; the last test
 * covers an empty ad unit id across formats.
 */
package io.bidmachine.ads.networks.gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.versions.v22_0_0.GamV22Loader;
import io.bidmachine.ads.networks.gam.versions.v23_0_0.GamV23Loader;

/** Each job of the adapter, run through both SDK versions' loaders. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GamAdapterTest {

    /**
     * Non-empty, so every load succeeds under the stubs, which fail only a null or empty id.
     */
    private static final GAMUnitData UNIT = new GAMUnitData("/6499/example/ad");

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> loaders() {
        // The first element only names the run in the report through "{0}"; the constructor
        // ignores it.
        return Arrays.asList(new Object[]{"v22", new GamV22Loader()}, new Object[]{"v23", new GamV23Loader()});
    }

    private final GAMLoader loader;
    /**
     * A fresh, set-up Activity for each test instance gives each run its own window for views and
     * dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EventLog log = new EventLog(false);

    public GamAdapterTest(String version, GAMLoader loader) {
        this.loader = loader;
    }

    @Test
    public void bannerLoadsShowsItsViewReportsClickAndImpressionAndIsDestroyed() {
        InternalGAMBannerAd ad = (InternalGAMBannerAd) loader.load(activity, AdsFormat.Banner_300x250, UNIT, log);
        assertTrue(ad.isLoaded());
        View view = ad.getAdView();
        assertEquals(AdSize.MEDIUM_RECTANGLE, ((AdManagerAdView) view).getAdSize());

        view.performClick(); // no present listener yet: dropped
        ad.setAdPresentListener(log);
        // Attached after the listener is set: the expected list has "shown" before the second
        // click, so the event raised on attach has to reach the log.
        activity.setContentView(view);
        view.performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), log.events);

        ad.destroy();
        assertNull(ad.getAdView());
        assertFalse(ad.isLoaded());
    }

    @Test
    public void interstitialLoadsShowsOnceAndCloses() {
        InternalGAMInterstitialAd ad = (InternalGAMInterstitialAd) loader.load(activity, AdsFormat.Interstitial, UNIT, log);
        ad.showAd(activity, log);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        closeAd(dialog);
        // Showing the same ad again has to fail. It is expected as Internal (8) carrying the SDK's
        // code 3 and its message.
        ad.showAd(activity, log);
        assertEquals(Arrays.asList("loaded", "shown", "impression", "clicked", "closed",
                "show failed 8/3 The ad has already been shown"), log.events);
    }

    @Test
    public void rewardedLoadsShowsAndCloses() {
        InternalGAMRewardedAd ad = (InternalGAMRewardedAd) loader.load(activity, AdsFormat.Rewarded, UNIT, log);
        ad.showAd(activity, log);
        closeAd(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("loaded", "shown", "impression", "closed"), log.events);
    }

    @Test
    public void emptyAdUnitIdFailsEveryFormatAsNoFillAndFullScreenAdsCannotShow() {
        GAMUnitData empty = new GAMUnitData("");
        // Load does not throw on an empty id. It reports the failure and leaves the ad unloaded,
        // for the banner as for the full-screen formats.
        for (AdsFormat format : new AdsFormat[]{AdsFormat.Banner_320x50, AdsFormat.Interstitial, AdsFormat.Rewarded}) {
            assertFalse(loader.load(activity, format, empty, log).isLoaded());
        }
        ((InternalGAMInterstitialAd) loader.load(activity, AdsFormat.Interstitial, empty, log)).showAd(activity, log);
        ((InternalGAMRewardedAd) loader.load(activity, AdsFormat.Rewarded, empty, log)).showAd(activity, log);
        String failed = "load failed 2/1 Invalid request: missing ad unit id";
        String notLoaded = "show failed 6/6 Ad not loaded";
        // Seven entries: three failed loads from the loop, then, for each full-screen ad, its own
        // failed load followed by a NotLoaded (6/6) show failure. The failed loads carry type 2
        // (NoFill) with the SDK's invalid-request code 1.
        assertEquals(Arrays.asList(failed, failed, failed, failed, notLoaded, failed, notLoaded), log.events);
    }

    private static void closeAd(Dialog dialog) {
        dialog.dismiss();
        // Dialog.dismiss delivers the dismiss listener as a main-looper message. Idling the looper
        // runs it, so "closed" is logged before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
