/*
 * Robolectric tests for the category screen and the set screen it opens: the list order, search by
 * name, question counts per set, and what a set tap does. setUp clears the static category and
 * subcategory lists in Constents, which the screens fill, so rows from an earlier test cannot pile
 * up. The static rows helper forces a full layout and returns one text per attached row;
 * InterviewQaActivityTest uses it too. openTransformerSets taps the first category and builds
 * SubCategoryActivity from the intent that the tap started, so later tests act on a real set
 * screen.
 */
package peltania.eemcqs.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static peltania.eemcqs.AppTestSupport.withAdThatFailsToShow;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import peltania.eemcqs.Constents;
import peltania.eemcqs.R;

@RunWith(RobolectricTestRunner.class)
public class McqCategoryActivityTest {

    private McqCategoryActivity categories;

    @Before
    public void setUp() {
        Constents.adsCount = 0;
        // Without these clears, a second build would append to lists that were left filled by the
        // previous test.
        Constents.questionListByCategory.clear();
        Constents.subCategoryListForRcy.clear();
        categories = Robolectric.buildActivity(McqCategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the ad after setup drops any interstitial the activity stored while starting,
        // so taps in the tests run with none loaded.
        Constents.orignalInterstitialAd = null;
    }

    /** Lays the list out tall enough for every row; returns the text of view id in each row. */
    static List<String> rows(RecyclerView list, int id) {
        // A RecyclerView has no child views until it is measured and laid out. A 10000-pixel exact
        // height is tall enough for every row here to be attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows that fall below the laid-out height would be
        // missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private RecyclerView openTransformerSets() {
        RecyclerView list = categories.findViewById(R.id.rcy_category);
        // Called for layout only, so that child 0, the "Transformer" row, exists to be clicked.
        rows(list, R.id.tv_category_name);
        withAdThatFailsToShow(list.getChildAt(0)::performClick);
        Intent intent = shadowOf(categories).getNextStartedActivity();
        SubCategoryActivity sets = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        // The toolbar title carries the category name passed in the intent.
        assertEquals("Transformer", ((TextView) sets.findViewById(R.id.tv_toolbar_subcate)).getText().toString());
        return sets.findViewById(R.id.rcy_sub_category);
    }

    @Test
    public void tenCategoriesAndSearchByName() {
        RecyclerView list = categories.findViewById(R.id.rcy_category);
        assertEquals(Arrays.asList("Transformer", "Generator", "Induction Motor", "DC Motor",
                "Synchronous Motor", "Transmission and Distribution", "Power Electronics",
                "High Voltage", "Power Generation", "Basic Electrical Engineering"),
                rows(list, R.id.tv_category_name));
        EditText search = categories.findViewById(R.id.ed_search_category);
        // The upper-case query matches the three names that contain "Motor", so matching ignores
        // case.
        search.setText("MOTOR");
        categories.findViewById(R.id.tv_search).performClick();
        assertEquals(Arrays.asList("Induction Motor", "DC Motor", "Synchronous Motor"),
                rows(list, R.id.tv_category_name));
        // An empty query is refused by setting the error text "Empty" on the field instead of
        // filtering the list.
        search.setText("");
        categories.findViewById(R.id.tv_search).performClick();
        assertEquals("Empty", search.getError().toString());
        withAdThatFailsToShow(categories::onBackPressed);
        assertTrue(categories.isFinishing());
    }

    @Test
    public void categoryTapOpensItsSetsWithQuestionCounts() {
        RecyclerView sets = openTransformerSets();
        assertEquals(Arrays.asList("Set 1", "Set 2", "Set 3"), rows(sets, R.id.tv_subcategory_name));
        // Each set shows its question count; Set 3 has 0, which the next test relies on.
        assertEquals(Arrays.asList("4", "3", "0"), rows(sets, R.id.tv_total_question));
        // The RecyclerView's context is the SubCategoryActivity that inflated it.
        SubCategoryActivity screen = (SubCategoryActivity) sets.getContext();
        withAdThatFailsToShow(screen::onBackPressed);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setWithoutQuestionsToastsAndSetWithQuestionsStartsNewQuiz() {
        RecyclerView sets = openTransformerSets();
        rows(sets, R.id.tv_subcategory_name);
        // Row 2 is Set 3 with no questions. It is not wrapped in the ad helper because no screen
        // is expected to start.
        sets.getChildAt(2).performClick();
        assertEquals("Quiz not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((SubCategoryActivity) sets.getContext()).getNextStartedActivity());
        // Set 2 has questions, so its tap starts QuizActivity with status "Inactive" plus the
        // category and set names as extras.
        withAdThatFailsToShow(sets.getChildAt(1)::performClick);
        Intent quiz = shadowOf((SubCategoryActivity) sets.getContext()).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Inactive", quiz.getStringExtra("status"));
        assertEquals("Transformer", quiz.getStringExtra("category"));
        assertEquals("Set 2", quiz.getStringExtra("subCategory"));
    }
}
