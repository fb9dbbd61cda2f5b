/*
 * Opens a saved PDF from the app's private files directory and shows it in a PDFView. The file
 * name comes from the shared static Constents.bookPath, so it must be set before this screen
 * starts. FetchFile reads the file on a background thread and hands the bytes to the viewer on the
 * main thread. Back presses go through checkAds, which may show the shared interstitial ad before
 * leaving.
 */
package peltania.eemcqs.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import peltania.eemcqs.Ads.InterstitialAdsLoader;
import peltania.eemcqs.Constents;
import peltania.eemcqs.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class ReadBookActivity extends AppCompatActivity {
    private PDFView pdfView;
    ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        getSupportActionBar().hide();
        pdfView = findViewById(R.id.pdfView_read_book);
        btnBack = findViewById(R.id.back_press);
        btnBack.setOnClickListener(view->onBackPressed());
        // Only the file name is passed; openFileInput looks it up in the app's private files
        // directory.
        new FetchFile().execute(Constents.bookPath);
    }

    @Override
    public void onBackPressed() {
        checkAds();
    }

    private void checkAds()
    {
        if(Constents.orignalInterstitialAd !=null)
        {
            if(Constents.adsCount == 0)
            {
                Constents.orignalInterstitialAd.show(ReadBookActivity.this);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        InterstitialAdsLoader.loadInterstitialAd(ReadBookActivity.this,getResources().getString(R.string.intersititial_ad_id));
                        // Calls the superclass so this class's override, and so checkAds, doesn't
                        // run again after the ad.
                        ReadBookActivity.super.onBackPressed();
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
                        Constents.orignalInterstitialAd = null;
                    }
                });
            }else
            {
                // Counts presses between ads: after reaching adsClick the count wraps to 0, so the
                // next press with a loaded ad shows one.
                if(Constents.adsCount == Constents.adsClick)
                {
                    Constents.adsCount = 0;
                }else
                {
                    Constents.adsCount++;
                }
                super.onBackPressed();
            }
        }else
        {
            super.onBackPressed();
        }
    }

    /**
     * Loads the whole file into memory, as the viewer takes it as a byte array.
     */
    private class FetchFile extends AsyncTask<String, Void,byte[]>
    {

        @Override
        protected byte[] doInBackground(String... path) {
            byte[] byteArray = null;
            try {
                // A missing file throws FileNotFoundException, which is an IOException, so it ends
                // up in the catch below and the result stays null.
                FileInputStream  inputStream = openFileInput(path[0]);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The buffer size only sets how much is copied per read; the result is the same
                // full file.
                byte[] buffer = new byte[1080];
                int len = 0;
                while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();
                byteArray = baos.toByteArray();
                inputStream.close();
            }catch (IOException e)
            {
            e.printStackTrace();
            }
            // Null when the read failed, otherwise every byte of the file.
            return byteArray;
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            // Shows the bytes read from storage; nothing is fetched over the network here.
            pdfView.fromBytes(bytes)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    }).load();
        }
    }
}
