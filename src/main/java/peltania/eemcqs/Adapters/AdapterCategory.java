package peltania.eemcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import peltania.eemcqs.Activities.SubCategoryActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.CategoryModelClass;
import peltania.eemcqs.ModelClasses.QuestionModelClass;
import peltania.eemcqs.ModelClasses.SubCategoryModelClass;
import peltania.eemcqs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists categories. A click rebuilds the shared question and subcategory lists in Constents for
 * that category before SubCategoryActivity opens.
 */
public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.viewHolder> {


    // init the necceessary items
    Context context;
    List<CategoryModelClass> categoryList;
    List<QuestionModelClass> allQuestionList;
    List<SubCategoryModelClass> subCategoryList;
    /**
     * Both fields hold the last clicked row and are read by goToNext, which may run later, after
     * an ad is dismissed.
     */
    String categoryName;
    int categoryImg;


    public AdapterCategory(Context context, List<CategoryModelClass> categoryList, List<QuestionModelClass> allQuestionList, List<SubCategoryModelClass> subCategoryList) {
        this.context = context;
        this.categoryList = categoryList;
        this.allQuestionList = allQuestionList;
        this.subCategoryList = subCategoryList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_category,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // getCategoryImage is an int used both here and as the "image" extra, so it is a drawable
        // resource id.
        Glide.with(context)
                .load(categoryList.get(position).getCategoryImage())
                .into(holder.imageView);

        holder.tvCategoryName.setText(categoryList.get(position).getCategoryName());

        // item click listener
        holder.itemView.setOnClickListener(view -> {

            categoryName = categoryList.get(position).getCategoryName();

            // clean the questionListByCategory to avoid duplicate
            Constents.questionListByCategory.clear();

            // we loop though all question list and check of the category name match
            for (int i = 0;i<allQuestionList.size();i++){

                // if the category name match its add it to the questionList
                if (categoryName.equals(allQuestionList.get(i).getStrQuesCategory())){

                    // Matching is exact and case-sensitive. Because the shared list is cleared
                    // first, it holds only this category's questions.
                    Constents.questionListByCategory.add(allQuestionList.get(i));
                }
            }




            // we then filter all the subcategory set to check if its match the name of category clicked so we add it to a new list and we send it to an activity for display
            Constents.subCategoryListForRcy.clear();
            // Must run after the question filter, since each subcategory's count is taken from
            // Constents.questionListByCategory.
            for (int i = 0;i<subCategoryList.size();i++){

                // The clicked category name is compared with getCategoryId, so subcategory records
                // carry the category name in that field.
                if (categoryName.equals(subCategoryList.get(i).getCategoryId())){


                    String strCategory = subCategoryList.get(i).getCategoryId();
                    String strSubcategory = subCategoryList.get(i).getSubCategoryName();
                    // A fresh list per subcategory. Only its size is used.
                    List<QuestionModelClass> listnew = new ArrayList<>();

                    for (int j = 0;j<Constents.questionListByCategory.size();j++){
                        // check if the subcategory matched with the results we got from questions category
                        if (strSubcategory.equals(Constents.questionListByCategory.get(j).getStrQuesSet())){
                            listnew.add(Constents.questionListByCategory.get(j));
                        }
                    }

                    // Counts this category's questions whose set equals the subcategory name, e.g.
                    // 12 matches give "12". A subcategory with no questions is still listed, with
                    // "0".
                    String questionNo = String.valueOf(listnew.size());


                    // Duplicate subcategory records produce duplicate rows, each with the same
                    // count.
                    Constents.subCategoryListForRcy.add(new SubCategoryModelClass(
                            strCategory,
                            strSubcategory,
                            questionNo
                    ));
                }

            }

            // image resource passed on to the sub category activity
            categoryImg = categoryList.get(position).getCategoryImage();

            checkAd();

        });

    }
    /**
     * Show an ad when adsCount is 0, otherwise count clicks up to adsClick and reset to 0. context
     * must be an Activity because show casts it.
     */
    private void  checkAd(){

        // check if interstitial ad is available or not
        if (Constents.orignalInterstitialAd!=null){

            // check the fefrequncy of interstitial ad shown
            if (Constents.adsCount==0){

                // show interstitial ad
                Constents.orignalInterstitialAd.show((Activity)context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // SubCategoryActivity opens only after the ad is closed.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        // inrease ads frequency by 1
                        Constents.adsCount++;
                        // set original ads to null because ads shown only once
                        Constents.orignalInterstitialAd = null;

                        // load new interstitial ads
                        InterstitialAdsLoader.loadInterstitialAd(context,context.getResources().getString(R.string.intersititial_ad_id));

                        // goto next activities
                        goToNext();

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

                        // Clearing on show keeps a click during the ad from showing the same ad
                        // again.
                        super.onAdShowedFullScreenContent();

                        // set original ads to null because ads shown only once
                        Constents.orignalInterstitialAd = null;
                    }
                });

            }else {

                // if fequency match to  adsClick set it to 0
                if (Constents.adsCount==Constents.adsClick){
                    // The reset needs adsCount to equal adsClick exactly.
                    Constents.adsCount = 0;
                }else {
                    // increase frequency for every cliks
                    Constents.adsCount++;
                }

                goToNext();
            }

        }else {
            // no interstitial ad loaded, go straight to the next activity
            goToNext();
        }


    }
    /**
     * Only the name and image id travel as extras. The question and subcategory lists reach the
     * activity through Constents.
     */
    private void goToNext(){
        Intent intent = new Intent(context, SubCategoryActivity.class).putExtra("name",categoryName)
                .putExtra("image",categoryImg);

        context.startActivity(intent);


    }
    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    // search
    public void filterList(ArrayList<CategoryModelClass> modelClassArrayList) {
        // The new list is held by reference, not copied, and all rows rebind.
        categoryList = modelClassArrayList;
        notifyDataSetChanged();

    }

    public class viewHolder extends RecyclerView.ViewHolder{


        // views of custom_layout_category
        CircleImageView imageView;
        TextView tvCategoryName;





        public viewHolder(@NonNull View itemView) {
            super(itemView);


            // Custom layout category views
            imageView       = itemView.findViewById(R.id.category_img);
            tvCategoryName  = itemView.findViewById(R.id.tv_category_name);

        }
    }
}
