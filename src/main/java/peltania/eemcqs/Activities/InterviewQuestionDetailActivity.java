/*
 * Shows one interview question in full: its text, its answer and, when one is given, an image, all
 * read from the launching Intent, plus a banner ad. Back, from the button or the system, goes
 * through checkAds, which uses the interstitial ad and press counter kept in Constents and shared
 * with the other activities, so leaving can wait until the ad is closed.
 */
package peltania.eemcqs.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.R;

public class InterviewQuestionDetailActivity extends AppCompatActivity {
    TextView tvQuestion, tvAnswer;
    ImageButton backPress;
    ScrollView scrollQuestion;
    ImageView imageAnswer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_question_detail);
        getSupportActionBar().hide();
        backPress = findViewById(R.id.back_press);
        // The on-screen button goes through onBackPressed so it follows the same ad cycle as the
        // system back key.
        backPress.setOnClickListener(view -> {
            onBackPressed();
        });
        tvQuestion = findViewById(R.id.tv_question_detail);
        tvAnswer = findViewById(R.id.tv_answer_detail);
        scrollQuestion = findViewById(R.id.layout_question_detail);
        imageAnswer = findViewById(R.id.image_question_detail);

        String question = getIntent().getStringExtra("question");
        String answer = getIntent().getStringExtra("answer");
        // A missing image extra reads as 0, and 0 is never a valid resource id, so 0 means "no
        // image" and the view is set to GONE so it takes no space.
        int image = getIntent().getIntExtra("image",0);
        if(image!=0){
            // The extra holds a drawable resource id, which Glide loads into the ImageView.
            Glide.with(this).load(image).into(imageAnswer);
            imageAnswer.setVisibility(View.VISIBLE);
        }else{
            imageAnswer.setVisibility(View.GONE);
        }

        tvQuestion.setText(question);
        tvAnswer.setText(answer);
        // Banner Ads
        AdView mAdView  = findViewById(R.id.question_detail_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        checkAds();
    }

    private void checkAds() {
        // With no ad loaded the screen closes at once and the counter is left untouched, so the
        // cycle only advances while an ad is available.
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == (0)) {
                Constents.orignalInterstitialAd.show(this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Back navigation happens only here, once the ad is closed. The count
                        // moves past 0 so the next press skips the ad, and a fresh ad is
                        // requested.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(InterviewQuestionDetailActivity.this, getResources().getString(R.string.intersititial_ad_id));
                        InterviewQuestionDetailActivity.super.onBackPressed();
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
                        // Clearing the shared ad as soon as it shows stops another screen from
                        // showing the same ad a second time.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            } else {
                // Wraps the shared counter: with adsClick 2, a dismissal leaves 1, the next press
                // sets 2, the one after resets to 0, and the following press shows an ad, so an ad
                // appears on every third press while one is loaded.
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount++;
                }
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
