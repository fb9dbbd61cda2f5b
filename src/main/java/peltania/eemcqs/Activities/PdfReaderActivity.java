/*
 * Downloads a PDF from the "book" URL in the launching intent, shows it in a PDFView, and can save
 * it for offline reading with a thumbnail. onCreate starts PdfDownload at once, which keeps the
 * bytes in bookBytes. The download button first asks Room whether this book or chapter is already
 * stored, and if not, starts DownloadThumbnail. When the thumbnail arrives, DownloadThumbnail
 * writes bookBytes to a private file named bookPath and inserts a DownloadModelClass row, so a
 * save depends on the earlier book download having finished. Every back press goes through
 * checkAds, which uses the interstitial ad and counters shared in Constents.
 */
package peltania.eemcqs.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.DownloadModelClass;
import peltania.eemcqs.RoomDatabase.QuizDao;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfReaderActivity extends AppCompatActivity implements OnUserEarnedRewardListener {
    /**
     * Private file name for the saved copy, set on each download tap and read again in
     * DownloadThumbnail when the file is written and the row is inserted.
     */
    String bookPath;
    ProgressDialog progressDialog;
    private PDFView pdfView;
    private String urlBook;
    private String urlThumb;
    ImageButton btnBack;
    TextView tvBookName;
    ImageButton btnDownload;
    ProgressDialog progressDialogDownload;
    /**
     * Set by PdfDownload.onPostExecute and null until the book has arrived, or after a failed
     * fetch; the save step refuses to write while it is null.
     */
    byte[] bookBytes;
    /**
     * Stored unchanged as the thumbnail column of the downloaded-book row.
     */
    byte[] thumbBytes;
    ProgressDialog progressDialogAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        getSupportActionBar().hide();
        // Both extras are URLs: the book is fetched straight away, the thumbnail only when the
        // user taps download.
        urlBook = getIntent().getStringExtra("book");
        urlThumb = getIntent().getStringExtra("thumb");
        pdfView = findViewById(R.id.pdfView);
        tvBookName = findViewById(R.id.tv_book_name);
        btnDownload = findViewById(R.id.btn_book_download);
        btnBack = findViewById(R.id.back_press);
        // The title comes from the shared static Constents, not from the intent.
        tvBookName.setText(Constents.bookName);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        btnBack.setOnClickListener(view->
                PdfReaderActivity.this.onBackPressed());
        btnDownload.setOnClickListener(view ->
        {
            // Main-thread queries are allowed because this lookup runs inside the click handler on
            // the UI thread; with destructive migration, a schema version change that has no
            // migration drops and rebuilds the tables.
            AppDatabase dataBase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class,
                    "db_quiz_app").allowMainThreadQueries().fallbackToDestructiveMigration().build();
            QuizDao quizDao = dataBase.quizDao();
            // Stays null unless bookChap is exactly "yes" or "no".
            Boolean isExist = null;
            if(Constents.bookChap.equals("yes"))
            {
                // A chapter gets its own file, e.g. bookName "Circuits" with chapId "7" gives
                // "Circuits7.pdf", so each chapter of a book can be saved separately.
                bookPath = Constents.bookName+Constents.chapId+".pdf";
                isExist = quizDao.is_exist_byChap(Constents.chapId);
            }else if(Constents.bookChap.equals("no"))
            {
                bookPath = Constents.bookName + ".pdf";
                isExist = quizDao.is_exist(Constents.bookId);
                // Whole-book saves carry the literal string "null" in the chapter fields, because
                // these statics feed the row inserted by DownloadThumbnail.
                Constents.chapId = "null";
                Constents.chapName = "null";
            }
            // Closed before the async work starts; DownloadThumbnail builds its own instance for
            // the insert.
            dataBase.close();
            if(isExist)
            {
                Toast.makeText(PdfReaderActivity.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
            }else {
                // Runs from 0 to 100 through DownloadThumbnail's progress updates, and can't be
                // cancelled, so it stays up until onPostExecute dismisses it.
                progressDialogDownload = new ProgressDialog(this);
                progressDialogDownload.setMessage("Downloading...");
                progressDialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialogDownload.setProgress(0);
                progressDialogDownload.setCancelable(false);
                progressDialogDownload.show();
                // The thumbnail fetch is what triggers the save: the book bytes are already in
                // memory, and they are written once the thumbnail is back.
                new DownloadThumbnail().execute(urlThumb);
            }

        });

        // Covers the first fetch of the book and is dismissed in PdfDownload.onPostExecute,
        // whether or not that fetch worked.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new PdfDownload().execute(urlBook);
    }

    /**
     * Shows the download popup; cancel just closes it, while the reward button closes it and shows
     * an "Ad Loading.." dialog kept in progressDialogAd.
     */
    private void allertDownload() {
        Dialog dialog = new Dialog(PdfReaderActivity.this);
        dialog.setContentView(R.layout.popup_download);
        // Full width and content height, with a transparent window so only the layout's own
        // background shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel_download);
        Button btnReward = dialog.findViewById(R.id.btn_reward_Ad);
        btnCancel.setOnClickListener(view ->
                dialog.cancel());
        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                progressDialogAd = new ProgressDialog(PdfReaderActivity.this);
                progressDialogAd.setTitle("Ad Loading..");
                progressDialogAd.setCanceledOnTouchOutside(false);
                progressDialogAd.show();

            }
        });

    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Toast.makeText(this, "Free Download", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back is always routed through checkAds, which decides whether an interstitial comes
        // before leaving.
        checkAds();
    }

    /**
     * With an ad loaded and adsCount at 0, the ad is shown and leaving waits for its dismissal,
     * which bumps the count, drops the used ad and preloads the next one. Otherwise the count
     * steps up to adsClick and then back to 0, so with adsClick 4 an ad appears on every fifth
     * back press. With no ad loaded, the count is left untouched.
     */
    private void checkAds()
    {
        if(Constents.orignalInterstitialAd !=null)
        {
            if(Constents.adsCount == 0)
            {
                Constents.orignalInterstitialAd.show(PdfReaderActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(PdfReaderActivity.this,getResources().getString(R.string.intersititial_ad_id));
                        // Calls the superclass directly so that this class's own onBackPressed,
                        // and so checkAds, doesn't run a second time.
                        PdfReaderActivity.super.onBackPressed();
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
                        // Clearing the shared ad as soon as it shows means any checkAds call
                        // before dismissal takes the no-ad branch, so one ad is never shown twice.
                        Constents.orignalInterstitialAd = null;
                    }
                });
            }else
            {
                if(Constents.adsCount == Constents.adsClick)
                {
                    Constents.adsCount = 0;
                }else
                {
                    Constents.adsCount++;
                }
                // Leaves at once; only the counter moved on this press.
                super.onBackPressed();
            }
        }else
        {
            super.onBackPressed();
        }
    }

    /**
     * Reads the whole thumbnail into memory on a background thread, then on the main thread saves
     * the book file and its database row.
     */
    private class DownloadThumbnail extends AsyncTask<String, Integer, byte[]>
    {

        @Override
        protected byte[] doInBackground(String... strings) {
            InputStream inst=null;
            String strURL = strings[0];
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                URL myFileUrl = new URL (strURL);
                HttpURLConnection urlcon;
                urlcon = (HttpURLConnection) myFileUrl.openConnection();
                urlcon.setDoInput(true);
                urlcon.connect();
                int total = urlcon.getContentLength();
                inst = urlcon.getInputStream();
                byte[] buffer = new byte[1024];
                int len1;
                int totalRead = 0;
                while ( (len1 = inst.read(buffer)) != -1) {
                    stream.write(buffer, 0, len1);
                    totalRead+=len1;
                    // Float division gives a percentage, e.g. 512 of 2048 bytes gives 0.25 * 100 =
                    // 25; integer division would stay at 0 until the last chunk.
                    publishProgress((int) (((float) totalRead / total) * 100));
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }finally {
                if (inst != null)
                {
                    try {
                        inst.close();
                    }catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            // On an error this returns whatever was read before it, which may be an empty array,
            // and that is what gets stored as the thumbnail.
            return stream.toByteArray();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialogDownload.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            thumbBytes = bytes;
            try {
            // Without the book there is nothing to save, so this jumps to the shared failure path
            // and no file or row is written.
            if (bookBytes == null) {
                throw new IOException("The book did not load");
            }
            // MODE_PRIVATE writes into the app's own files directory and replaces any file that
            // has the same name.
            FileOutputStream fos = openFileOutput(bookPath, MODE_PRIVATE);
                fos.write(bookBytes);
                fos.close();
                AppDatabase dataBase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class,
                        "db_quiz_app").allowMainThreadQueries().build();
                // The row copies the current Constents book and chapter fields, plus the file name
                // and the thumbnail, so later reads can find the file through bookPath.
                dataBase.quizDao().downloadBook(new DownloadModelClass(0,Constents.bookName,Constents.bookType,Constents.bookDec,Constents.bookAuther
                        ,Constents.bookChap,Constents.chapId,Constents.chapName,Constents.bookId,bookPath,thumbBytes));
                dataBase.close();
                Toast.makeText(PdfReaderActivity.this, "Download Successfully", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(PdfReaderActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
            }
            // Dismissed on success and on failure alike, which releases the non-cancelable dialog.
            progressDialogDownload.dismiss();

        }
    }

    /**
     * Fetches the book for display; unlike the thumbnail task, it returns null on any error.
     */
    private class PdfDownload extends AsyncTask<String,Integer,byte[]>
    {

        @Override
        protected byte[] doInBackground(String... strings) {
            InputStream inst=null;
            String strURL = strings[0];
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                URL myFileUrl = new URL (strURL);
                HttpURLConnection urlcon;
                urlcon = (HttpURLConnection) myFileUrl.openConnection();
                urlcon.setDoInput(true);
                urlcon.connect();
                int total = urlcon.getContentLength();
                inst = urlcon.getInputStream();
                // Reads go through the buffered wrapper, while the finally block closes the raw
                // stream beneath it.
                BufferedInputStream input = new BufferedInputStream(inst);
                byte[] buffer = new byte[1024];
                int len1;
                int totalRead = 0;
                while ( (len1 = input.read(buffer)) != -1) {
                    stream.write(buffer, 0, len1);
                    totalRead+=len1;
                    publishProgress((int) (((float) totalRead / total) * 100));
                }

            }catch (Exception e)
            {
                e.printStackTrace();
                // A failed or cut-off download is no book: nothing partial is shown or saved.
                return null;
            }finally {
                if (inst != null)
                {
                    try {
                        inst.close();
                    }catch (IOException e)
                    {
                    e.printStackTrace();}
                }
            }
            return stream.toByteArray();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            progressDialog.dismiss();
            // Kept even when null, so a later download tap can tell that the book never loaded.
            bookBytes = bytes;
            // Renders from memory; the bytes are not written to disk unless the user asks to
            // download.
            pdfView.fromBytes(bytes)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    }).load();

        }
    }

}
