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
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Activities.PdfReaderActivity;
import peltania.eemcqs.Activities.ReadBookActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.BookByChapterModelClass;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.DownloadModelClass;
import peltania.eemcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chapters of one book. The thumbnail URL given here is passed to the pdf reader
 * unchanged for every chapter.
 */
public class AdapterBookByChap extends RecyclerView.Adapter<AdapterBookByChap.viewHolder> {


    // init the neccessary variables
    Context context;
    String booksPath = Constents.serverUrl + "books/";
    List<BookByChapterModelClass> chapterList;
    String thumbnail;
    /**
     * Overwritten by each goToNext call from the latest lookup. It does not describe any
     * particular row.
     */
    boolean downloaded;

    public AdapterBookByChap(Context context, List<BookByChapterModelClass> chapterList,String thumbnail) {
        this.context = context;
        this.chapterList = chapterList;
        this.thumbnail = thumbnail;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_book_chapter,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // The chapter number is the row position plus one, so after filterListBookChap the numbers
        // follow the filtered order, e.g. the first match shows 1.
        holder.tvChapNo.setText(String.valueOf(position+1));
        holder.tvName.setText(chapterList.get(position).getChapName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkAd(position);
            }
        });

    }

    /**
     * Same ad cycle as the other adapters: show when adsCount is 0, otherwise count up to adsClick
     * and reset to 0. context must be an Activity because show casts it.
     */
    private void  checkAd(int position){

        // check if interstitial ad is available or not
        if (Constents.orignalInterstitialAd!=null){

            // check the fefrequncy of interstitial ad shown
            if (Constents.adsCount==0){

                // show interstitial ad
                Constents.orignalInterstitialAd.show((Activity)context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Navigation on the ad path waits for dismissal.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        // inrease ads frequency by 1
                        Constents.adsCount++;
                        // set original ads to null because ads shown only once
                        Constents.orignalInterstitialAd = null;

                        // load new interstitial ads
                        InterstitialAdsLoader.loadInterstitialAd(context,context.getResources().getString(R.string.intersititial_ad_id));

                        goToNext(position);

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

                        // Clearing here keeps a second click during the ad from reusing the same
                        // ad object.
                        super.onAdShowedFullScreenContent();

                        // set original ads to null because ads shown only once
                        Constents.orignalInterstitialAd = null;
                    }
                });

            }else {

                // if fequency match to  adsClick set it to 0
                if (Constents.adsCount==Constents.adsClick){
                    // adsCount only resets when it equals adsClick exactly.
                    Constents.adsCount = 0;
                }else {
                    // increase frequency for every cliks
                    Constents.adsCount++;
                }

                goToNext(position);
            }

        }else {
            // no interstitial ad loaded, go straight to the next activity
            goToNext(position);
        }


    }
    /**
     * Builds a new Room instance per click. Queries run on the UI thread, and a schema change
     * without a migration wipes the stored tables.
     */
    private void goToNext(int position){
        List<DownloadModelClass> downloadModelClasses;

        // call database for updating and  checking
        AppDatabase appDatabase = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        QuizDao quizDao = appDatabase.quizDao();

        // check if the user has downloaded the chapter or not
        downloadModelClasses = quizDao.fetchChapterById(String.valueOf(chapterList.get(position).getChapId()));
        appDatabase.close();

        // Only the first row for the chapter id is used. Its stored path reaches ReadBookActivity
        // only through Constents.bookPath.
        if (downloadModelClasses.size()>0){
            downloaded=true;
            Constents.bookPath = downloadModelClasses.get(0).getBookUri();
        }else {
            downloaded=false;
        }
        // if the book has been downloaded we will goto read book activity or will view the onlie pdf
        if (downloaded){
            // Constents.chapId and chapName are not updated on this path and keep the values of
            // the previously opened online chapter.
            context.startActivity(new Intent(context, ReadBookActivity.class));
        }else {
            // store the clicked chapter and open its online pdf

            Constents.chapId              = String.valueOf(chapterList.get(position).getChapId());
            Constents.chapName            = chapterList.get(position).getChapName();
            // The chapter's file name is appended to booksPath as-is.
            String book = booksPath+chapterList.get(position).getChapBook();
            context.startActivity(new Intent(context, PdfReaderActivity.class)
                    .putExtra("book",book)
                    .putExtra("thumb",thumbnail)
            );


        }


    }

    // search
    public void filterListBookChap(ArrayList<BookByChapterModelClass> modelClassArrayList) {
        // The list is held by reference and every row is rebound.
        chapterList = modelClassArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder{


        // we init the  views
        TextView tvName,tvChapNo;

        public viewHolder(@NonNull View itemView) {
            super(itemView);


            tvName = itemView.findViewById(R.id.tv_name_book_chap_rcy);
            tvChapNo = itemView.findViewById(R.id.tv_chap_no_chap_rcy);
        }
    }
}
