/*
 * Shows the book list fetched from the server, lets the user narrow it by name, and routes the
 * back and downloads buttons through an interstitial-ad counter shared with other screens.
 * onCreate calls view() first, because every listener it then sets reads the fields view()
 * assigns, and only then starts readData(). Each successful readData() replaces booksList and
 * builds a fresh AdapterBook. filter() only reads booksList and hands a narrower copy to that
 * adapter. Both onBackPressed() and the downloads button go through checkAds(), which uses the ad
 * and counter kept in Constents.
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

import peltania.eemcqs.Adapters.AdapterBook;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.BookModelClass;
import peltania.eemcqs.R;
import peltania.eemcqs.server.ResponseBook;
import peltania.eemcqs.server.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BooksActivity extends AppCompatActivity {

    ImageButton btnDownloaded, btnBack;
    EditText edSearch;
    TextView tvSearch;
    RecyclerView recyclerView;
    AdapterBook adapter;
    /**
     * Starts empty, so the search guard sees a size of 0 until the first successful load swaps in
     * the server's list.
     */
    List<BookModelClass> booksList = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    TextView tvNotFound;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);
        getSupportActionBar().hide();


        // Must run before the listeners below, since they use btnBack, btnDownloaded and
        // refreshLayout, which stay null until view() assigns them.
        view();

        btnBack.setOnClickListener(view -> onBackPressed());

        btnDownloaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any path other than "back" opens DownloadedActivity once the ad step is done.
                checkAds("Downloads");
            }
        });

        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search does nothing until books have loaded, which also keeps filter() from
                // using the adapter before readData() has created it; an empty query only marks
                // the field.
                if (booksList.size() > 0) {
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

                // The swipe spinner stops at once, before the call returns; the progress dialog
                // that readData() shows covers the wait.
                refreshLayout.setRefreshing(false);
            }
        });
        readData();

    }

    /**
     * Keeps books whose name contains the text, ignoring case: with text "circ", "Electric
     * Circuits" is kept. booksList itself is never narrowed, so each search starts from the full
     * list rather than from the last result.
     */
    private void filter(String text) {
        ArrayList<BookModelClass> filterList = new ArrayList<>();
        for (BookModelClass bmc : booksList) {
            if (bmc.getBookName().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(bmc);
            }
        }
        adapter.filterListBook(filterList);
    }

    private void readData() {
        // enqueue runs the request asynchronously, so this method returns at once; each callback
        // branch dismisses the dialog.
        progressDialog.show();

        RetrofitClient.getInstance().getApi().getBook().enqueue(new Callback<ResponseBook>() {
            @Override
            public void onResponse(Call<ResponseBook> call, Response<ResponseBook> response) {
                // Only the message "available" means data came back; any other message shows the
                // not-found text instead of the list. An HTTP error has no body and counts as a
                // failed call.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                } else if (response.body().getMessage().equals("available")) {
                    tvNotFound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Replacing the list reference means later searches run over the newest data.
                    booksList = response.body().getDataList();
                    // A one-column vertical grid lays the items out like a plain list.
                    LinearLayoutManager linearLayoutManager = new GridLayoutManager(BooksActivity.this, 1);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // A new adapter is built on every load, so after a refresh any filtered view
                    // gives way to the full list.
                    adapter = new AdapterBook(BooksActivity.this,booksList);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    tvNotFound.setText("Not found!");
                    tvNotFound.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ResponseBook> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BooksActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Binds the views, prepares a loading dialog that a touch outside it won't close, and starts
     * the banner ad request.
     */
    private void view() {
        btnBack = findViewById(R.id.back_press);
        btnDownloaded = findViewById(R.id.btn_downloaded_books);
        edSearch = findViewById(R.id.ed_search_book);
        recyclerView = findViewById(R.id.rcy_books);
        tvNotFound = findViewById(R.id.tv_not_found);
        refreshLayout = findViewById(R.id.refresh_books);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading Books..");
        progressDialog.setCanceledOnTouchOutside(false);

        AdView adView = findViewById(R.id.book_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Back presses go through checkAds(), which calls the framework's back handling itself, either
     * at once or after the ad closes.
     */
    @Override
    public void onBackPressed() {
        checkAds("back");
    }

    /**
     * An ad is shown only when one is loaded and adsCount is 0; otherwise navigation happens at
     * once. With adsClick = 4, presses go: ad (count becomes 1 on dismiss), 1→2, 2→3, 3→4, 4→0,
     * then ad again, so one ad per five presses. With no loaded ad the count does not move.
     */
    private void checkAds(String path) {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(BooksActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Moving the counter off 0 means the next press navigates without an ad.
                        Constents.adsCount += 1;
                        // The shared ad is used once. It is cleared, and a new load is requested
                        // with the interstitial unit id from resources.
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(BooksActivity.this,getResources().getString(R.string.intersititial_ad_id));
                        if (path.equals("back")) {
                            // BooksActivity.super reaches AppCompatActivity's back handling and
                            // skips this class's override, which would call checkAds() again.
                            BooksActivity.super.onBackPressed();
                        } else {
                            startActivity(new Intent(BooksActivity.this, DownloadedActivity.class));
                        }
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
                        // Cleared as soon as it shows, so a press made while the ad is on screen
                        // finds no ad and navigates straight away.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                // An ad is loaded but not due, so the counter steps or wraps and navigation
                // happens at once.
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount++;
                }
                if (path.equals("back")) {
                    BooksActivity.super.onBackPressed();
                } else {
                    startActivity(new Intent(BooksActivity.this, DownloadedActivity.class));
                }
            }
        } else {
            // No ad loaded: go straight to the same two targets as above.
            if (path.equals("back")) {
                BooksActivity.super.onBackPressed();
            } else {
                startActivity(new Intent(BooksActivity.this, DownloadedActivity.class));
            }
        }
    }
}
