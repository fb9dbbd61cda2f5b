/*
 * Shows interview questions with their answers and icons as a one-column scrolling list, with a
 * search box that narrows the list by question text, plus a banner ad. onCreate wires the views,
 * starts the banner request and calls readData, which fills interviewQalist from parallel
 * resources and attaches the adapter. A search tap runs filter, which hands the matching items to
 * that adapter. Back, from the button or the system, goes through checkAds, which shares an
 * interstitial ad and a press counter with the other activities through Constents and may hold
 * navigation until the ad closes.
 */
package peltania.eemcqs.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Adapters.AdapterInterviewQA;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.InterviewQuestionIcon;
import peltania.eemcqs.ModelClasses.InterviewQAModelClass;
import peltania.eemcqs.R;

import java.util.ArrayList;
import java.util.List;

public class InterviewQaActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Full set of entries read from resources; filter reads it but never changes it, so each
     * search starts from every entry rather than from the last result.
     */
    List<InterviewQAModelClass> interviewQalist = new ArrayList<>();
    TextView tvSearch;
    EditText edSearch;
    AdapterInterviewQA adapter;
    ImageButton backPress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_qa);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.rcy_interview_qa);
        backPress = findViewById(R.id.back_press);
        edSearch = findViewById(R.id.ed_search_interview);
        // Routes the on-screen back button through onBackPressed so it follows the same ad cycle
        // as the system back key.
        backPress.setOnClickListener(view -> {
            onBackPressed();
        });
        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is filled only in readData, which creates the adapter in the same call,
                // so a non-empty list also means filter has an adapter to use; an empty query only
                // sets an error on the field.
                if(interviewQalist.size()>0){
                    if(edSearch.getText().toString().isEmpty()){
                        edSearch.setError("Empty");
                    }else{
                        filter(edSearch.getText().toString());
                    }
                }
            }
        });
        AdView mAdView  = findViewById(R.id.interview_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        readData();
    }

    /**
     * Case-insensitive substring match on the question text only; for example "Ohm" matches "what
     * is ohm's law". When nothing matches, an empty list is passed on to the adapter.
     */
    private void filter(String text) {
        ArrayList<InterviewQAModelClass> list = new ArrayList<>();
        for(InterviewQAModelClass iqamc: interviewQalist){
            if(iqamc.getQuestion().toLowerCase().contains(text.toLowerCase())){
                list.add(iqamc);
            }
        }
        adapter.filterListInterview(list);
    }

    private void readData() {
        // The question, answer and icon arrays are read by the same index, so answers and
        // InterviewQuestionIcon.interviewImage need at least as many entries as questions, or the
        // loop throws ArrayIndexOutOfBoundsException.
        String[] questions = getResources().getStringArray(R.array.interview_questions);
        String[] answers = getResources().getStringArray(R.array.interview_answer);
        int count = questions.length;
        interviewQalist.clear();
        for(int index = 0; index<count; index++){
            interviewQalist.add(new InterviewQAModelClass(questions[index],answers[index],InterviewQuestionIcon.interviewImage[index]));
        }
        LinearLayoutManager mLayoutManager;
        // A GridLayoutManager with one span lays items out as a single vertical column; it is held
        // as LinearLayoutManager, its superclass.
        mLayoutManager = new GridLayoutManager(this,1);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new AdapterInterviewQA(InterviewQaActivity.this,interviewQalist);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen is handed to checkAds, which calls super.onBackPressed either at once
        // or only after the interstitial closes or fails to show.
        checkAds();
    }

    /**
     * The ad cycle is shared through Constents. An ad shows only when one is loaded and adsCount
     * is 0; otherwise the count steps up and wraps to 0 once it equals adsClick. With adsClick 4,
     * an ad shows on every fifth back press: dismissal sets 1, the next presses set 2, 3 and 4,
     * the next resets to 0. With no ad loaded the count is left alone.
     */
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == (0)) {
                Constents.orignalInterstitialAd.show(this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(InterviewQaActivity.this, getResources().getString(R.string.intersititial_ad_id));
                        InterviewQaActivity.super.onBackPressed();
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
                        // Clearing the shared ad once it is on screen keeps any other checkAds
                        // call from showing the same ad again; while it stays null, those calls
                        // take the plain back path and leave the count unchanged.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            } else {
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
