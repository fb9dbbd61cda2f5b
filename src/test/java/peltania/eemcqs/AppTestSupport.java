package peltania.eemcqs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the book server of stubs/bookserver on a free port of this machine, with
 * Constents.serverUrl pointed at it, and a wait that runs the main looper as a phone would.
 */
public final class AppTestSupport {

    public static final Path BOOK_DATA = Paths.get("stubs/bookserver/data");
    private static HttpServer server;
    private static int port;

    private AppTestSupport() {
    }

    /**
     * Starts the book server once per test JVM (again on the same port after stopBookServer) on
     * the given catalogue, and points the app at it.
     */
    public static void startBookServer(Path dataDir) {
        try {
            stopBookServer();
            Class<?> bookServer = Class.forName("BookServer");
            server = (HttpServer) bookServer.getMethod("start", int.class, Path.class).invoke(null, port, dataDir);
            port = server.getAddress().getPort();
            Constents.serverUrl = "http://127.0.0.1:" + port + "/";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopBookServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the action at ad count 0 with a loaded interstitial that fails to show, as a real one
     * can, and waits until the app has dropped it for the next one; that one is then cleared too,
     * so the caller's next steps take the no-ad path.
     */
    public static void withAdThatFailsToShow(Runnable action) {
        InterstitialAd failing = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
            }
        };
        Constents.orignalInterstitialAd = failing;
        Constents.adsCount = 0;
        action.run();
        waitFor(() -> Constents.orignalInterstitialAd != null && Constents.orignalInterstitialAd != failing);
        Constents.orignalInterstitialAd = null;
        Constents.adsCount = 0;
    }
}
