package peltania.eemcqs.Ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import peltania.eemcqs.Constents;

/**
 * Loads the next interstitial into Constents.orignalInterstitialAd, where every screen's ad check
 * finds it. A failed load leaves it null, so navigation goes on without an ad.
 */
public class InterstitialAdsLoader {

    public static void loadInterstitialAd(Context context, String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Constents.orignalInterstitialAd = interstitialAd;
                Constents.adsLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Constents.orignalInterstitialAd = null;
                Constents.adsLoaded = false;
            }
        });
    }
}
