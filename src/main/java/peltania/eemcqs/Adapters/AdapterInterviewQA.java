/*
 * Shows interview questions as a numbered list, and a tap opens InterviewQuestionDetailActivity
 * with that row's question, answer and image. Some taps show an interstitial ad first. The ad
 * object and the tap counter are static fields in Constents, so this adapter shares them with the
 * other adapters that use them. When an ad is dismissed, this adapter clears the used ad, loads a
 * new one through InterstitialAdsLoader, and only then opens the detail screen.
 * filterListInterview swaps in a new list and redraws it, so row numbers always follow the list
 * currently shown.
 */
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Activities.InterviewQuestionDetailActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.InterviewQAModelClass;
import peltania.eemcqs.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterInterviewQA extends RecyclerView.Adapter<AdapterInterviewQA.viewHolder> {

    /**
     * Binding, tap handling and getItemCount all index this list by adapter position, and
     * filterListInterview replaces it as a whole.
     */
    List<InterviewQAModelClass> interviewQaList;
    Context context;

    public AdapterInterviewQA(Context context, List<InterviewQAModelClass> interviewQaList) {
        this.context = context;
        this.interviewQaList = interviewQaList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_interview_qa, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        holder.tvQuestion.setText(interviewQaList.get(position).getQuestion());
        // The number comes from the position, not the model. After filtering, the first match
        // shows "1" whatever its place in the full list was.
        holder.tvQuestionNo.setText(String.valueOf(position + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's data is read when the tap happens, using the position captured when
                // the row was bound.
                String question = interviewQaList.get(position).getQuestion();
                String answer = interviewQaList.get(position).getAnswer();
                int image = interviewQaList.get(position).getImage();

                checkAd(question, answer, image);

            }
        });
    }

    /**
     * Ad pacing shared through Constents. An ad is shown only when one is loaded and adsCount is
     * 0. Otherwise the counter counts up to adsClick and then wraps to 0. With adsClick = 4, taps
     * go: ad (dismissal sets 1), 1→2, 2→3, 3→4, 4→0, then an ad again. When no ad is loaded, the
     * counter is left as it is.
     */
    private void checkAd(String question, String answer, int image) {
        if (Constents.orignalInterstitialAd != null) {

            if (Constents.adsCount == 0) {

                // Showing the ad needs an Activity, so a context that is not an Activity throws
                // ClassCastException here.
                Constents.orignalInterstitialAd.show((Activity) context);
                // After a shown ad, this callback alone moves the counter, refreshes the ad and
                // opens the next screen.
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The counter moves from 0 to 1, so the next adsClick taps go through
                        // without an ad.
                        Constents.adsCount = Constents.adsCount + 1;
                        // An interstitial shows only once, so the used one is dropped and a new
                        // load starts straight away.
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(context, context.getResources().getString(R.string.intersititial_ad_id));
                        // On this path, the detail screen opens only once the ad is closed.
                        goToNext(question, answer, image);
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
                        // The slot is cleared as soon as the ad is on screen, so no other tap
                        // tries to show the same ad.
                        Constents.orignalInterstitialAd = null;
                    }
                });

            } else {
                if (Constents.adsCount == Constents.adsClick) {
                    Constents.adsCount = 0;
                } else {
                    Constents.adsCount = Constents.adsCount + 1;
                }
                // Skipped-ad path: the detail screen opens at once, after the counter step.
                goToNext(question, answer, image);
            }


        } else {
            goToNext(question, answer, image);
        }
    }

    private void goToNext(String question, String answer, int image) {

        // The receiving screen must read its values under these three extra names.
        Intent intent = new Intent(context, InterviewQuestionDetailActivity.class)
                .putExtra("question", question)
                .putExtra("answer", answer)
                .putExtra("image", image);
        context.startActivity(intent);

    }

    /**
     * The given list is used as it is, and every row is redrawn because no finer change notice is
     * sent.
     */
    public void filterListInterview(ArrayList<InterviewQAModelClass> modelClassArrayList) {
            this.interviewQaList = modelClassArrayList;
            notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return interviewQaList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestion, tvQuestionNo;

        public viewHolder(View itemView) {
            super(itemView);

            tvQuestion = itemView.findViewById(R.id.tv_question_interview_rcy);
            tvQuestionNo = itemView.findViewById(R.id.tv_questionNo_interview_rcy);
        }
    }
}
