/*
 * Lists the subcategories of one category, with the same category image on each row. A tap first
 * rebuilds the shared Constents.questionListBySubcategory from Constents.questionListByCategory,
 * and stops with a toast if nothing matches. It then checks the Room database for a saved quiz in
 * that category and subcategory. If one exists, a dialog offers to continue ("Active") or leave
 * ("Inactive"); otherwise the quiz starts as "Inactive". Either way, checkAd may show an
 * interstitial before goToNext opens QuizActivity with status, category and subCategory extras.
 */
package peltania.eemcqs.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Activities.QuizActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.SubCategoryModelClass;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class AdapterSubCategory extends RecyclerView.Adapter<AdapterSubCategory.viewHolder> {

    List<SubCategoryModelClass> subCategoryList;
    Context context;
    /**
     * This is a drawable resource id that is loaded into every row.
     */
    int categotyImage;

    /**
     * checkPreviousQuiz sets these, and goToNext reads them later, possibly after a dialog and an
     * ad. So they always hold the most recently checked row.
     */
    String category, subCategory;

    public AdapterSubCategory(Context context, List<SubCategoryModelClass> subCategoryList, int categotyImage) {
        this.context = context;
        this.subCategoryList = subCategoryList;
        this.categotyImage = categotyImage;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_subcategory, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        Glide.with(context).load(categotyImage).into(holder.imageView);
        holder.tvSubCategory.setText(subCategoryList.get(position).getSubCategoryName());
        holder.tvTotalQuestion.setText(subCategoryList.get(position).getTotalQuestions());

        holder.itemView.setOnClickListener(view -> {

            // String.valueOf turns a null name into the text "null", so the equals call below
            // cannot throw on s.
            String s = String.valueOf(subCategoryList.get(position).getSubCategoryName());

            // The shared list is emptied first, so it ends up holding only the tapped
            // subcategory's questions.
            Constents.questionListBySubcategory.clear();

            // This scan matches by exact, case-sensitive equality with each question's strQuesSet
            // and keeps the category list's order.
            for (int i = 0; i < Constents.questionListByCategory.size(); i++) {

                if (s.equals(Constents.questionListByCategory.get(i).getStrQuesSet()))
                    Constents.questionListBySubcategory.add(Constents.questionListByCategory.get(i));
            }

            // With no match, only the toast runs. There is no database check, ad or navigation.
            if (Constents.questionListBySubcategory.size() == 0) {
                Toast.makeText(context, "Quiz not available", Toast.LENGTH_SHORT).show();
            } else {

                checkPreviousQuiz(position);
            }
        });

    }

    private void checkPreviousQuiz(int position) {

        category = subCategoryList.get(position).getCategoryId();
        subCategory = subCategoryList.get(position).getSubCategoryName();

        // A new database is built on each tap, and main-thread queries are allowed, so this lookup
        // blocks the UI thread. On a schema change, destructive migration drops the tables instead
        // of failing.
        AppDatabase database = Room.databaseBuilder(
                        context.getApplicationContext(),
                        AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        // A saved quiz for this subcategory lets the user choose to continue or leave it
        if (database.quizDao().getQuizQuestions(category, subCategory).size() > 0) {
            // On this path, checkAd runs later from the dialog's buttons, not here.
            methodQuizAllert();
        } else {
            checkAd("Inactive");
        }
        // This connection is closed here, and the "leave" button opens its own connection.
        database.close();
    }


    /**
     * The status is passed unchanged to QuizActivity. The pacing matches the interview list's
     * checkAd and uses the same static counter, so taps in either list advance one shared cycle.
     */
    private void checkAd(String status) {
        if (Constents.orignalInterstitialAd != null) {

            if (Constents.adsCount == 0) {

                // context must be an Activity, or this cast throws ClassCastException.
                Constents.orignalInterstitialAd.show((Activity) context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount = Constents.adsCount + 1;
                        // The used ad is dropped and a new load starts before the quiz opens.
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(context, context.getResources().getString(R.string.intersititial_ad_id));
                        goToNext(status);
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
                        // The slot is cleared once the ad is on screen, so a second tap cannot
                        // show it again.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            } else {
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount = Constents.adsCount + 1;
                }
                goToNext(status);
            }


        } else {
            goToNext(status);
        }
    }

    private void goToNext(String status) {

        // These three extras tell QuizActivity which subcategory to run and whether to resume a
        // saved quiz.
        Intent intent = new Intent(context, QuizActivity.class)
                .putExtra("status", status).
                putExtra("category", category)
                .putExtra("subCategory", subCategory);
        context.startActivity(intent);
    }

    private void methodQuizAllert() {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_allert_quiz_status);
        // The dialog cannot be dismissed by back or an outside tap, so the user has to choose one
        // of the two buttons to go on.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tvLeaveQuiz = dialog.findViewById(R.id.btn_leave_quiz_status_allert);
        TextView tvContinueQuiz = dialog.findViewById(R.id.btn_continue_quiz_status_allert);

        tvLeaveQuiz.setOnClickListener(view -> {
            dialog.cancel();
            // leaveQuiz runs for the stored category and subcategory before the quiz starts again
            // as "Inactive".
            AppDatabase database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "db_quiz_app")
                    .allowMainThreadQueries().build();
            database.quizDao().leaveQuiz(category, subCategory);
            database.close();
            dialog.cancel();
            checkAd("Inactive");

        });
        tvContinueQuiz.setOnClickListener(view -> {
            dialog.cancel();
            // "Active" asks QuizActivity to carry on with the saved quiz instead of starting over.
            checkAd("Active");
        });
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    /**
     * The given list is used as it is and every row is redrawn. Later taps index this new list.
     */
    public void filterList(ArrayList<SubCategoryModelClass> modelClassArrayList) {
        this.subCategoryList = modelClassArrayList;
        notifyDataSetChanged();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvSubCategory, tvTotalQuestion;

        public viewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.subcategory_img);
            tvSubCategory = itemView.findViewById(R.id.tv_subcategory_name);
            tvTotalQuestion = itemView.findViewById(R.id.tv_total_question);
        }
    }
}
