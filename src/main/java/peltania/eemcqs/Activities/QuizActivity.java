/*
 * Runs one quiz set over StartQuiz rows kept in Room. A new start inserts one row per question
 * from Constents.questionListBySubcategory, while a continued start reloads the rows and reopens
 * at currentQuestionPostion. Every question is drawn through showQuestion: it rebuilds the number
 * chips, then methodFetchQuestion fills the views and starts a per-question CountDownTimer.
 * Answer, skip, next and time-out each stop or clear that timer, write the row, reload quizList
 * and choose the next "active" index. The static fields share the screen, DAO, list and timer, so
 * onCreate must set quizActivity and quizDao before any static method runs.
 */
package peltania.eemcqs.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import peltania.eemcqs.Adapters.AdapterQuestionNo;
import peltania.eemcqs.Constents;
import peltania.eemcqs.ModelClasses.QuestionModelClass;
import peltania.eemcqs.ModelClasses.StartQuiz;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.QuizDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the quiz of one set. Its questions live as StartQuiz rows in Room, so a quiz left by back
 * goes on later where it stood. Each question has its own countdown; the question-number chips
 * (AdapterQuestionNo) reach this screen through the static members.
 */
public class QuizActivity extends AppCompatActivity {

    /**
     * Position of the question on screen; kept across screens so a continued quiz opens there.
     */
    public static int currentQuestionPostion = 0;

    /**
     * The live screen that the static methods draw on; assigned in onCreate before any of them can
     * run.
     */
    @SuppressLint("StaticFieldLeak")
    static QuizActivity quizActivity;
    /**
     * Built in onCreate; stopTimer writes through it, so it must exist before any countdown
     * starts.
     */
    static QuizDao quizDao;
    /**
     * Rows of this set in DAO order. refreshList replaces the whole list after writes, so its
     * indices match the chips and currentQuestionPostion.
     */
    static List<StartQuiz> quizList = new ArrayList<>();
    /**
     * Null whenever no countdown runs; stopTimer and timeOver set it back to null, so a countdown
     * is saved or cleared at most once.
     */
    static CountDownTimer countDownTimer;
    /**
     * The row whose countdown runs, and what is left of it.
     */
    static int timerQuizId;
    /**
     * Milliseconds, updated on each tick; stopTimer rounds it up to whole seconds when saving.
     */
    static long timeLeft;

    String strCategory, strSubCategory;
    TextView tvQuestion, tvTime, tvSkip, tvSkipCount, btnNext;
    RecyclerView rcyQuestionNo;
    /**
     * Index i in these three arrays is option LETTERS[i], so the four views of one option share an
     * index.
     */
    CardView[] cardOptions;
    TextView[] tvOptions;
    ImageView[] imgOptions;
    /**
     * Compared with the stored correct option and the user's pick, so rows must hold these exact
     * upper-case letters.
     */
    static final String[] LETTERS = {"A", "B", "C", "D"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getSupportActionBar().hide();
        // Set first, because every static method below reaches the views through this field.
        quizActivity = this;

        AdView adView = findViewById(R.id.quiz_banner_adView);
        adView.loadAd(new AdRequest.Builder().build());

        tvQuestion = findViewById(R.id.tv_quiz_question);
        tvTime = findViewById(R.id.tv_quiz_time);
        tvSkip = findViewById(R.id.tv_skip_question);
        tvSkipCount = findViewById(R.id.tv_skip_question_count);
        btnNext = findViewById(R.id.layout_btn_next);
        rcyQuestionNo = findViewById(R.id.rcy_questionNo);
        cardOptions = new CardView[]{findViewById(R.id.cardView_optionA), findViewById(R.id.cardView_optionB),
                findViewById(R.id.cardView_optionC), findViewById(R.id.cardView_optionD)};
        tvOptions = new TextView[]{findViewById(R.id.tv_optionA_quiz), findViewById(R.id.tv_optionB_quiz),
                findViewById(R.id.tv_optionC_quiz), findViewById(R.id.tv_optionD_quiz)};
        imgOptions = new ImageView[]{findViewById(R.id.img_btn_optionA_quiz), findViewById(R.id.img_btn_optionB_quiz),
                findViewById(R.id.img_btn_optionC_quiz), findViewById(R.id.img_btn_optionD_quiz)};

        strCategory = getIntent().getStringExtra("category");
        strSubCategory = getIntent().getStringExtra("subCategory");
        // allowMainThreadQueries makes each DAO call run synchronously on the UI thread, so
        // refreshList sees a write right after it returns.
        quizDao = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "db_quiz_app")
                .allowMainThreadQueries().build().quizDao();

