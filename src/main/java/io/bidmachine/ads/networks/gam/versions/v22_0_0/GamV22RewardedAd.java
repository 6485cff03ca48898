/*
 * Adapts a Google rewarded ad to the BidMachine rewarded ad base class. RewardedLoadCallback
 * receives the SDK load result. On success it stores the RewardedAd in this object's field, calls
 * the ad's onAdLoaded and then the load listener; on failure it reports BMError.NoFill with the
 * SDK's code and message. destroyAd unhooks the full-screen callback and releases the ad.
 * UserEarnedRewardListener implements the SDK reward callback with an empty body.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMRewardedAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

class GamV22RewardedAd extends InternalGAMRewardedAd {

    /**
     * Written only by RewardedLoadCallback.onAdLoaded and reset to null by destroyAd.
     */
    private RewardedAd rewardedAd;

    GamV22RewardedAd(GAMLoader gamLoader,
                     AdsFormat adsFormat,
                     GAMUnitData unitData) {
        super(gamLoader, adsFormat, unitData);
    }

    @Override
    protected void loadAd(Context context, InternalLoadListener loadListener) {
        RewardedAd.load(context,
                getUnitData().getAdUnitId(),
                new AdManagerAdRequest.Builder().build(),
                new RewardedLoadCallback(this, loadListener));
    }

    @Override
    protected void showAd(Activity activity, InternalGAMFullscreenAdPresentListener presentListener) {
        if (rewardedAd == null) {
            presentListener.onAdShowFailed(BMError.NotLoaded);
            return;
        }
        rewardedAd.setFullScreenContentCallback(createFullScreenContentCallback(presentListener));
        rewardedAd.show(activity, new UserEarnedRewardListener());
    }

    @Override
    protected void destroyAd() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    /**
     * Static and stateless, so one instance carries no reference to any ad.
     */
    private static final class UserEarnedRewardListener implements OnUserEarnedRewardListener {

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {

        }
    }

    /**
     * Static nested callback that reaches the rewarded ad through its owner field and may set that
     * owner's private field.
     */
    private static final class RewardedLoadCallback extends RewardedAdLoadCallback {

        private final GamV22RewardedAd owner;
        private final InternalLoadListener loadListener;

        public RewardedLoadCallback(GamV22RewardedAd owner,
                                    InternalLoadListener loadListener) {
            this.owner = owner;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            // Storing the ad before the two notifications means anything they trigger already sees
            // the loaded ad in the field.
            owner.rewardedAd = rewardedAd;
            owner.onAdLoaded();
            loadListener.onAdLoaded(owner);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Whatever the SDK failure, it becomes BMError.NoFill, with the original code and
            // message carried inside.
            loadListener.onAdLoadFailed(owner, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
        }
    }
}
