package peltania.eemcqs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Activities.BooksByChapterActivity;
import peltania.eemcqs.Activities.PdfReaderActivity;
import peltania.eemcqs.Activities.ReadBookActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.BookModelClass;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.DownloadModelClass;
import peltania.eemcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists books. A click stores the book's details in Constents, may show an interstitial ad, then
 * opens a reader or the chapter list depending on getBookChap.
 */
public class AdapterBook extends RecyclerView.Adapter<AdapterBook.viewHolder> {


    Context context;
    /**
     * Thumbnail and book file names from BookModelClass are appended to these prefixes unchanged,
     * so they are expected to be relative names without a leading slash.
     */
    String thumbPath = Constents.serverUrl + "thumbnail/";
    String booksPath = Constents.serverUrl + "books/";
    // book list
    List<BookModelClass> bookList;


    public AdapterBook(Context context, List<BookModelClass> bookList) {
        this.context = context;
        this.bookList = bookList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_book,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        Glide.with(context)
                .load(thumbPath+bookList.get(position).getBookThumb())
                .into(holder.image);

        holder.tvName.setText(bookList.get(position).getBookName());
        holder.tvType.setText(bookList.get(position).getBookType());
        holder.tvDescription.setText(bookList.get(position).getBookDesc());
        holder.tvAuther.setText(bookList.get(position).getBookAuther());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These globals are written before the ad check, so they already hold the clicked
                // book while an ad is on screen and when the next activity starts.
                Constents.bookId              = String.valueOf(bookList.get(position).getBookId());
                Constents.bookName            = bookList.get(position).getBookName();
                Constents.bookType            = bookList.get(position).getBookType();
                Constents.bookDec             = bookList.get(position).getBookDesc();
                Constents.bookAuther          = bookList.get(position).getBookAuther();
                Constents.bookChap            = bookList.get(position).getBookChap();

                checkAd(position);
            }
        });


    }


    /**
     * Shows an ad only when adsCount is 0 and otherwise counts the click. With adsClick 4,
     * dismissing an ad leaves adsCount at 1, the next clicks move it to 2, 3, 4, then back to 0,
     * and the click after that shows an ad. With no ad loaded the count does not change. context
     * must be an Activity because show casts it.
     */
    private void  checkAd(int position){

        // check if interstitial ad is available or not
        if (Constents.orignalInterstitialAd!=null){

            // check the fefrequncy of interstitial ad shown
            if (Constents.adsCount==0){

                // show interstitial ad
                Constents.orignalInterstitialAd.show((Activity)context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // On the ad path, goToNext runs only here, so the next screen opens after the
                    // user closes the ad.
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

                        // Clearing the shared ad as soon as it shows means a click arriving before
                        // dismissal takes the no-ad branch instead of showing the same ad again.
                        super.onAdShowedFullScreenContent();

                        // set original ads to null because ads shown only once
                        Constents.orignalInterstitialAd = null;
                    }
                });

            }else {

                // if fequency match to  adsClick set it to 0
                if (Constents.adsCount==Constents.adsClick){
                    // The reset only happens when adsCount equals adsClick exactly. Back at 0, the
                    // next click shows an ad if one is loaded.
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
 * A new Room instance is built on every call. allowMainThreadQueries makes fetchBookById run on
 * the UI thread. fallbackToDestructiveMigration drops and recreates tables when the schema version
 * changes without a migration, so stored download rows are lost.
 */
private void goToNext(int position){

    // call roomDatabase for updating and checking
    AppDatabase appDatabase = Room.databaseBuilder(context.getApplicationContext(),
            AppDatabase.class, "db_quiz_app")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build();
    QuizDao quizDao = appDatabase.quizDao();

    // build the book and thumbnail urls of the clicked item

    String book = booksPath+bookList.get(position).getBook();
    String imageUrl = thumbPath+bookList.get(position).getBookThumb();
    // fetchBookById takes the string form of getBookId. Any getBookChap value other than exactly
    // "no", including "No", opens the chapter list, and a null value throws.
    String bookId = String.valueOf(bookList.get(position).getBookId());

    // check if the next page have a chapter  or not
    if (bookList.get(position).getBookChap().equals("no")){

        // open the downloaded copy if there is one, otherwise the online pdf
        List<DownloadModelClass> downloadedBooks = quizDao.fetchBookById(bookId);
        appDatabase.close();
        // Only the first matching download row is used. ReadBookActivity gets no extras, so the
        // stored path reaches it only through Constents.bookPath.
        if (downloadedBooks.size()>0){
            Constents.bookPath = downloadedBooks.get(0).getBookUri();
             context.startActivity(new Intent(context, ReadBookActivity.class));
        }else {
            context.startActivity(new Intent(context, PdfReaderActivity.class)
                    .putExtra("book",book)
                    .putExtra("thumb",imageUrl)
            );
        }



    }else {
        // go to chapter activity
       context.startActivity(new Intent(context, BooksByChapterActivity.class)
                .putExtra("thumbnail",imageUrl));
    }

}

    // search
    public void filterListBook(ArrayList<BookModelClass> modelClassArrayList) {
        // The given list is kept by reference, not copied. notifyDataSetChanged rebinds every
        // visible row.
        bookList = modelClassArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    public class viewHolder extends RecyclerView.ViewHolder{


        // we init the  views
        ImageView image;
        TextView tvName,tvType,tvDescription,tvAuther;

        public viewHolder(@NonNull View itemView) {
            super(itemView);


            image = itemView.findViewById(R.id.image_book_rcy);
            tvName = itemView.findViewById(R.id.tv_name_book_rcy);
            tvType = itemView.findViewById(R.id.tv_type_book_rcy);
            tvDescription=itemView.findViewById(R.id.tv_description_book_rcy);
            tvAuther = itemView.findViewById(R.id.tv_auther_book_rcy);
        }
    }
}
