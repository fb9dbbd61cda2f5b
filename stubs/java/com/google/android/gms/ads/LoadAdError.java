// Stand-in for the Google Mobile Ads service, written for this app: it does no network
// and shows no real ads.
package com.google.android.gms.ads;

/** An error reported to a load callback; the stand-in never fails to load. */
public class LoadAdError extends AdError {
}
