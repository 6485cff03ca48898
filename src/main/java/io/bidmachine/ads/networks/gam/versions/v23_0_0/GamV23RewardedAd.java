/*
 * Wraps a Google rewarded ad for the BidMachine rewarded ad base class. RewardedLoadCallback
 * handles the SDK load result. On success it keeps the RewardedAd on this object and notifies,
 * first through the ad's onAdLoaded and then through the load listener; on failure it reports
 * BMError.NoFill. destroyAd clears the SDK ad's full-screen callback and releases it.
 * UserEarnedRewardListener receives reward events and takes no action on them.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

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

class GamV23RewardedAd extends InternalGAMRewardedAd {

    /**
     * Filled by RewardedLoadCallback.onAdLoaded and emptied by destroyAd; null at any other time
     * it has not been loaded.
     */
    private RewardedAd rewardedAd;

    GamV23RewardedAd(GAMLoader gamLoader,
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
     * Has no fields, so an instance holds no reference to any ad.
     */
    private static final class UserEarnedRewardListener implements OnUserEarnedRewardListener {

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {

        }
    }

    /**
     * As a static nested class it holds its owner only through the explicit field and may write
     * the owner's private rewardedAd.
     */
    private static final class RewardedLoadCallback extends RewardedAdLoadCallback {

        private final GamV23RewardedAd owner;
        private final InternalLoadListener loadListener;

        public RewardedLoadCallback(GamV23RewardedAd owner,
                                    InternalLoadListener loadListener) {
            this.owner = owner;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            // The ad is stored before either notification, so both see it as loaded.
            owner.rewardedAd = rewardedAd;
            owner.onAdLoaded();
            loadListener.onAdLoaded(owner);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Every failure becomes BMError.NoFill, keeping the SDK's code and message for
            // diagnosis.
            loadListener.onAdLoadFailed(owner, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
        }
    }
}