        int position;
        // Only the exact status "Inactive" starts afresh; any other value, or a missing extra,
        // continues from the saved position.
        if ("Inactive".equals(getIntent().getStringExtra("status"))) {
            // A new quiz: one row per question, each with the time set in TimerSetActivity.
            SharedPreferences timer = getSharedPreferences("timerInformation", MODE_PRIVATE);
            String min = timer.getString("timerMin", "");
            String sec = timer.getString("timerSec", "");
            // The one-minute default applies only when neither part was saved.
            if (min.equals("") && sec.equals("")) {
                min = "01";
                sec = "00";
            }
            for (QuestionModelClass q : Constents.questionListBySubcategory) {
                // Each row starts with quizId 0 so Room assigns a new key, the pick "Nothing",
                // status "active" and the full time.
                quizDao.insertQuizQuestion(new StartQuiz(0, strCategory, strSubCategory, q.getStrQuestion(),
                        q.getStrOptionA(), q.getStrOptionB(), q.getStrOptionC(), q.getStrOptionD(),
                        q.getStrCorrectOption(), "Nothing", "active", min, sec));
            }
            position = 0;
        } else {
            position = currentQuestionPostion;
        }
        refreshList();
        // The saved position may lie past the list or on a row already answered or skipped. In
        // that case the search restarts from the top: nextActive(-1) checks index 0 first, so with
        // 5 rows and position 7 it returns 0 if row 0 is still active.
        if (position >= quizList.size() || !quizList.get(position).getStrAnswerStatus().equals("active")) {
            position = nextActive(-1);
        }

        for (int i = 0; i < 4; i++) {
            // Copied per pass so each lambda keeps its own letter.
            String letter = LETTERS[i];
            cardOptions[i].setOnClickListener(view -> answer(letter));
        }
        btnNext.setOnClickListener(view -> moveOn());
        // Skip changes only an "active" row; on an answered or already skipped row it just moves
        // on, so no status is overwritten.
        tvSkip.setOnClickListener(view -> {
            StartQuiz q = quizList.get(currentQuestionPostion);
            if (q.getStrAnswerStatus().equals("active")) {
                // The countdown is stopped before the status changes, so the time left is saved
                // for when the skipped question comes back.
                stopTimer();
                quizDao.skipQuestion(q.getQuizId(), "skip");
            }
            moveOn();
        });

