/*
 * Lists the chapters of the chosen book, fetched from the server by Constents.bookId. It has the
 * same name search, pull-to-refresh and ad-gated back navigation as the book list. The title comes
 * from Constents.bookName and the thumbnail from the launching intent's "thumbnail" extra, so both
 * must hold the chosen book's values when onCreate runs. readData() replaces chapterList and
 * builds a new AdapterBookByChap that is given the thumbnail. filter() reads chapterList and
 * passes a narrowed copy to that adapter, and back presses go through checkAds().
 */
package peltania.eemcqs.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Adapters.AdapterBookByChap;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.BookByChapterModelClass;
import peltania.eemcqs.R;
import peltania.eemcqs.server.ResponseBookChap;
import peltania.eemcqs.server.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BooksByChapterActivity extends AppCompatActivity {
    ImageButton btnBack;
    TextView tvName,tvSearch;
    EditText edSearch;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    List<BookByChapterModelClass> chapterList = new ArrayList<>();
    AdapterBookByChap adapter;
    ProgressDialog progressDialog;
    /**
     * Read once in onCreate and passed to every adapter that readData() builds. It is null if the
     * launching intent has no "thumbnail" extra.
     */
    String bookThumb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_by_chapter);
        getSupportActionBar().hide();


        btnBack = findViewById(R.id.back_press);
        recyclerView = findViewById(R.id.rcy_books_by_chap);
        tvName = findViewById(R.id.tv_book_name_byChap);
        edSearch = findViewById(R.id.ed_search_book_chap);
        refreshLayout = findViewById(R.id.refresh_chapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading Chapters..");
        progressDialog.setCanceledOnTouchOutside(false);

        AdView adView = findViewById(R.id.book_chap_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent i = getIntent();
        bookThumb = i.getStringExtra("thumbnail");
        // The title comes from static state shared across screens, not from the intent.
        tvName.setText(Constents.bookName);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps filter() from reaching the adapter before the first
                // successful load creates it; an empty query only marks the field.
                if (chapterList.size() > 0) {
                    if (edSearch.getText().toString().isEmpty()) {
                        edSearch.setError("Empty");
                    } else {
                        filter(edSearch.getText().toString());
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readData();

                // Stops the swipe spinner at once; the progress dialog tracks the request itself.
                refreshLayout.setRefreshing(false);
            }
        });

        readData();
    }

    /**
     * Keeps chapters whose name contains the text, ignoring case: "ohm" keeps "Ohm's Law".
     * chapterList stays whole, so every search filters the full list.
     */
    private void filter(String text) {
        ArrayList<BookByChapterModelClass> filterList = new ArrayList<>();
        for (BookByChapterModelClass bbcmc : chapterList) {
            if (bbcmc.getChapName().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(bbcmc);
            }
        }
        adapter.filterListBookChap(filterList);

    }

    private void readData() {
        progressDialog.show();
        // The book id is read when the call is made, so a refresh fetches chapters for whatever id
        // Constents holds at that moment.
        RetrofitClient.getInstance().getApi().getChapter(Constents.bookId).enqueue(new Callback<ResponseBookChap>() {
            @Override
            public void onResponse(Call<ResponseBookChap> call, Response<ResponseBookChap> response) {
                // Only "available" counts as data. Any other message shows just a toast, and the
                // recycler view is not hidden here. An HTTP error has no body and counts as a
                // failed call.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                } else if (response.body().getMessage().equals("available")) {
                    // Replacing the list means later searches cover the latest chapters.
                    chapterList = response.body().getDataList();
                    LinearLayoutManager linearLayoutManager = new GridLayoutManager(BooksByChapterActivity.this, 1);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // A new adapter per load means a refresh replaces any filtered view with the
                    // full chapter list.
                    adapter = new AdapterBookByChap(BooksByChapterActivity.this,chapterList,bookThumb);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(BooksByChapterActivity.this, "Not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBookChap> call, Throwable t) {
                // Ends both network failures and HTTP errors passed on from onResponse.
                progressDialog.dismiss();
                Toast.makeText(BooksByChapterActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Back goes through checkAds(), which calls the framework's back handling itself.
     */
    @Override
    public void onBackPressed() {
        checkAds();
    }

    /**
     * Same counter rule as the other screens: an ad shows only when one is loaded and adsCount is
     * 0. With adsClick = 4, one back press in five shows an ad.
     */
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(BooksByChapterActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Moving the counter off 0 means the next back press skips the ad.
                        Constents.adsCount += 1;
                        // The shared ad is used once. It is cleared, then a fresh load is
                        // requested with the unit id from resources.
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(BooksByChapterActivity.this,getResources().getString(R.string.intersititial_ad_id));

                        // BooksByChapterActivity.super skips this class's onBackPressed, which
                        // would go back into checkAds().
                        BooksByChapterActivity.super.onBackPressed();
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
                        // Cleared as soon as it shows, so anything checking while it is on screen
                        // finds no ad.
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
                BooksByChapterActivity.super.onBackPressed();
            }
        } else {
            // No ad loaded: the screen closes directly and the counter is left alone.
            BooksByChapterActivity.super.onBackPressed();
        }
    }
}
