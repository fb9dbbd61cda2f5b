package peltania.eemcqs.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Activities.ReadBookActivity;
import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.DownloadModelClass;
import peltania.eemcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists downloaded books and chapters stored in Room. Read opens the stored file, and delete
 * removes the row and the file.
 */
public class AdapterDownloaded extends RecyclerView.Adapter<AdapterDownloaded.viewHolder> {


    Context context;
    List<DownloadModelClass> bookList;

    public AdapterDownloaded(Context context, List<DownloadModelClass> bookList) {
        this.context = context;
        this.bookList = bookList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_downloaded,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // decode the stored thumbnail bytes back into a bitmap
       Bitmap bitmap = BitmapFactory.decodeByteArray(bookList.get(position).getBookThumb(),0,bookList.get(position).getBookThumb().length);
        // decodeByteArray returns null when the stored bytes are not an image, which leaves the
        // view empty. A null byte array throws before this line.
        holder.imageView.setImageBitmap(bitmap);
        holder.tvBookName.setText(bookList.get(position).getBookName());
        // Only exactly "yes" shows the chapter text. Other rows show none.
        if (bookList.get(position).getBookChap().equals("yes")){
            holder.tvChapName.setText("Chap: ("+bookList.get(position).getChapName()+")");
        } else {
            holder.tvChapName.setText("");
        }

        // read book
        holder.btnRead.setOnClickListener(view -> {

            // ReadBookActivity gets the path only through Constents.bookPath. It is set before the
            // ad check, so it already holds while an ad is shown.
            Constents.bookPath = bookList.get(position).getBookUri();
            checkAd("read");


        });


        // delete book
        holder.btnDelete.setOnClickListener(view -> {

            allertDeleteDialog(bookList.get(position).getBookId(),bookList.get(position).getBookUri(),position);
        });



    }

    /**
     * status is "read" or "delete" and decides what goToNext does once any ad is done.
     */
    private void  checkAd(String status){

        // check if interstitial ad is available or not
        if (Constents.orignalInterstitialAd!=null){

            // check the fefrequncy of interstitial ad shown
            if (Constents.adsCount==0){

                // show interstitial ad
                Constents.orignalInterstitialAd.show((Activity)context);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // goToNext waits for the user to close the ad.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        // inrease ads frequency by 1
                        Constents.adsCount++;
                        // set original ads to null because ads shown only once
                        Constents.orignalInterstitialAd = null;

                        // load new interstitial ads
                        InterstitialAdsLoader.loadInterstitialAd(context,context.getResources().getString(R.string.intersititial_ad_id));

                        goToNext(status);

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

                        // Clearing on show keeps a click during the ad from reusing this ad.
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

                goToNext(status);
            }

        }else {
            // no interstitial ad loaded, go straight on
            goToNext(status);
        }


    }

    /**
     * Any other status does nothing. On the ad path the delete toast appears only after the ad is
     * closed.
     */
    private void goToNext(String status){
        if (status.equals("read")){
            context.startActivity(new Intent(context, ReadBookActivity.class));
        }else if (status.equals("delete")){

            Toast.makeText(context, "Delete Successful", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Nothing is deleted unless "done" is tapped. Cancel only closes the dialog.
     */
    private void allertDeleteDialog(int id,String bookPath,int position){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_allert_delete);
        // Full width and content height. The transparent background leaves only the layout's own
        // drawing visible.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView cancel = dialog.findViewById(R.id.tv_cancel_delete);
        TextView done = dialog.findViewById(R.id.tv_done_delete);
        cancel.setOnClickListener(v -> {
            dialog.cancel();
        });

        done.setOnClickListener(v -> {
            dialog.cancel();
            // Unlike the builders in the other adapters, this one has no
            // fallbackToDestructiveMigration, so a schema version change without a migration makes
            // opening fail instead of clearing tables.
            AppDatabase appDatabase = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "db_quiz_app")
                            .allowMainThreadQueries()
                            .build();
                    QuizDao quizDao = appDatabase.quizDao();

                    // delete book
                    boolean deleted = context.deleteFile(bookPath);

                    // deleteFile takes a name in the app's private files directory and throws if
                    // it contains a path separator, so getBookUri holds a bare file name. The row
                    // goes only once the file is gone; a failed delete keeps row, file and item.
                    if (deleted || !context.getFileStreamPath(bookPath).exists()){
                        quizDao.deletBook(id);

                        // bookList is held by reference, so this also removes the item from the
                        // list last passed in.
                        bookList.remove(position);
                        notifyDataSetChanged();

                        checkAd("delete");
                    }else {

                        Toast.makeText(context, "Delete Failed", Toast.LENGTH_SHORT).show();
                    }
                    appDatabase.close();

        });

    }

    // search
    public void filterListDownloaded(ArrayList<DownloadModelClass> modelClassArrayList) {
        // The list is held by reference and every row is rebound.
        bookList = modelClassArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    /**
     * btnRead is a TextView and btnDelete an ImageView, both used as click targets.
     */
    public class viewHolder extends RecyclerView.ViewHolder{


        // we init the  views first
        TextView tvBookName,tvChapName;
        ImageView imageView;
        TextView btnRead;
        ImageView btnDelete;

        public viewHolder(@NonNull View itemView) {
            super(itemView);


            tvBookName = itemView.findViewById(R.id.tv_book_name_rcy_downloaded);
            tvChapName = itemView.findViewById(R.id.tv_chap_name_rcy_downloaded);
            imageView = itemView.findViewById(R.id.image_book_rcy_downloaded);
            btnRead = itemView.findViewById(R.id.tv_read_book);
            btnDelete = itemView.findViewById(R.id.btn_delete_book);
        }
    }
}
