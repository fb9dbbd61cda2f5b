/*
 * Robolectric tests that play the Transformer / Set 1 quiz the way a user reaches it: category,
 * then set, then quiz, then result. Helpers tap list rows by their label, click views and dialog
 * buttons while draining the main looper, advance the clock for the countdown, and encode each
 * option's tick or cross marker as one character. rows() reopens the app's Room database to check
 * what the quiz stored for each question. reset clears static lists in Constents and
 * QuizActivity's static question position and timer, since all of them outlive a single test.
 */
package peltania.eemcqs.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static peltania.eemcqs.AppTestSupport.withAdThatFailsToShow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import peltania.eemcqs.Constents;
import peltania.eemcqs.MainActivity;
import peltania.eemcqs.ModelClasses.StartQuiz;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;

/** The quiz of Transformer / Set 1 (4 questions, correct B, C, A, D), entered from the category screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Parallel arrays indexed 0 to 3 for options A to D: the card to tap, its marker in the quiz,
     * and its marker in a result review row.
     */
    static final int[] OPTIONS = {R.id.cardView_optionA, R.id.cardView_optionB, R.id.cardView_optionC, R.id.cardView_optionD};
    static final int[] MARKS = {R.id.img_btn_optionA_quiz, R.id.img_btn_optionB_quiz, R.id.img_btn_optionC_quiz, R.id.img_btn_optionD_quiz};
    static final int[] REVIEW = {R.id.img_btn_optionA_quiz_result, R.id.img_btn_optionB_quiz_result,
            R.id.img_btn_optionC_quiz_result, R.id.img_btn_optionD_quiz_result};

    @Before
    public void reset() {
        Constents.orignalInterstitialAd = null;
        Constents.adsCount = 0;
        Constents.questionListByCategory.clear();
        Constents.questionListBySubcategory.clear();
        Constents.subCategoryListForRcy.clear();
        // These QuizActivity statics would otherwise make the next test start at a later question
        // or with the previous countdown.
        QuizActivity.currentQuestionPostion = 0;
        QuizActivity.countDownTimer = null;
    }

    /** McqCategoryActivity → "Transformer" → SubCategoryActivity, as the user gets there. */
    static SubCategoryActivity openSets() {
        McqCategoryActivity categories = Robolectric.buildActivity(McqCategoryActivity.class).setup().get();
        tapRow(categories, R.id.rcy_category, R.id.tv_category_name, "Transformer");
        // The intent is the one started by the "Transformer" tap, so the set screen receives its
        // category the same way the app passes it.
        return Robolectric.buildActivity(SubCategoryActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
    }

    /** Lays the list out tall enough for every row. */
    static RecyclerView laidOut(Activity activity, int list) {
        // The exact 1000 x 20000 size attaches every row, so rows can be tapped and view holders
        // looked up by position.
        RecyclerView rv = activity.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    static void tapRow(Activity activity, int list, int label, String text) {
        RecyclerView rv = laidOut(activity, list);
        // Scans only attached rows for an exact label match, clicks it, and drains the looper. The
        // test fails if no row carries the text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(label)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row " + text);
    }

    static QuizActivity startQuiz(SubCategoryActivity sets, String expectedStatus) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call sees
        // only screens started after this one.
        Intent intent = shadowOf(sets).getNextStartedActivity();
        // "Inactive" marks a new quiz and "Active" a resumed one, as the last test shows.
        assertEquals(expectedStatus, intent.getStringExtra("status"));
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be open before the click, and after the looper drains it must be
        // dismissed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    static void idleSeconds(int s) {
        // idleFor moves the paused main-looper clock forward and runs every task that falls due,
        // which is what lets the countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    /** Marker per option: "" hidden, "+" tick, "x" cross. */
    static String marks(View root, int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            ImageView img = root.findViewById(id);
            // A hidden marker counts as resource 0. A shown one is identified by the drawable
            // resource it was created from.
            int res = img.getVisibility() == View.VISIBLE ? shadowOf(img.getDrawable()).getCreatedFromResId() : 0;
            // Hidden prints "-" and any other drawable prints "?". For example, "-+--" means only
            // option B shows a tick.
            sb.append(res == 0 ? "-" : res == R.drawable.ic_tick ? "+" : res == R.drawable.ic_close ? "x" : "?");
        }
        return sb.toString();
    }

    static List<StartQuiz> rows() {
        Context app = RuntimeEnvironment.getApplication();
        // Builds a new database handle on the app's "db_quiz_app" name, allowing main-thread
        // queries so the test can read the Set 1 rows synchronously.
        return Room.databaseBuilder(app, AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build()
                .quizDao().getQuizQuestions("Transformer", "Set 1");
    }

    @Test
    public void wholeQuizRightWrongSkipThenSkippedAnsweredGivesResultAndClearsRows() {
        SubCategoryActivity sets = openSets();
        tapRow(sets, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Set 1");
        QuizActivity quiz = startQuiz(sets, "Inactive");
        assertEquals("A transformer works on the principle of:", text(quiz, R.id.tv_quiz_question));
        assertEquals("01:00", text(quiz, R.id.tv_quiz_time));
        // All four questions of the set are stored as rows once the quiz starts.
        assertEquals(4, rows().size());

        click(quiz, OPTIONS[1]);                       // Q1: B, right
        assertEquals("-+--", marks(quiz.getWindow().getDecorView(), MARKS));
        click(quiz, R.id.layout_btn_next);
        click(quiz, OPTIONS[0]);                       // Q2: A, wrong (C is right)
        // Picking A on Q2 shows a cross on A and a tick on the correct C.
        assertEquals("x-+-", marks(quiz.getWindow().getDecorView(), MARKS));
        click(quiz, R.id.layout_btn_next);
        assertEquals("The open-circuit test of a transformer mainly measures:", text(quiz, R.id.tv_quiz_question));
        click(quiz, R.id.tv_skip_question);            // Q3 skipped
        // Skipping moves straight on to Q4 and raises the skip count to 1.
        assertEquals("Skipped: 1", text(quiz, R.id.tv_skip_question_count));
        assertEquals("A transformer gives maximum efficiency when:", text(quiz, R.id.tv_quiz_question));
        click(quiz, OPTIONS[3]);                       // Q4: D, right
        click(quiz, R.id.layout_btn_next);

        // With one question skipped, Next on the last question opens the end dialog, and this
        // button returns to the skipped Q3.
        clickInDialog(R.id.tv_view_quiz_skipped);      // end dialog: back to the skipped one
        assertEquals("The open-circuit test of a transformer mainly measures:", text(quiz, R.id.tv_quiz_question));
        click(quiz, OPTIONS[0]);                       // Q3: A, right
        click(quiz, R.id.layout_btn_next);
        // Answering the last pending question finishes the quiz and starts the result screen.
        assertTrue(quiz.isFinishing());

        Intent result = shadowOf(quiz).getNextStartedActivity();
        QuizResultActivity screen = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
        // Q1, Q3 and Q4 were right and Q2 was wrong. Skipped is 0 because Q3 was answered later.
        // The stored rows are gone once the result is shown.
        assertEquals("Correct: 3", text(screen, R.id.tv_correct_result));
        assertEquals("Incorrect: 1", text(screen, R.id.tv_incorrect_result));
        assertEquals("Skipped: 0", text(screen, R.id.tv_skipped_result));
        assertEquals(0, rows().size());
        withAdThatFailsToShow(screen::onBackPressed);
        assertTrue(screen.isFinishing());
        // Back from the result screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeOutRecordsNothingIncorrectAndResultReviewShowsMarks() {
        SubCategoryActivity sets = openSets();
        tapRow(sets, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Set 1");
        QuizActivity quiz = startQuiz(sets, "Inactive");
        idleSeconds(20);
        assertEquals("00:40", text(quiz, R.id.tv_quiz_time));
        // 20 s earlier plus 41 s now is 61 s, past the 60-second timer, so Q1 times out and the
        // display stops at 00:00.
        idleSeconds(41);                               // Q1 runs out
        assertEquals("00:00", text(quiz, R.id.tv_quiz_time));
        StartQuiz q1 = rows().get(0);
        // A timeout stores "Nothing" as the choice and counts the question as incorrect.
        assertEquals("Nothing", q1.getStrUserSelectedOption());
        assertEquals("incorrect", q1.getStrAnswerStatus());
        clickInDialog(R.id.tv_time_over);
        assertEquals("The core of a transformer is laminated to reduce:", text(quiz, R.id.tv_quiz_question));
        // The time-over dialog button advances to Q2 and restarts the timer at 01:00.
        assertEquals("01:00", text(quiz, R.id.tv_quiz_time));

        click(quiz, OPTIONS[2]);                       // Q2: C, right
        click(quiz, R.id.layout_btn_next);
        click(quiz, OPTIONS[3]);                       // Q3: D, wrong (A is right)
        click(quiz, R.id.layout_btn_next);
        click(quiz, R.id.tv_skip_question);            // Q4 skipped, left skipped
        assertEquals("Skipped: 1", text(quiz, R.id.tv_skip_question_count));
        // Skipping the last question with nothing else pending opens the end dialog, and this
        // button goes to the result.
        clickInDialog(R.id.tv_view_quiz_result);

        QuizResultActivity screen = Robolectric.buildActivity(QuizResultActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        // Correct: Q2. Incorrect: Q1 (timeout) and Q3 (wrong). Skipped: Q4.
        assertEquals("Correct: 1", text(screen, R.id.tv_correct_result));
        assertEquals("Incorrect: 2", text(screen, R.id.tv_incorrect_result));
        assertEquals("Skipped: 1", text(screen, R.id.tv_skipped_result));
        RecyclerView review = laidOut(screen, R.id.rcy_quiz_result);
        List<String> got = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Looking up holders by adapter position works only because laidOut attached every
            // row.
            got.add(marks(review.findViewHolderForAdapterPosition(i).itemView, REVIEW));
        }
        // Expected markers per question. The timed-out Q1 shows the tick on B and crosses on the
        // other options. Q2 shows only the tick on C. Q3 shows the tick on A and a cross on the
        // chosen D. The skipped Q4 shows no markers.
        assertEquals(List.of("x+xx", "--+-", "+--x", "----"), got);
    }

    @Test
    public void leftQuizContinuesWithSavedTimeAndLeaveStartsAfreshWithPrefsTimer() {
        SubCategoryActivity sets = openSets();
        tapRow(sets, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Set 1");
        QuizActivity quiz = startQuiz(sets, "Inactive");
        click(quiz, OPTIONS[1]);
        click(quiz, R.id.layout_btn_next);
        idleSeconds(10);
        // Q1 is answered, then 10 s pass on Q2, leaving 00:50.
        assertEquals("00:50", text(quiz, R.id.tv_quiz_time));

        quiz.onBackPressed();
        // "No" in the leave dialog keeps the quiz running; "yes" on the second back press finishes
        // it.
        clickInDialog(R.id.tv_leave_quiz_app_no);
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        clickInDialog(R.id.tv_leave_quiz_app_yes);
        assertTrue(quiz.isFinishing());

        tapRow(sets, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Set 1");
        // Tapping Set 1 again while the quiz is unfinished shows a status dialog. Continue resumes
        // at Q2 with the saved 00:50 and status "Active".
        clickInDialog(R.id.btn_continue_quiz_status_allert);
        QuizActivity resumed = startQuiz(sets, "Active");
        assertEquals("The core of a transformer is laminated to reduce:", text(resumed, R.id.tv_quiz_question));
        assertEquals("00:50", text(resumed, R.id.tv_quiz_time));
        resumed.onBackPressed();
        clickInDialog(R.id.tv_leave_quiz_app_yes);

        RuntimeEnvironment.getApplication().getSharedPreferences("timerInformation", Context.MODE_PRIVATE).edit()
                .putString("timerMin", "00").putString("timerSec", "30").commit();
        tapRow(sets, R.id.rcy_sub_category, R.id.tv_subcategory_name, "Set 1");
        // Leaving instead starts afresh: status "Inactive", Q1, the 00:30 timer from preferences,
        // and all four rows set back to "active".
        clickInDialog(R.id.btn_leave_quiz_status_allert);
        QuizActivity fresh = startQuiz(sets, "Inactive");
        assertEquals("A transformer works on the principle of:", text(fresh, R.id.tv_quiz_question));
        assertEquals("00:30", text(fresh, R.id.tv_quiz_time));
        List<StartQuiz> rows = rows();
        assertEquals(4, rows.size());
        for (StartQuiz q : rows) {
            assertEquals("active", q.getStrAnswerStatus());
        }
    }
}
