// Stand-in for Google Mobile Ads (an ad service not served here): what the interstitial and
// rewarded stand-ins share. show puts a full-screen dialog over the Activity; a tap on it is a
// click, closing it is the dismissal. An ad shows once; a second show fails.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

public abstract class StandInFullScreenAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, Runnable beforeDismissal) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown"));
            }
            return;
        }
        shown = true;
        TextView content = new TextView(activity);
        content.setText("Ad");
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.DKGRAY);
        content.setOnClickListener(view -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            beforeDismissal.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