        // -1 means no row is still active, for example a continued quiz whose rows are all
        // answered or skipped.
        if (position == -1) {
            endQuiz();
        } else {
            showQuestion(position);
        }
    }

    /**
     * Cancels the running countdown and saves its remaining time to its row, rounded up: 61500 ms
     * gives (61500 + 999) / 1000 = 62 s, stored as "01" and "02". It does nothing when no timer
     * runs, so calling it twice is harmless.
     */
    public static void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // Rounds up like showTime, so the saved time equals the time last shown.
            long seconds = (timeLeft + 999) / 1000;
            quizDao.timeForQuestion(timerQuizId, String.format("%02d", seconds / 60), String.format("%02d", seconds % 60));
        }
    }

    /**
     * Redraws the chips 1..total with the one at position marked as current.
     */
    public static void currentQuestion(int total, int position, List<StartQuiz> quizList) {
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= total; i++) {
            numbers.add(String.valueOf(i));
        }
        // The layout manager and adapter are rebuilt on every call, so the chips always reflect
        // the position and list passed in.
        quizActivity.rcyQuestionNo.setLayoutManager(new LinearLayoutManager(quizActivity, RecyclerView.HORIZONTAL, false));
        quizActivity.rcyQuestionNo.setAdapter(new AdapterQuestionNo(numbers, quizActivity, position, quizList));
    }

    /**
     * Shows the question at position. One still to be answered ("active" or "skip") gets its
     * countdown from its saved time; an answered one shows its marks and the time it had left.
     */
    public static void methodFetchQuestion(int position, List<StartQuiz> quizList) {
        // Captured so the timer callbacks keep drawing on this screen.
        QuizActivity screen = quizActivity;
        StartQuiz q = quizList.get(position);
        // Set before anything else, so answer, skip and timeOver act on this row.
        currentQuestionPostion = position;
        screen.tvQuestion.setText(q.getStrQuizQuistion());
        screen.tvOptions[0].setText(q.getStrQuizOptionA());
        screen.tvOptions[1].setText(q.getStrQuizOptionB());
        screen.tvOptions[2].setText(q.getStrQuizOptionC());
        screen.tvOptions[3].setText(q.getStrQuizOptionD());
        screen.showSkipCount();

        // The saved minutes and seconds give the start time; "01" and "30" give 90 s, shown as
        // 01:30.
        long seconds = Integer.parseInt(q.getStrMinPerQues()) * 60L + Integer.parseInt(q.getStrSecPerQues());
        screen.showTime(seconds * 1000);
        // A new timer starts without cancelling an old one, so callers stop any running timer
        // first, as answer and moveOn do.
        boolean open = q.getStrAnswerStatus().equals("active") || q.getStrAnswerStatus().equals("skip");
        screen.showMarks(open ? null : q);
        if (open) {
            timerQuizId = q.getQuizId();
            timeLeft = seconds * 1000;
            // Ticks once a second from the saved time left.
            countDownTimer = new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeLeft = millisUntilFinished;
                    screen.showTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // timeOver saves 00:00 itself and clears countDownTimer, so a later stopTimer
                    // writes nothing more.
                    timeLeft = 0;
                    screen.showTime(0);
                    screen.timeOver();
                }
            }.start();
        }
    }

    /**
     * The chips and the question views are drawn from the same quizList, so both show the same
     * state.
     */
    private void showQuestion(int position) {
        currentQuestion(quizList.size(), position, quizList);
        methodFetchQuestion(position, quizList);
    }

    /**
     * Counts "skip" rows in quizList as last loaded, so callers refresh the list first when a skip
     * has just been written.
     */
    private void showSkipCount() {
        int skipped = 0;
        for (StartQuiz row : quizList) {
            if (row.getStrAnswerStatus().equals("skip")) {
                skipped++;
            }
        }
        tvSkipCount.setText("Skipped: " + skipped);
    }

    private void showTime(long millis) {
        // Rounds up so any part of a second still shows: 59001 ms gives 60 s, shown as 01:00, and
        // only exactly 0 shows 00:00.
        long seconds = (millis + 999) / 1000;
        tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Hides every marker, then for an answered question ticks the correct option and crosses a
     * wrong pick. Options take taps only while the question is open.
     */
    private void showMarks(StartQuiz answered) {
        // All markers are hidden first, so the marks of the previous question do not remain.
        for (int i = 0; i < 4; i++) {
            imgOptions[i].setVisibility(View.GONE);
            cardOptions[i].setEnabled(answered == null);
            // The correct option is checked first, so a right pick shows only a tick. The pick
            // "Nothing" matches no letter, so a timed-out question shows just the tick.
            if (answered != null && LETTERS[i].equals(answered.getStrQuizCorrectOption())) {
                imgOptions[i].setImageResource(R.drawable.ic_tick);
                imgOptions[i].setVisibility(View.VISIBLE);
            } else if (answered != null && LETTERS[i].equals(answered.getStrUserSelectedOption())) {
                imgOptions[i].setImageResource(R.drawable.ic_close);
                imgOptions[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Records the tapped letter as "correct" or "incorrect", then reloads and redraws the same
     * question with its marks; the screen stays there until next or skip.
     */
    private void answer(String letter) {
        StartQuiz q = quizList.get(currentQuestionPostion);
        // Ignores taps on a row that already has an answer.
        if (!q.getStrAnswerStatus().equals("active") && !q.getStrAnswerStatus().equals("skip")) {
            return;
        }
        // Stopping first saves the time left to the row before the answer is written.
        stopTimer();
        quizDao.userSelectedOption(q.getQuizId(), letter, letter.equals(q.getStrQuizCorrectOption()) ? "correct" : "incorrect");
        refreshList();
        currentQuestion(quizList.size(), currentQuestionPostion, quizList);
        methodFetchQuestion(currentQuestionPostion, quizList);
    }

    /**
     * At 00:00 the question counts as unanswered and wrong, and the dialog's button moves on.
     */
    private void timeOver() {
        // The countdown has already finished, so only the reference is cleared; stopTimer would
        // otherwise write the time again.
        countDownTimer = null;
        StartQuiz q = quizList.get(currentQuestionPostion);
        quizDao.timeForQuestion(q.getQuizId(), "00", "00");
        // quizList is not reloaded here; moveOn reloads it before choosing the next question.
        quizDao.userSelectedOption(q.getQuizId(), "Nothing", "incorrect");
        // The dialog cannot be dismissed by back or an outside tap, so its button is the only way
        // on.
        Dialog dialog = dialog(R.layout.layout_allert_time_over);
        dialog.findViewById(R.id.tv_time_over).setOnClickListener(view -> {
            dialog.cancel();
            moveOn();
        });
    }

    /**
     * Goes to the next "active" question after the current one, wrapping round; with none left the
     * quiz ends.
     */
    private void moveOn() {
        // Reloads so the statuses written by answer, skip or timeOver are seen before searching.
        stopTimer();
        refreshList();
        showSkipCount();
        // The search wraps round: with 5 rows at position 3 it checks indices 4, 0, 1, 2, then 3
        // last.
        int next = nextActive(currentQuestionPostion);
        if (next == -1) {
            endQuiz();
        } else {
            showQuestion(next);
        }
    }

    /**
     * Returns the first "active" index after `after`, checking every row once in circular order,
     * or -1 when none is active or the list is empty. With after = -1 the order is 0 to n-1.
     */
    private int nextActive(int after) {
        for (int i = 1; i <= quizList.size(); i++) {
            int index = (after + i) % quizList.size();
            if (quizList.get(index).getStrAnswerStatus().equals("active")) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Skipped questions may be answered now: they turn "active" again. Otherwise the result opens.
     */
    private void endQuiz() {
        // Counts skipped rows of this set in the database, not in quizList.
        if (quizDao.getSkippedQuestions("skip", strCategory, strSubCategory).size() > 0) {
            Dialog dialog = dialog(R.layout.layout_allert_end_quiz);
            dialog.findViewById(R.id.tv_view_quiz_skipped).setOnClickListener(view -> {
                dialog.cancel();
                quizDao.activeToSkipQuestion("active", "skip", strCategory, strSubCategory);
                refreshList();
                // Right after the reload, the search starts from index 0.
                showQuestion(nextActive(-1));
            });
            dialog.findViewById(R.id.tv_view_quiz_result).setOnClickListener(view -> {
                dialog.cancel();
                showResult();
            });
        } else {
            showResult();
        }
    }

    /**
     * The extra key here is "subcategory", spelled differently from the "subCategory" that
     * onCreate reads.
     */
    private void showResult() {
        startActivity(new Intent(this, QuizResultActivity.class)
                .putExtra("category", strCategory)
                .putExtra("subcategory", strSubCategory));
        // Finishing means back from the result screen does not return to the quiz.
        finish();
    }

    /**
     * The whole list is replaced, so any reference kept to the old list still holds old statuses.
     */
    private void refreshList() {
        quizList = quizDao.getQuizQuestions(strCategory, strSubCategory);
    }

    /**
     * Shows the dialog at once. It cannot be dismissed by back or an outside tap, so each caller's
     * buttons are the only way out. Full width with a transparent window background lets the
     * layout's own shape show.
     */
    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }

    /**
     * Back asks first; leaving keeps the rows and the time left, so the set offers to continue.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = dialog(R.layout.layout_allert_leave_quiz);
        dialog.findViewById(R.id.tv_leave_quiz_app_no).setOnClickListener(view -> dialog.cancel());
        dialog.findViewById(R.id.tv_leave_quiz_app_yes).setOnClickListener(view -> {
            dialog.cancel();
            // The time left is saved before finishing, so a continued quiz resumes the countdown
            // from there.
            stopTimer();
            finish();
        });
    }
}
