package peltania.eemcqs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
