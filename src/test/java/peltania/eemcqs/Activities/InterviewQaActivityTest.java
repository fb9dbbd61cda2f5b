/*
 * Robolectric tests for the interview question screen: the numbered question list, the search that
 * filters and renumbers it, and the detail screen opened by tapping a row. setUp clears the shared
 * static ad state in Constents before building the activity, so each test starts with no
 * interstitial loaded and the ad counter at zero. Rows are read through
 * McqCategoryActivityTest.rows, which lays the RecyclerView out before collecting text. Row taps
 * and back presses run under withAdThatFailsToShow, and the assertions then expect the next screen
 * to start or the current one to finish.
 */
package peltania.eemcqs.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static peltania.eemcqs.Activities.McqCategoryActivityTest.rows;
import static peltania.eemcqs.AppTestSupport.waitFor;
import static peltania.eemcqs.AppTestSupport.withAdThatFailsToShow;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import peltania.eemcqs.Constents;
import peltania.eemcqs.R;

@RunWith(RobolectricTestRunner.class)
public class InterviewQaActivityTest {

    private InterviewQaActivity activity;
    private RecyclerView list;
    private String[] questions;

    @Before
    public void setUp() {
        // These are static fields that outlive a single test, so they are reset before the
        // activity is built and can read them.
        Constents.adsCount = 0;
        Constents.orignalInterstitialAd = null;
        activity = Robolectric.buildActivity(InterviewQaActivity.class).setup().get();
        // Running the posted main-looper work lets the activity finish filling its list before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rcy_interview_qa);
        // Expected texts come from the same string array the screen shows, so the assertions
        // follow the resource rather than copied strings.
        questions = activity.getResources().getStringArray(R.array.interview_questions);
    }

    @Test
    public void numberedListAndSearchRenumbersTheMatches() {
        // Six numbers mean the resource array is expected to hold exactly six questions.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), rows(list, R.id.tv_questionNo_interview_rcy));
        assertEquals(Arrays.asList(questions), rows(list, R.id.tv_question_interview_rcy));
        ((EditText) activity.findViewById(R.id.ed_search_interview)).setText("TRANSFORMER");
        activity.findViewById(R.id.tv_search).performClick();
        // Matches are numbered from 1 again, not kept at their original positions 1 and 3. The
        // upper-case query still matching questions 0 and 2 shows that the search ignores case.
        assertEquals(Arrays.asList("1", "2"), rows(list, R.id.tv_questionNo_interview_rcy));
        assertEquals(Arrays.asList(questions[0], questions[2]), rows(list, R.id.tv_question_interview_rcy));
        withAdThatFailsToShow(activity::onBackPressed);
        assertTrue(activity.isFinishing());
    }

    /**
     * Lays the list out so getChildAt(row) exists, taps that row, then builds the detail activity
     * from the intent the tap started.
     */
    private InterviewQuestionDetailActivity openDetail(int row) {
        // Called only for its layout side effect; the returned texts are ignored.
        rows(list, R.id.tv_question_interview_rcy);
        withAdThatFailsToShow(list.getChildAt(row)::performClick);
        return Robolectric.buildActivity(InterviewQuestionDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsQuestionAnswerAndPictureOnlyWhenPaired() {
        InterviewQuestionDetailActivity screen = openDetail(2);
        View detail = screen.getWindow().getDecorView();
        assertEquals(questions[2], text(detail, R.id.tv_question_detail));
        assertEquals(activity.getResources().getStringArray(R.array.interview_answer)[2], text(detail, R.id.tv_answer_detail));
        ImageView figure = detail.findViewById(R.id.image_question_detail);
        assertEquals(View.VISIBLE, figure.getVisibility());
        waitFor(() -> figure.getDrawable() != null); // Glide loads only into a view that has a size
        // A positive width shows the detail layout was actually measured, which the Glide load
        // above depends on.
        assertTrue(detail.findViewById(R.id.tv_question_detail).getWidth() > 0);
        assertTrue(detail.findViewById(R.id.tv_answer_detail).getWidth() > 0);
        withAdThatFailsToShow(screen::onBackPressed);
        assertTrue(screen.isFinishing());
        // Question 0 has no paired picture, so its image view must be GONE rather than just empty.
        detail = openDetail(0).getWindow().getDecorView();
        assertEquals(questions[0], text(detail, R.id.tv_question_detail));
        assertEquals(View.GONE, detail.findViewById(R.id.image_question_detail).getVisibility());
    }
}
