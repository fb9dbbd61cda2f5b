package peltania.eemcqs.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import peltania.eemcqs.Activities.DownloadedActivity;
import peltania.eemcqs.Activities.McqCategoryActivity;
import peltania.eemcqs.AppTestSupport;
import peltania.eemcqs.Constents;
import peltania.eemcqs.MainActivity;
import peltania.eemcqs.R;

/** Interstitial pacing and the main screen's ads, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {

    @Before
    public void reset() {
        Constents.adsCount = 0;
        Constents.orignalInterstitialAd = null;
        Constents.internetAvailable = false;
    }

    /** MainActivity: first ad and native ad arrive; the MCQs tile follows the ad cycle. */
    @Test
    public void mainScreenTilePacesInterstitials() {
        AppTestSupport.startBookServer(AppTestSupport.BOOK_DATA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        AppTestSupport.waitFor(() -> Constents.orignalInterstitialAd != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.native_ads).getVisibility());

        // Count 0 with an ad: the ad is shown, the screen opens only after its dismissal.
        InterstitialAd shown = Constents.orignalInterstitialAd;
        View tile = main.findViewById(R.id.layout_msqs);
        tile.performClick();
        assertNull(shadow.getNextStartedActivity());
        AppTestSupport.waitFor(() -> shadow.peekNextStartedActivity() != null
                && Constents.orignalInterstitialAd != null);
        assertMcqStarted(shadow.getNextStartedActivity());
        assertEquals(1, Constents.adsCount);
        assertNotSame(shown, Constents.orignalInterstitialAd);

        // Counts 1..4 open at once and count up to adsClick, then wrap to 0.
        for (int expected : new int[]{2, 3, 4, 0}) {
            tile.performClick();
            assertMcqStarted(shadow.getNextStartedActivity());
            assertEquals(expected, Constents.adsCount);
        }

        // No ad loaded: opens at once, the count stays.
        Constents.orignalInterstitialAd = null;
        tile.performClick();
        assertMcqStarted(shadow.getNextStartedActivity());
        assertEquals(0, Constents.adsCount);

        // An ad that fails to show still lets the tap open its screen.
        AppTestSupport.withAdThatFailsToShow(tile::performClick);
        assertMcqStarted(shadow.getNextStartedActivity());
    }

    /**
     * DownloadedActivity's back press: waits for the ad at count 0, goes at once at adsClick, and
     * goes when the ad fails to show.
     */
    @Test
    public void backPressOnDownloadedFollowsSameRule() {
        DownloadedActivity first = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        InterstitialAdsLoader.loadInterstitialAd(first, "test-unit");
        AppTestSupport.waitFor(() -> Constents.orignalInterstitialAd != null);
        InterstitialAd shown = Constents.orignalInterstitialAd;

        first.findViewById(R.id.back_press).performClick();
        assertFalse(first.isFinishing());
        AppTestSupport.waitFor(() -> first.isFinishing() && Constents.orignalInterstitialAd != null);
        assertEquals(1, Constents.adsCount);
        assertNotSame(shown, Constents.orignalInterstitialAd);

        Constents.adsCount = Constents.adsClick;
        DownloadedActivity second = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(0, Constents.adsCount);

        DownloadedActivity third = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        AppTestSupport.withAdThatFailsToShow(third::onBackPressed);
        assertTrue(third.isFinishing());
    }

    private static void assertMcqStarted(Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(McqCategoryActivity.class.getName(), intent.getComponent().getClassName());
    }
}
