/*
 * Lists the sub-categories held in the shared Constents.subCategoryListForRcy as a two-column
 * grid, titled with the "name" extra, and hands the "image" extra to AdapterSubCategory. A search
 * button filters that shared list by a case-insensitive name match and swaps the result into the
 * adapter. readData creates that adapter at the end of onCreate, before any tap can arrive. The
 * toolbar arrow and the system back press both go through checkAds. checkAds uses the interstitial
 * ad object and press counter held in Constents, which TimerSetActivity also changes, so leaving
 * this screen can show an ad or move a counter the other screen relies on.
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

import peltania.eemcqs.Adapters.AdapterSubCategory;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.SubCategoryModelClass;
import peltania.eemcqs.R;

import java.util.ArrayList;

public class SubCategoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    AdapterSubCategory adapter;
    TextView tvToolbar,tvSearch;
    ImageButton backPress;
    /**
     * Int read from the "image" extra, 0 when the extra is absent, and passed unchanged to the
     * adapter in readData.
     */
    int image;
    EditText edSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.rcy_sub_category);
        tvToolbar = findViewById(R.id.tv_toolbar_subcate);
        tvToolbar.setText(getIntent().getStringExtra("name"));
        backPress = findViewById(R.id.back_press);
        edSearch = findViewById(R.id.ed_search_subcategory);
        image = getIntent().getIntExtra("image",0);

        // Routed through onBackPressed so that the toolbar arrow follows the same ad rule as the
        // system back key.
        backPress.setOnClickListener(view -> onBackPressed());

        tvSearch = findViewById(R.id.tv_search);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the list is empty the tap does nothing at all, not even the empty-text
                // error.
                if(Constents.subCategoryListForRcy.size()>0) {
                    if (edSearch.getText().toString().isEmpty()) {
                        edSearch.setError("Empty");
                    } else {
                        filter(edSearch.getText().toString());
                    }
                }
            }
        });

        // A fresh banner request is made each time this screen is created.
        AdView mAdView = findViewById(R.id.subCategory_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        readData();
    }

    /**
     * Keeps items whose name contains the query, ignoring case; for example "mot" keeps both
     * "Motors" and "DC Motor". Each call starts again from the shared list, so a second query is
     * not narrowed by the first, and a query with no match gives the adapter an empty list.
     */
    private void filter(String text) {
        ArrayList<SubCategoryModelClass> filterList = new ArrayList<>();
        for (SubCategoryModelClass item : Constents.subCategoryListForRcy) {
            if (item.getSubCategoryName().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(item);
            }
        }

        adapter.filterList(filterList);
    }

    private void readData() {
        // GridLayoutManager is a LinearLayoutManager, so two spans with vertical orientation give
        // rows of two cells that scroll downward.
        LinearLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new AdapterSubCategory(this, Constents.subCategoryListForRcy, image);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        checkAds();
    }

    // Shows the interstitial when the counter is at zero, otherwise advances the counter and goes back.
    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            if (Constents.adsCount==0) {
                Constents.orignalInterstitialAd.show(this);
                // The listener is set right after show(). Back navigation waits for dismissal,
                // which moves the counter from 0 to 1, drops the used ad, starts loading the next
                // one and then leaves. If showing fails, the same steps run.
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount = Constents.adsCount + 1;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(SubCategoryActivity.this, SubCategoryActivity.this.getResources().getString(R.string.intersititial_ad_id));
                        SubCategoryActivity.super.onBackPressed();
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
                        // Dropping the reference as soon as the ad appears stops any other path
                        // from showing this same ad again. The dismissal handler clearing it once
                        // more changes nothing.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            } else {
                // The counter only moves while an ad is loaded. With adsClick 4, presses go 0
                // (ad), 1, 2, 3, 4 then wrap to 0, so every fifth press shows an ad.
                if (Constents.adsCount==Constents.adsClick) {
                    Constents.adsCount = 0;
                }else {
                    Constents.adsCount = Constents.adsCount + 1;
                }
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
