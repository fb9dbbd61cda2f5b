/*
 * Shows the home screen with tiles for MCQs, interview questions and books, and puts an
 * interstitial ad in front of some taps. Each tile listener reads the shared Constents.adsCount
 * and Constents.orignalInterstitialAd: at count 0 with an ad loaded it shows the ad, and
 * addDismiss opens the screen once the ad closes or fails to show; otherwise it steps the count
 * and opens the screen at once. TestInternetMain polls the content server without pause to keep
 * Constents.internetAvailable current, which the books tile reads. A native ad fills a template
 * view when it arrives.
 */
package peltania.eemcqs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import peltania.eemcqs.Activities.BooksActivity;
import peltania.eemcqs.Activities.DownloadedActivity;
import peltania.eemcqs.Activities.InterviewQaActivity;
import peltania.eemcqs.Activities.McqCategoryActivity;
import peltania.eemcqs.Activities.TimerSetActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    LinearLayout layoutMSQs, layoutInterview, layoutBooks;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the listeners below are attached, since it assigns the three layout
        // fields they are set on.
        view();

        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so it is not null
        // here.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_menu));

        Window window = MainActivity.this.getWindow();
        // Translucent status has to be cleared and system bar backgrounds drawn for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.purple_200));

        layoutBooks.setOnClickListener(view -> {
            // Offline, the books tile skips ads entirely and opens the downloaded books; the flag
            // is false until the first server check succeeds.
            if(Constents.internetAvailable == false){
                startActivity(new Intent(this,DownloadedActivity.class));
            }else if(Constents.orignalInterstitialAd != null){
                // Count 0 means an ad is due: the screen then opens only from the callback set in
                // addDismiss, not here.
                if(Constents.adsCount == 0){
                    Constents.orignalInterstitialAd.show(this);
                    addDismiss("book");
                }else {
                    // Ad cycle, traced with adsClick 4: after a dismissal sets the count to 1,
                    // taps step it to 2, 3 and 4, then reset it to 0, so four taps open directly
                    // and the fifth shows the next ad.
                    if (Constents.adsCount == Constents.adsClick) {
                        Constents.adsCount = 0;
                    } else {
                        Constents.adsCount = Constents.adsCount + 1;
                    }
                    startActivity(new Intent(this, BooksActivity.class));
                }
            }else {
                // No ad loaded: the count is left as it is, so at 0 the next tap tries to show an
                // ad again.
                startActivity(new Intent(this, BooksActivity.class));
            }
        });

        // Same ad rule as the books tile, with no offline branch; all three tiles share one
        // counter, so taps on any tile advance the same cycle.
        layoutMSQs.setOnClickListener(view -> {
            if(Constents.orignalInterstitialAd != null){
                if(Constents.adsCount == 0){
                    Constents.orignalInterstitialAd.show(this);
                    addDismiss("mcq");
                }else {
                    if (Constents.adsCount == Constents.adsClick) {
                        Constents.adsCount = 0;
                    } else {
                        Constents.adsCount = Constents.adsCount + 1;
                    }
                    startActivity(new Intent(this, McqCategoryActivity.class));
                }
            }else {
                startActivity(new Intent(this, McqCategoryActivity.class));
            }
        });

        // Third copy of the same ad rule, leading to the interview questions screen.
        layoutInterview.setOnClickListener(view -> {
            if(Constents.orignalInterstitialAd != null){
                if(Constents.adsCount == 0){
                    Constents.orignalInterstitialAd.show(this);
                    addDismiss("interview");
                }else {
                    if (Constents.adsCount == Constents.adsClick) {
                        Constents.adsCount = 0;
                    } else {
                        Constents.adsCount = Constents.adsCount + 1;
                    }
                    startActivity(new Intent(this, InterviewQaActivity.class));
                }
            }else {
                startActivity(new Intent(this, InterviewQaActivity.class));
            }
        });

        // Loads the first interstitial; each shown ad's dismissal loads the next one.
        MobileAds.initialize(MainActivity.this, status -> InterstitialAdsLoader.loadInterstitialAd(
                MainActivity.this, getResources().getString(R.string.intersititial_ad_id)));
        // Native ad request, independent of the interstitial cycle; its callback fills the
        // template only when an ad arrives.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_id))
                .forNativeAd(ad -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView template = findViewById(R.id.native_ads);
                    template.setStyles(styles);
                    template.setNativeAd(ad);
                    template.setVisibility(View.VISIBLE);
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Starts the connectivity check chain; onPostExecute launches each following check.
        new TestInternetMain().execute();
    }

    // Opens the chosen screen once the interstitial ad is closed and loads the next ad
    private void addDismiss(String activity) {
        // Replaces any callback on the current ad; it is set right after show, on the same ad
        // reference the tile listener used.
        Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Moving the count from 0 to 1 starts the run of taps that open screens without an
                // ad.
                Constents.adsCount = Constents.adsCount + 1;
                // With the field null, tiles open screens directly until an ad is stored in it
                // again.
                Constents.orignalInterstitialAd = null;
                InterstitialAdsLoader.loadInterstitialAd(MainActivity.this, getResources().getString(R.string.intersititial_ad_id));

                // The key must be one of the three strings the tile listeners pass; any other
                // value closes the ad without opening a screen.
                if(activity.equals("mcq")){
                    startActivity(new Intent(MainActivity.this, McqCategoryActivity.class));
                }else if(activity.equals("interview")){
                    startActivity(new Intent(MainActivity.this, InterviewQaActivity.class));
                }else if(activity.equals("book")){
                    startActivity(new Intent(MainActivity.this, BooksActivity.class));
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Goes on as a closed ad does, so the tap or back press is not lost.
                onAdDismissedFullScreenContent();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Cleared as soon as the ad is on screen, so a tile tap before the next load takes
                // the no-ad branch rather than showing this ad again.
                Constents.orignalInterstitialAd = null;
            }
        });
    }

    private void view() {
        // Marks that the app has moved past the splash stage; the flag is shared through
        // Constents.
        Constents.splashScreen = false;
        layoutMSQs = findViewById(R.id.layout_msqs);
        layoutInterview = findViewById(R.id.layout_interview);
        layoutBooks = findViewById(R.id.layout_books);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Shares a fixed store link as plain text through the system chooser.
        if (item.getItemId() == R.id.menu_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/peltania.eemcqs";
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share using"));
        }
        if (item.getItemId() == R.id.menu_timer) {
            startActivity(new Intent(MainActivity.this, TimerSetActivity.class));
        }
        // Returns true for every item, so unknown items are also reported as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it goes through the exit confirmation.
        ExitAppDialog();
    }

    private void ExitAppDialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.layout_allert_exit);
        // Neither outside taps nor back close the dialog, so the user must pick yes or no.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView tvNo = dialog.findViewById(R.id.tv_leave_app_no);
        TextView tvYes = dialog.findViewById(R.id.tv_leave_app_yes);
        tvNo.setOnClickListener(view -> {
            dialog.cancel();
        });
        tvYes.setOnClickListener(view -> {
            // finishAffinity closes this task's activities and System.exit then ends the process,
            // which also drops all Constents state and stops the check chain.
            finishAffinity();
            System.exit(0);
        });
    }

    /**
     * Dialog with a single OK button that only dismisses it.
     */
    private void allertComingSoon() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.layout_allert_coming_soon);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button btnOk = dialog.findViewById(R.id.btn_coming_soon_ok);
        btnOk.setOnClickListener(view -> {
            dialog.cancel();
        });
    }

    /**
     * Offline notice whose button dismisses it and starts a further connectivity check.
     */
    private void allertInternet(){
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.popup_internet);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AppCompatButton btnOk = dialog.findViewById(R.id.btn_coming_soon_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                new TestInternetMain().execute();
            }
        });
    }

    /**
     * Checks connectivity by requesting Constents.serverUrl and reporting whether the server
     * answered.
     */
    class TestInternetMain extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection)
                        new URL(Constents.serverUrl).openConnection();
                // Waits at most 5000 ms to connect; a timeout surfaces as an IOException and so as
                // a false result.
                httpURLConnection.setConnectTimeout(5000);
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                // Released at once, as the endless loop of checks would otherwise pile up sockets.
                httpURLConnection.disconnect();
                // Only HTTP 200 counts as online; a redirect, an error or any other 2xx status
                // reports offline.
                if(responseCode == 200){
                    return true;
                } else{
                    return false;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A malformed URL or a network failure ends here, also as offline.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Record the result and keep checking connectivity
            if(result == false){
                Constents.internetAvailable = false;
                // Each finished check starts the next at once, with no pause, whichever way it
                // came out.
                new TestInternetMain().execute();
            }else {
                Constents.internetAvailable = true;
                new TestInternetMain().execute();
            }
        }
    }


}
