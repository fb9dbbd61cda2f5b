// Stand-in for the Google Mobile Ads service, written for this app: it does no network
// and shows no real ads.
package com.google.android.gms.ads;

/** An error reported to a full-screen ad callback; the stand-in never fails. */
public class AdError {
}
