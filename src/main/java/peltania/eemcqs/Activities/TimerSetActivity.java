/*
 * Lets the user pick a quiz timer as minutes and seconds from two spinners and saves both as
 * two-digit strings in the "timerInformation" preferences. The screen shows the saved value, or
 * "01:00" when nothing is stored. The spinner listeners keep strMin and strSec in step with the
 * visible choice, and the set button reads them, refusing to save while either spinner still shows
 * its prompt entry. After saving, a dialog that cannot be cancelled appears; its button runs the
 * same interstitial counter rule as checkAds but stays on this screen. Back presses go through
 * checkAds, which opens MainActivity either directly or after an interstitial, using the ad and
 * counter held in Constents.
 */
package peltania.eemcqs.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.MainActivity;
import peltania.eemcqs.R;

import java.util.ArrayList;
import java.util.List;

public class TimerSetActivity extends AppCompatActivity {

    Spinner spinnerMin, spinnerSec;
    TextView btnSetTime, tvCurrentTime, btnClearTime;
    /**
     * Current spinner text, written by the item-selected listeners; the prompt strings "Select
     * Min" and "Select Sec" at position 0 mean nothing is chosen yet.
     */
    String strMin, strSec;
    SharedPreferences sharedPreferencesTimer, sharedPreferences;
    SharedPreferences.Editor editor, editorTime;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_set);
        getSupportActionBar().hide();


        adView = findViewById(R.id.timer_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Timer values live in their own preferences file, so clearing this editor removes only
        // keys in "timerInformation" and leaves "quizInformation" untouched.
        sharedPreferencesTimer = getSharedPreferences("timerInformation", MODE_PRIVATE);
        editorTime = sharedPreferencesTimer.edit();

        sharedPreferences = getSharedPreferences("quizInformation", MODE_PRIVATE);
        editor = sharedPreferences.edit();


        spinnerMin = findViewById(R.id.sp_min);
        spinnerSec = findViewById(R.id.sp_sec);
        btnSetTime = findViewById(R.id.btn_setTimer);
        tvCurrentTime = findViewById(R.id.tv_currentTime);
        btnClearTime = findViewById(R.id.btn_clearTimer);


        String timerMin = sharedPreferencesTimer.getString("timerMin", "");
        String timerSec = sharedPreferencesTimer.getString("timerSec", "");
        // This screen writes and removes the two keys together, so they are either both present or
        // both empty; the empty case shows the "01:00" default.
        if (timerMin.equals("") && timerSec.equals("")) {
            tvCurrentTime.setText("01:00");
        } else {
            tvCurrentTime.setText(timerMin + ":" + timerSec);
        }
        minSpinnerMethod();
        secSpinnerMethod();

        btnClearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches reset the label to the default, but stored values are removed only
                // when something was saved. clear() empties the whole "timerInformation" file, not
                // just these two keys.
                String timerMin = sharedPreferencesTimer.getString("timerMin", "");
                String timerSec = sharedPreferencesTimer.getString("timerSec", "");
                if (timerMin.equals("") && timerSec.equals("")) {
                    tvCurrentTime.setText("01:00");
                } else {
                    tvCurrentTime.setText("01:00");
                    editorTime.clear();
                    editorTime.apply();
                }
            }
        });

        btnSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Minutes are checked before seconds, so when neither is chosen only the minutes
                // toast appears.
                if (strMin.equals("Select Min")) {
                    Toast.makeText(TimerSetActivity.this, "Select Minutes", Toast.LENGTH_SHORT).show();

                } else if (strSec.equals("Select Sec")) {
                    Toast.makeText(TimerSetActivity.this, "Select Seconds", Toast.LENGTH_SHORT).show();
                } else {


                    // The stored strings are the spinner texts as shown, so choosing "05" and "30"
                    // saves those and the label then reads "05:30".
                    editorTime.putString("timerMin", strMin);
                    editorTime.putString("timerSec", strSec);
                    // commit() writes synchronously, so the values are stored before the dialog
                    // opens.
                    editorTime.commit();
                    editorTime.apply();

                    tvCurrentTime.setText(strMin + ":" + strSec);

                    methodGoToActivity();
                }
            }
        });


        spinnerMin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strMin = spinnerMin.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerSec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strSec = spinnerSec.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void methodGoToActivity() {
     setTimeAllert();
    }

    /**
     * Neither back nor an outside touch can close this dialog, so its button is the only way out.
     * The transparent window background leaves the layout to draw its own.
     */
    private void setTimeAllert() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_allert_timer_set);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView mainMenu = dialog.findViewById(R.id.tv_time_set_allert);
        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike checkAds, no branch below navigates: after an ad or a counter step the
                // user stays on this screen. With no ad loaded, the counter is left as it is.
                dialog.cancel();
                if (Constents.orignalInterstitialAd != null) {
                    if (Constents.adsCount == 0) {
                        Constents.orignalInterstitialAd.show(TimerSetActivity.this);
                        // Dismissal or a failed show moves the counter from 0 to 1, drops the used
                        // ad and requests the next one.
                        Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Constents.adsCount = Constents.adsCount + 1;
                                Constents.orignalInterstitialAd = null;
                                InterstitialAdsLoader.loadInterstitialAd(TimerSetActivity.this, TimerSetActivity.this.getResources().getString(R.string.intersititial_ad_id));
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
                                Constents.orignalInterstitialAd = null;
                            }
                        });
                    } else {
                        // Same wrap rule as checkAds: once the counter has reached
                        // Constents.adsClick it returns to 0, so the next press that finds an ad
                        // loaded shows it.
                        if (Constents.adsCount == Constents.adsClick) {
                            Constents.adsCount = 0;
                        } else {
                            Constents.adsCount = Constents.adsCount + 1;
                        }

                    }
                }


            }
        });


    }


    private void minSpinnerMethod() {
        List<String> list = new ArrayList<>();
        list.add("Select Min");
        // Adds 60 entries after the prompt, padding single digits so 7 becomes "07" and 42 stays
        // "42". The list therefore has 61 items, and index 0 is never a time.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + String.valueOf(i));
            } else {
                list.add(String.valueOf(i));
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_timer, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerMin.setAdapter(arrayAdapter);
    }

    private void secSpinnerMethod() {
        List<String> list = new ArrayList<>();
        list.add("Select Sec");
        // Same 00 to 59 list as the minutes spinner, with its own prompt so the set button can
        // tell which spinner is unset.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + String.valueOf(i));
            } else {
                list.add(String.valueOf(i));
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_timer, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerSec.setAdapter(arrayAdapter);
    }

    @Override
    public void onBackPressed() {
        checkAds();
    }

    // Shows the interstitial when the counter is at zero, otherwise advances the counter and opens MainActivity.
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The counter moves from 0 to 1 and the used ad is dropped before a new
                        // load is requested. Once that ad has loaded, the next back press takes
                        // the counting branch.
                        Constents.adsCount = Constents.adsCount + 1;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(TimerSetActivity.this, TimerSetActivity.this.getResources().getString(R.string.intersititial_ad_id));
                        // MainActivity opens only after the interstitial is dismissed or fails to
                        // show.
                        startActivity(new Intent(TimerSetActivity.this, MainActivity.class));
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
                        // Clearing the reference when the ad appears stops any other path from
                        // showing this same ad again.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                // With adsClick 4, presses that find an ad loaded go 0 (ad), 1, 2, 3, 4 and then
                // wrap to 0, so every fifth such press shows an ad.
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount = Constents.adsCount + 1;
                }
                // startActivity opens MainActivity on top; this activity is not finished here.
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            // Without a loaded ad, MainActivity opens straight away and the counter is left
            // unchanged.
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
