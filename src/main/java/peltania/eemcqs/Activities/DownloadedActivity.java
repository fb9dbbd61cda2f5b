/*
 * Lists the books saved in the local Room database, with a name search and the same ad-gated back
 * navigation as the other screens. onCreate binds the views, wires search and back, then calls
 * fetchDownloadedBooks() once. There is no refresh, so the list shows the database as it was when
 * the screen was created. filter() narrows booksList into a new list for the adapter, and back
 * presses go through checkAds(), which shares the interstitial ad and counter in Constents.
 */
package peltania.eemcqs.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Adapters.AdapterDownloaded;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.DownloadModelClass;

import java.util.ArrayList;
import java.util.List;

public class DownloadedActivity extends AppCompatActivity {

    ImageButton btnBack;
    EditText edSearch;
    TextView tvSearch;
    RecyclerView recyclerView;
    List<DownloadModelClass> booksList = new ArrayList<>();
    AdapterDownloaded adapter;
    TextView tvNotFound;
    private Handler handler = new Handler();
    private Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        getSupportActionBar().hide();


        btnBack = findViewById(R.id.back_press);
        tvNotFound = findViewById(R.id.tv_not_found);
        recyclerView = findViewById(R.id.rcy_downloaded_books);
        edSearch = findViewById(R.id.ed_search_downloaded_book);
        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no saved books no adapter is created, so this size check keeps filter()
                // from using one that was never set; an empty query only marks the field.
                if (booksList.size() > 0) {
                    if (edSearch.getText().toString().isEmpty()) {
                        edSearch.setError("Empty");
                    } else {
                        filter(edSearch.getText().toString());
                    }
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fetchDownloadedBooks();

    }

    /**
     * Keeps books whose name contains the text, ignoring case. booksList is not changed, so each
     * search covers every saved book.
     */
    private void filter(String text) {
        ArrayList<DownloadModelClass> filterList = new ArrayList<>();
        for (DownloadModelClass dmc : booksList) {
            if (dmc.getBookName().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(dmc);
            }
        }
        adapter.filterListDownloaded(filterList);
    }

    private void fetchDownloadedBooks() {
        booksList.clear();

        // The database is opened and closed within this call on the main thread, which
        // allowMainThreadQueries permits. fallbackToDestructiveMigration lets Room drop and
        // rebuild the tables when the schema version changes without a migration, and the saved
        // rows are lost when that happens.
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        booksList = db.quizDao().allDownloadedBooks();
        db.close();

        // The adapter is created only when rows exist; otherwise the not-found text shows.
        if (booksList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(DownloadedActivity.this, 1);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new AdapterDownloaded(DownloadedActivity.this, booksList);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onBackPressed() {
        checkAds();
    }

    /**
     * Shows the shared ad only when one is loaded and adsCount is 0. A dismiss moves the count to
     * 1, and later presses step it up to adsClick and then wrap it to 0, after which the ad can
     * show again. With no ad loaded the count stays put.
     */
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(DownloadedActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Moving the counter off 0 means the next press skips the ad.
                        Constents.adsCount += 1;
                        // The shared ad is used once. It is cleared and a new load is requested
                        // before the screen closes.
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(DownloadedActivity.this,getResources().getString(R.string.intersititial_ad_id));
                            // Calls the framework's back handling directly and skips this class's
                            // override, which would go back into checkAds().
                            DownloadedActivity.super.onBackPressed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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
                        // Cleared once shown, so no press made while it is on screen tries to show
                        // it again.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                // An ad is loaded but not due, so the counter steps or wraps and the screen closes
                // at once.
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount++;
                }
                DownloadedActivity.super.onBackPressed();
            }
        } else {
            // No ad loaded: the screen closes directly and the counter is left alone.
            DownloadedActivity.super.onBackPressed();
        }
    }
}
