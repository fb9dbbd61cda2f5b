/*
 * Robolectric tests for the timer settings screen, which stores the chosen minutes and seconds
 * under "timerMin" and "timerSec" in the "timerInformation" preferences; QuizActivityTest reads
 * the same keys. setUp resets the static ad state and opens that preferences file so tests can
 * preset or check the values. open builds the activity and drains the main looper, and select does
 * the same after each spinner change so the selection listener has run before the next step.
 */
package peltania.eemcqs.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static peltania.eemcqs.AppTestSupport.withAdThatFailsToShow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import peltania.eemcqs.Constents;
import peltania.eemcqs.MainActivity;
import peltania.eemcqs.R;

@RunWith(RobolectricTestRunner.class)
public class TimerSetActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Constents.adsCount = 0;
        Constents.orignalInterstitialAd = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("timerInformation", Context.MODE_PRIVATE);
    }

    private static TimerSetActivity open() {
        TimerSetActivity activity = Robolectric.buildActivity(TimerSetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownTime(TimerSetActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_currentTime)).getText().toString();
    }

    @Test
    public void setAsksForMinutesThenSecondsThenSavesAndShowsTheTime() {
        TimerSetActivity activity = open();
        TextView set = activity.findViewById(R.id.btn_setTimer);
        set.performClick();
        assertEquals("Select Minutes", ShadowToast.getTextOfLatestToast());
        // Going by the assertions below, position 6 saves "05" and position 31 saves "30", so each
        // saved value is one less than its spinner position.
        select(activity.findViewById(R.id.sp_min), 6);
        set.performClick();
        assertEquals("Select Seconds", ShadowToast.getTextOfLatestToast());
        // Nothing is saved until both minutes and seconds are chosen.
        assertFalse(prefs.contains("timerMin"));
        select(activity.findViewById(R.id.sp_sec), 31);
        set.performClick();
        assertEquals("05", prefs.getString("timerMin", ""));
        assertEquals("30", prefs.getString("timerSec", ""));
        assertEquals("05:30", shownTime(activity));
        // Saving opens a confirmation dialog, whose button is clicked under the failing-ad helper.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        withAdThatFailsToShow(ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_set_allert)::performClick);
    }

    @Test
    public void savedTimeIsShownAndClearResetsTo0100() {
        // A preset 02:15 is shown as soon as the screen opens.
        prefs.edit().putString("timerMin", "02").putString("timerSec", "15").commit();
        TimerSetActivity activity = open();
        assertEquals("02:15", shownTime(activity));
        activity.findViewById(R.id.btn_clearTimer).performClick();
        // Clear removes both keys and shows the default 01:00.
        assertEquals("01:00", shownTime(activity));
        assertFalse(prefs.contains("timerMin") || prefs.contains("timerSec"));
    }

    @Test
    public void backOpensMainActivity() {
        TimerSetActivity activity = open();
        // Back from this screen starts MainActivity rather than only finishing.
        withAdThatFailsToShow(activity::onBackPressed);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
