// Stand-in for the Google Mobile Ads service, written for this app: it does no network
// and shows no real ads.
package com.google.android.ads.nativetemplates;

/** Styling for a {@link TemplateView}; holds no settings here. */
public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public Builder() {
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
