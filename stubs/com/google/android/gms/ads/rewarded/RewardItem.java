// Stand-in for Google Mobile Ads (an ad service not served here): the reward a user earned. Its
// only reader, the adapter's reward listener, reads nothing of it, so it has no members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
