/*
 * Shows the results of one quiz, chosen by the "category" and "subcategory" intent extras.
 * onCreate counts correct, incorrect and skipped answers through three Room queries, and
 * quizResult lists every question in a RecyclerView. quizResult then calls leaveQuiz for the same
 * pair and sets QuizActivity's static question index back to 0, so every count and the list are
 * read before that call. Going back never returns to the quiz: checkAds opens MainActivity and
 * finishes this screen, sometimes after an interstitial ad.
 */
package peltania.eemcqs.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Adapters.QuizResultAdapter;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.MainActivity;
import peltania.eemcqs.ModelClasses.StartQuiz;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.QuizDao;

import java.util.List;

public class QuizResultActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView tvCorrect;
    TextView tvIncorrect;
    TextView tvSkipped;
    ImageButton backPress;
    /**
     * These two extras filter every query on this screen, and leaveQuiz acts on the same pair.
     */
    String strCategory;
    String strSubcategory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        getSupportActionBar().hide();
        AdView banner_ads = findViewById(R.id.result_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner_ads.loadAd(adRequest);
        //find ids
        recyclerView = findViewById(R.id.rcy_quiz_result);
        tvCorrect = findViewById(R.id.tv_correct_result);
        tvIncorrect = findViewById(R.id.tv_incorrect_result);
        tvSkipped = findViewById(R.id.tv_skipped_result);
        backPress = findViewById(R.id.back_press);
        strCategory = getIntent().getStringExtra("category");
        strSubcategory = getIntent().getStringExtra("subcategory");
        // The three queries differ only in the status string, so each count is simply the size of
        // its list, e.g. 7 correct, 2 incorrect and 1 skipped rows give "Correct: 7".
        AppDatabase dataBase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class,
                "db_quiz_app").allowMainThreadQueries().build();
        QuizDao mainDao = dataBase.quizDao();
        List<StartQuiz> listCorrect = mainDao.checkCorrectOption("correct",strCategory,strSubcategory);
        List<StartQuiz> listIncorrect = mainDao.checkCorrectOption("incorrect",strCategory,strSubcategory);
        List<StartQuiz> listSkipped= mainDao.checkCorrectOption("skip",strCategory,strSubcategory);
        dataBase.close();
        tvCorrect.setText("Correct: "+listCorrect.size());
        tvIncorrect.setText("Incorrect: "+listIncorrect.size());
        tvSkipped.setText("Skipped: "+listSkipped.size());
        // Must run after the counts, because it ends by calling leaveQuiz for this category pair.
        quizResult();
        backPress.setOnClickListener(view->
                onBackPressed());
    }

    private void quizResult() {
        //Database initialization
        AppDatabase dataBase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class,
                "db_quiz_app").allowMainThreadQueries().build();
        QuizDao mainDao = dataBase.quizDao();
        /*
         * Fetching data from the database to the list of StartQuiz
         *  */
        List<StartQuiz> startQuizzes = mainDao.getQuizQuestions(strCategory,strSubcategory);
        //Creating layout manager
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //setting to adapter
        recyclerView.setLayoutManager(layoutManager);
        QuizResultAdapter quizResultAdapter = new QuizResultAdapter(startQuizzes, QuizResultActivity.this);
        recyclerView.setAdapter(quizResultAdapter);
        // The adapter already holds the list read above, so the rows shown are not affected by
        // this call.
        mainDao.leaveQuiz(strCategory,strSubcategory);
        dataBase.close();
        // Resets the shared question index, so the next quiz opened starts from its first
        // question.
        QuizActivity.currentQuestionPostion = 0;
    }

    @Override
    public void onBackPressed() {
        checkAds();
    }

    /**
     * Every branch ends by opening MainActivity and finishing this screen; with an ad shown, this
     * waits until the ad is dismissed or fails to show.
     */
    private void checkAds()
    {
        if(Constents.orignalInterstitialAd !=null)
        {
            if(Constents.adsCount == 0)
            {
                Constents.orignalInterstitialAd.show(QuizResultActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(QuizResultActivity.this,getResources().getString(R.string.intersititial_ad_id));
                        // Navigation happens only once the ad is dismissed or fails to show.
                        startActivity(new Intent(QuizResultActivity.this,MainActivity.class));
                        finish();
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
            }else
            {
                // Counts presses between ads: once the count reaches adsClick it wraps to 0, so
                // the next press with a loaded ad shows it.
                if(Constents.adsCount == Constents.adsClick)
                {
                    Constents.adsCount = 0;
                }else
                {
                    Constents.adsCount++;
                }
                // Goes to MainActivity instead of the previous screen, so back never leads into
                // the finished quiz.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }else
        {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
