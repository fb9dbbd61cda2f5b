// Stand-in for the Google Mobile Ads service, written for this app: it does no network
// and shows no real ads.
package com.google.android.gms.ads.rewarded;

/** A reward earned from a rewarded ad; the app only names the type. */
public interface RewardItem {
}
