/*
 * Holds process-wide static state shared between activities: question and subcategory lists, the
 * loaded interstitial ad and its tap counter, the connectivity flag, and the selected chapter and
 * book details. MainActivity updates the ad fields from ad callbacks and tile taps, and the
 * connectivity flag from its server check.
 */
package peltania.eemcqs;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import peltania.eemcqs.ModelClasses.QuestionModelClass;
import peltania.eemcqs.ModelClasses.SubCategoryModelClass;

import java.util.ArrayList;
import java.util.List;

public class Constents {

    public static List<QuestionModelClass> questionListByCategory = new ArrayList<>();
    public static List<QuestionModelClass> questionListBySubcategory = new ArrayList<>();
    public static List<SubCategoryModelClass> subCategoryListForRcy = new ArrayList<>();

    /**
     * Counts tile taps since the last ad; 0 means the next tile tap with a loaded ad shows that
     * ad.
     */
    public static int adsCount = 0;
    /**
     * Value at which adsCount wraps back to 0.
     */
    public static int adsClick = 4;

    public static boolean adsLoadingPermission = true;
    public static boolean internetAvailable = false;

    public static String chapId = "";
    public static String chapName = "";
    public static String bookName;
    public static String bookPath;
    public static String bookAuther;
    public static String bookDec;
    public static String bookChap;
    public static String bookId;
    public static String bookType;

    public static boolean adsLoaded = false;
    public static boolean splashScreen = true;

    public static InterstitialAd orignalInterstitialAd = null;

    /**
     * Base URL of the book and content server. The system property eemcqs.server points the app
     * at another server without a rebuild.
     */
    public static String serverUrl = System.getProperty("eemcqs.server", "https://content.example/EE/");

}
