package peltania.eemcqs;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the host would, not a test: the stub book server on a free port, the server
 * setting pointed at it, MainActivity launched under Robolectric, and what the main screen shows
 * printed. Run it with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        AppTestSupport.startBookServer(AppTestSupport.BOOK_DATA);
        System.out.println("Book server (stub) at " + Constents.serverUrl);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> Constents.internetAvailable
                && activity.findViewById(R.id.native_ads).getVisibility() == View.VISIBLE);

        Toolbar toolbar = activity.findViewById(R.id.toolbar_main);
        System.out.println("== " + toolbar.getTitle() + " ==");
        for (int id : new int[]{R.id.layout_msqs, R.id.layout_interview, R.id.layout_books}) {
            System.out.println("[ " + ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText() + " ]");
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        System.out.println("native ad shown, server reachable: " + Constents.internetAvailable);
        AppTestSupport.stopBookServer();
    }
}
