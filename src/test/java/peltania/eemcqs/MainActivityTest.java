package peltania.eemcqs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import peltania.eemcqs.Activities.TimerSetActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private Menu menu;

    @Before
    public void setUp() {
        AppTestSupport.startBookServer(AppTestSupport.BOOK_DATA);
        Constents.adsCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Constents.orignalInterstitialAd = null;
        menu = ((Toolbar) activity.findViewById(R.id.toolbar_main)).getMenu();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBookServer();
    }

    @Test
    public void mainScreenShowsThreeTilesAndToolbarMenu() {
        for (int id : new int[]{R.id.layout_msqs, R.id.layout_interview, R.id.layout_books}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(2, menu.size());
        assertEquals("Share", menu.findItem(R.id.menu_share).getTitle().toString());
        assertEquals("Timer", menu.findItem(R.id.menu_timer).getTitle().toString());
    }

    @Test
    public void shareSendsAppLinkThroughChooser() {
        menu.performIdentifierAction(R.id.menu_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/peltania.eemcqs", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsExitDialogThatOnlyNoOrYesCloses() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_leave_app_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void timerMenuOpensTimerSettings() {
        menu.performIdentifierAction(R.id.menu_timer, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        TimerSetActivity timer = Robolectric.buildActivity(TimerSetActivity.class, intent).setup().get();
        assertEquals(TimerSetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01:00", ((TextView) timer.findViewById(R.id.tv_currentTime)).getText().toString());
    }
}
