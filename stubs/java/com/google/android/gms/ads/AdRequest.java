// Stand-in for the Google Mobile Ads service, written for this app: it does no network
// and shows no real ads.
package com.google.android.gms.ads;

/** An ad request; it carries no targeting here. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
