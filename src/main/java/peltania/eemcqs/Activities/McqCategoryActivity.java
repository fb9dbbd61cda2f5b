/*
 * Shows the MCQ categories as a two-column grid of names with icons, a banner ad, and a search box
 * that narrows the grid by category name. onCreate first loads every question and every
 * subcategory from string-array resources, then readCategory builds the category list and hands
 * all three lists to the adapter. Back, from the button or the system, goes through checkAds,
 * which shares an interstitial ad and a press counter with the other activities through Constents
 * and may hold navigation until the ad closes.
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

import peltania.eemcqs.Adapters.AdapterCategory;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.CategoryModelClass;
import peltania.eemcqs.ModelClasses.QuestionModelClass;
import peltania.eemcqs.ModelClasses.SubCategoryModelClass;
import peltania.eemcqs.R;

import java.util.ArrayList;
import java.util.List;

public class McqCategoryActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    AdapterCategory adapterCategory;
    ImageButton backPress;
    /**
     * Every question from resources; this activity does not display them but passes them, with the
     * subcategories, to the adapter.
     */
    List<QuestionModelClass> questionModelClassList = new ArrayList<>();
    List<SubCategoryModelClass> subCategoryList = new ArrayList<>();
    List<CategoryModelClass> categoryList = new ArrayList<>();
    TextView tvSearch;
    EditText edSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq_category);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.rcy_category);
        backPress = findViewById(R.id.back_press);
        // Sends the on-screen button through the same ad cycle as the system back key.
        backPress.setOnClickListener(view -> {
            onBackPressed();
        });
        AdView mAdView  = findViewById(R.id.category_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The question and subcategory lists are filled before readCategory, since it creates the
        // adapter with them.
        readAllQuestions();
        readSubCategory();
        readCategory();
        edSearch = findViewById(R.id.ed_search_category);
        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // categoryList is non-empty only after readCategory, which also creates
                // adapterCategory, so this check keeps filter from running before the adapter
                // exists; an empty query only sets an error on the field.
                if(categoryList.size()>0){
                    if(edSearch.getText().toString().isEmpty()){
                        edSearch.setError("Empty");
                    }else{
                        filter(edSearch.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Case-insensitive substring match on the category name, always taken from the full
     * categoryList, so each search starts over rather than narrowing the last result; with no
     * match the adapter gets an empty list.
     */
    private void filter(String text) {
        ArrayList<CategoryModelClass> list = new ArrayList<>();
        for(CategoryModelClass cmc: categoryList){
            if(cmc.getCategoryName().toLowerCase().contains(text.toLowerCase())){
                list.add(cmc);
            }
        }
        adapterCategory.filterList(list);
    }

    private void readSubCategory() {
        String[] subcategoryNames = getResources().getStringArray(R.array.subcategories);
        String[] categoryNames = getResources().getStringArray(R.array.categoriesBySubCategory);
        int count  = subcategoryNames.length;
        subCategoryList.clear();
        for(int index = 0; index<count; index++){
            // Pairs each subcategory with the category at the same index, so
            // categoriesBySubCategory needs at least as many entries as subcategories; every row
            // gets an empty third argument.
            subCategoryList.add(new SubCategoryModelClass(categoryNames[index],subcategoryNames[index],""));
        }
    }

    private void readAllQuestions() {
        String[] questions = getResources().getStringArray(R.array.questions);
        String[] optionsA = getResources().getStringArray(R.array.optionA);
        String[] optionsB = getResources().getStringArray(R.array.optionB);
        String[] optionsC = getResources().getStringArray(R.array.optionC);
        String[] optionsD = getResources().getStringArray(R.array.optionD);
        String[] correctOption = getResources().getStringArray(R.array.correctOption);
        String[] category = getResources().getStringArray(R.array.questionCategory);
        String[] subCategory = getResources().getStringArray(R.array.questionSubcategory);

        int quesCount = questions.length;
        questionModelClassList.clear();
        // All eight arrays are read by the same index, so each must be at least as long as
        // questions; numbering starts at 1, so index 0 becomes question 1.
        for(int index = 0; index<quesCount; index++){
            questionModelClassList.add(new QuestionModelClass(index + 1,category[index],subCategory[index], questions[index], optionsA[index], optionsB[index], optionsC[index], optionsD[index], correctOption[index]));
        }

    }

    private void readCategory() {
        String[] categoryNames = getResources().getStringArray(R.array.categories);
        int count = categoryNames.length;
        // Icons are matched to names by position and there are ten, so the categories array can
        // hold at most ten entries before the loop throws ArrayIndexOutOfBoundsException;
        // reordering either side gives categories the wrong icons.
        int[] categoryImages = new int[]{
                R.drawable.ic_transformer_mcqs_svg, R.drawable.ic_generator_mcqs, R.drawable.ic_motor
                ,R.drawable.ic_dc_motor,R.drawable.ic_sychronous_motor,
                R.drawable.ic_transmission_and_distribution,R.drawable.ic_power_electronics,
                R.drawable.ic_high_voltage_engineering,R.drawable.ic_power_generation,R.drawable.ic_basic_electrical_engineering
        };
        categoryList.clear();
        for(int index = 0; index<count; index++){
            categoryList.add(new CategoryModelClass(categoryNames[index],categoryImages[index]));
        }
        LinearLayoutManager mLayoutManager;
        // Two spans give a two-column grid that scrolls vertically.
        mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapterCategory = new AdapterCategory(McqCategoryActivity.this,categoryList, questionModelClassList, subCategoryList);
        recyclerView.setAdapter(adapterCategory);

    }

    @Override
    public void onBackPressed() {
        checkAds();
    }

    private void checkAds() {
        if (Constents.orignalInterstitialAd != null) {
            // Only a count of 0 shows the ad, and navigation then waits for the callback; any
            // other count steps the shared counter and leaves at once.
            if (Constents.adsCount == 0) {
                Constents.orignalInterstitialAd.show(this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        // Requests a new interstitial through the shared loader after the old one
                        // has been cleared.
                        InterstitialAdsLoader.loadInterstitialAd(McqCategoryActivity.this, getResources().getString(R.string.intersititial_ad_id));
                        McqCategoryActivity.super.onBackPressed();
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
                        // Cleared on showing so no other screen shows the same ad again.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            } else {
                // Wrap point of the shared counter: when it equals adsClick it returns to 0 so the
                // next press with a loaded ad shows it; with adsClick 3, presses after a dismissal
                // set 2, 3, then 0.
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
