/*
 * Robolectric tests of the book screens, run against a local book server started from
 * AppTestSupport's BOOK_DATA. They cover the online list, chapter lists, PDF reading and
 * downloading, the offline downloaded list, and MainActivity's books tile. Each test opens
 * activities with open, follows the intents they start with started, and waits with waitFor for
 * results to reach the views. Downloads are checked through a fresh QuizDao on the app's database
 * and through files in the app's files folder, compared byte for byte with the served files.
 * tearDown stops the server and waits for AsyncTask's serial executor.
 */
package peltania.eemcqs.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static peltania.eemcqs.AppTestSupport.BOOK_DATA;
import static peltania.eemcqs.AppTestSupport.startBookServer;
import static peltania.eemcqs.AppTestSupport.stopBookServer;
import static peltania.eemcqs.AppTestSupport.waitFor;
import static peltania.eemcqs.AppTestSupport.withAdThatFailsToShow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import peltania.eemcqs.Constents;
import peltania.eemcqs.MainActivity;
import peltania.eemcqs.R;
import peltania.eemcqs.RoomDatabase.AppDatabase;
import peltania.eemcqs.RoomDatabase.DownloadModelClass;
import peltania.eemcqs.RoomDatabase.QuizDao;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    /**
     * Name of the second chapter of the chapter book, used by the chapter search and the stored
     * downloads.
     */
    private static final String CH2 = "Chapter 2: Thevenin and Norton Equivalents";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        startBookServer(BOOK_DATA);
        // With no interstitial loaded, clicks navigate straight away, and the ad counter starts
        // from zero.
        Constents.orignalInterstitialAd = null;
        Constents.adsCount = 0;
        // Starts as offline until a finished connectivity check says otherwise.
        Constents.internetAvailable = false;
    }

    @After
    public void tearDown() throws Exception {
        stopBookServer();
        // Ends MainActivity's endless check: the looper reset drops the result of the one in flight.
        CountDownLatch idle = new CountDownLatch(1);
        // The serial executor runs one task at a time, so this task runs only after any check
        // already queued; the test fails if that takes over 10 s.
        AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void onlineListShowsServerBooksKeepsThemOverDownServerSearchesAndReportsEmpty() throws Exception {
        BooksActivity books = open(BooksActivity.class, null);
        RecyclerView rv = rows(books, R.id.rcy_books, 3);
        List<String> tsv = Files.readAllLines(BOOK_DATA.resolve("books.tsv"));
        for (int i = 0; i < 3; i++) {
            String[] c = tsv.get(i + 1).split("\t");
            View row = row(rv, i);
            assertEquals(List.of(c[1], c[2], c[3], c[4]), List.of(text(row, R.id.tv_name_book_rcy),
                    text(row, R.id.tv_type_book_rcy), text(row, R.id.tv_description_book_rcy),
                    text(row, R.id.tv_auther_book_rcy)));
        }
        // With the server stopped, a refresh reports an error but the rows already shown stay.
        stopBookServer();
        assertEquals("Communication server error", toastAfter(() -> refresh(books, R.id.refresh_books)));
        withAdThatFailsToShow(row(rv, 0)::performClick); // the rows left on screen still open their books
        started(books, PdfReaderActivity.class);
        // An empty query is rejected with an error on the field instead of a search.
        search(books, R.id.ed_search_book, "");
        assertEquals("Empty", String.valueOf(((EditText) books.findViewById(R.id.ed_search_book)).getError()));
        // Search ignores case: "CIRCUIT" finds the one matching book.
        search(books, R.id.ed_search_book, "CIRCUIT");
        assertEquals("Circuit Theory Workbook", text(row(rows(books, R.id.rcy_books, 1), 0), R.id.tv_name_book_rcy));
        search(books, R.id.ed_search_book, "S"); // the whole list again, any case
        assertEquals("Power Systems Primer", text(row(rows(books, R.id.rcy_books, 2), 1), R.id.tv_name_book_rcy));

        // A books.tsv with only its header gives an empty list, so the not-found text shows and
        // the list hides.
        Path empty = tmp.newFolder().toPath();
        Files.writeString(empty.resolve("books.tsv"), tsv.get(0) + "\n");
        startBookServer(empty);
        refresh(books, R.id.refresh_books);
        TextView notFound = books.findViewById(R.id.tv_not_found);
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals("Not found!", notFound.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());

        Files.write(empty.resolve("books.tsv"), new byte[]{(byte) 0xff}); // the server answers 500
        assertEquals("Communication server error", toastAfter(() -> refresh(books, R.id.refresh_books)));
        // Back still finishes the screen when the ad fails to show.
        withAdThatFailsToShow(books::onBackPressed);
        assertTrue(books.isFinishing());
    }

    @Test
    public void chapterBookOpensItsSearchableChapterList() throws Exception {
        BooksByChapterActivity chapters = openChapters();
        RecyclerView rv = rows(chapters, R.id.rcy_books_by_chap, 2);
        assertEquals("Chapter 1: Ohm's Law and Kirchhoff's Laws", text(row(rv, 0), R.id.tv_name_book_chap_rcy));
        assertEquals(CH2, text(row(rv, 1), R.id.tv_name_book_chap_rcy));
        search(chapters, R.id.ed_search_book_chap, "norton");
        View only = row(rows(chapters, R.id.rcy_books_by_chap, 1), 0);
        assertEquals(CH2, text(only, R.id.tv_name_book_chap_rcy));
        assertEquals("1", text(only, R.id.tv_chap_no_chap_rcy));

        Path bad = tmp.newFolder().toPath();
        Files.write(bad.resolve("chapters.tsv"), new byte[]{(byte) 0xff}); // the server answers 500
        startBookServer(bad);
        assertEquals("Communication server error", toastAfter(() -> refresh(chapters, R.id.refresh_chapter)));
        withAdThatFailsToShow(chapters::onBackPressed);
        assertTrue(chapters.isFinishing());
    }

    @Test
    public void bookAndChapterAreReadOnlineAndDownloadedOnce() throws Exception {
        BooksActivity books = open(BooksActivity.class, null);
        // The first row starts PdfReaderActivity; its intent is reused with the book URL pointed
        // at a file the server lacks.
        row(rows(books, R.id.rcy_books, 3), 0).performClick();
        Intent gone = new Intent(shadowOf(books).peekNextStartedActivity()).putExtra("book", Constents.serverUrl + "books/gone.pdf");
        PdfReaderActivity failed = open(PdfReaderActivity.class, gone);
        waitFor(() -> !failed.progressDialog.isShowing()); // the server answers 404
        // A download tapped after a failed load only toasts, and no row is stored.
        assertEquals("Download Failed", toastAfter(failed.findViewById(R.id.btn_book_download)::performClick));
        assertEquals(0, dao().allDownloadedBooks().size());

        PdfReaderActivity reader = loaded(books, "electrical_machines_basics.pdf", 3);
        View download = reader.findViewById(R.id.btn_book_download);
        assertEquals("Download Successfully", toastAfter(download::performClick));
        // A second tap on the same book is refused, and the stored count stays 1.
        assertEquals("Already Downloaded", toastAfter(download::performClick));
        assertEquals(1, dao().allDownloadedBooks().size());
        // A whole book is stored under its name plus ".pdf", with the text "null" as its chapter
        // name.
        assertStored(0, "Electrical Machines Basics.pdf", "electrical_machines_basics.pdf", "machines.png", "null");
        withAdThatFailsToShow(reader::onBackPressed);
        assertTrue(reader.isFinishing());

        BooksByChapterActivity chapters = openChapters();
        // Row 0 of the chapter list is chapter 1.
        withAdThatFailsToShow(row(rows(chapters, R.id.rcy_books_by_chap, 2), 0)::performClick);
        download = loaded(chapters, "circuit_theory_ch1.pdf", 2).findViewById(R.id.btn_book_download);
        assertEquals("Download Successfully", toastAfter(download::performClick));
        // A chapter is stored under the book name plus "1.pdf" and keeps its chapter name.
        assertStored(1, "Circuit Theory Workbook1.pdf", "circuit_theory_ch1.pdf", "circuits.png",
                "Chapter 1: Ohm's Law and Kirchhoff's Laws");

        // A book already downloaded opens ReadBookActivity instead of the online reader, with
        // Constents.bookPath set to the stored file name.
        books = open(BooksActivity.class, null);
        row(rows(books, R.id.rcy_books, 3), 0).performClick();
        started(books, ReadBookActivity.class);
        assertEquals("Electrical Machines Basics.pdf", Constents.bookPath);
    }

    @Test
    public void downloadedListSearchesReadsOfflineAndDeletesOnlyOnConfirm() throws Exception {
        // With an empty database the not-found text shows.
        DownloadedActivity none = open(DownloadedActivity.class, null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_not_found).getVisibility());
        // Rows and files are written directly, then the server stops, so everything below is read
        // locally.
        store("Electrical Machines Basics", "no", "null", "electrical_machines_basics.pdf");
        store("Circuit Theory Workbook", "yes", CH2, "circuit_theory_ch2.pdf");
        stopBookServer();

        DownloadedActivity list = open(DownloadedActivity.class, null);
        RecyclerView rv = rows(list, R.id.rcy_downloaded_books, 2);
        assertEquals("Electrical Machines Basics", text(row(rv, 0), R.id.tv_book_name_rcy_downloaded));
        // A whole book shows an empty chapter text, while a chapter row shows "Chap: (name)".
        assertEquals("", text(row(rv, 0), R.id.tv_chap_name_rcy_downloaded));
        assertEquals("Chap: (" + CH2 + ")", text(row(rv, 1), R.id.tv_chap_name_rcy_downloaded));
        search(list, R.id.ed_search_downloaded_book, "circuit");
        View row = row(rows(list, R.id.rcy_downloaded_books, 1), 0);
        assertEquals("Circuit Theory Workbook", text(row, R.id.tv_book_name_rcy_downloaded));

        withAdThatFailsToShow(row.findViewById(R.id.tv_read_book)::performClick);
        ReadBookActivity reader = open(ReadBookActivity.class, started(list, ReadBookActivity.class));
        PDFView pdf = reader.findViewById(R.id.pdfView_read_book);
        // The reader loads the stored copy, which matches the served bytes and page count.
        waitFor(() -> pdf.getDocumentBytes() != null);
        assertArrayEquals(served("books/circuit_theory_ch2.pdf"), pdf.getDocumentBytes());
        assertEquals(3, pdf.getPageCount());
        withAdThatFailsToShow(reader::onBackPressed);
        assertTrue(reader.isFinishing());

        // The stored file is named after the book plus ".pdf".
        String file = "Circuit Theory Workbook.pdf";
        row.findViewById(R.id.btn_delete_book).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_delete).performClick();
        // Cancel keeps both the row and the file; the adapter holds 1 because the list is still
        // filtered.
        assertEquals(2, dao().allDownloadedBooks().size());
        assertTrue(ctx.getFileStreamPath(file).exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        row.findViewById(R.id.btn_delete_book).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done_delete).performClick();
        rows(list, R.id.rcy_downloaded_books, 0);
        // Confirm removes the file and only that row, leaving the whole book.
        assertFalse(ctx.getFileStreamPath(file).exists());
        assertEquals(1, dao().allDownloadedBooks().size());
        assertEquals("no", dao().allDownloadedBooks().get(0).getBookChap());
        search(list, R.id.ed_search_downloaded_book, "machines"); // a whole book in the chapter's row
        assertEquals("", text(row(rows(list, R.id.rcy_downloaded_books, 1), 0), R.id.tv_chap_name_rcy_downloaded));
    }

    @Test
    public void booksTileOpensOnlineListOnlyWhileServerAnswers() {
        stopBookServer();
        Constents.internetAvailable = true; // stale: only a finished check can clear it
        MainActivity main = open(MainActivity.class, null);
        // Waits until the check has cleared the flag and an ad has loaded. The ad is then dropped
        // so the tile's click navigates directly.
        waitFor(() -> !Constents.internetAvailable && Constents.orignalInterstitialAd != null);
        Constents.orignalInterstitialAd = null;
        View tile = main.findViewById(R.id.layout_books);
        tile.performClick();
        // With no server answering, the tile opens the downloaded list.
        started(main, DownloadedActivity.class);

        startBookServer(BOOK_DATA);
        // Once the server answers and the check sets the flag, the tile opens the online list.
        waitFor(() -> Constents.internetAvailable);
        tile.performClick();
        started(main, BooksActivity.class);

        stopBookServer();
        waitFor(() -> !Constents.internetAvailable);
        tile.performClick();
        started(main, DownloadedActivity.class);
    }

    /**
     * Row 1 of the online list is the chapter book with server id "2"; the chapter screen is
     * opened from the intent it starts.
     */
    private BooksByChapterActivity openChapters() {
        BooksActivity books = open(BooksActivity.class, null);
        row(rows(books, R.id.rcy_books, 3), 1).performClick();
        assertEquals("2", Constents.bookId);
        return open(BooksByChapterActivity.class, started(books, BooksByChapterActivity.class));
    }

    /**
     * Checks that the reader gets the server URL of books/file, then waits for the document and
     * compares its bytes and page count.
     */
    private PdfReaderActivity loaded(Activity from, String file, int pages) throws Exception {
        Intent intent = started(from, PdfReaderActivity.class);
        assertEquals(Constents.serverUrl + "books/" + file, intent.getStringExtra("book"));
        PdfReaderActivity reader = open(PdfReaderActivity.class, intent);
        PDFView pdf = reader.findViewById(R.id.pdfView);
        waitFor(() -> pdf.getDocumentBytes() != null);
        assertArrayEquals(served("books/" + file), pdf.getDocumentBytes());
        assertEquals(pages, pdf.getPageCount());
        return reader;
    }

    /**
     * Checks stored row i: its file name, the file's bytes, the thumbnail blob and the chapter
     * name.
     */
    private void assertStored(int i, String name, String file, String thumb, String chapName) throws Exception {
        DownloadModelClass row = dao().allDownloadedBooks().get(i);
        assertEquals(name, row.getBookUri());
        assertArrayEquals(served("books/" + file), Files.readAllBytes(ctx.getFileStreamPath(name).toPath()));
        assertArrayEquals(served("thumbnail/" + thumb), row.getBookThumb());
        assertEquals(chapName, row.getChapName());
    }

    /** A download as PdfReaderActivity leaves it. */
    private void store(String name, String chap, String chapName, String file) throws Exception {
        // Only the name, chapter flag, chapter name and file change between calls. The thumbnail
        // is always circuits.png, and the stored name plus ".pdf" matches the file written below.
        dao().downloadBook(new DownloadModelClass(0, name, "t", "d", "a", chap, "2", chapName, "2",
                name + ".pdf", served("thumbnail/circuits.png")));
        try (FileOutputStream out = ctx.openFileOutput(name + ".pdf", Context.MODE_PRIVATE)) {
            out.write(served("books/" + file));
        }
    }

    private QuizDao dao() {
        // Each call builds a new Room instance on the app's database name, so it sees what the
        // activities wrote.
        return Room.databaseBuilder(ctx, AppDatabase.class, "db_quiz_app").allowMainThreadQueries().build().quizDao();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the intent, so successive calls check the started
        // activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView rows(Activity activity, int id, int n) {
        RecyclerView rv = activity.findViewById(id);
        // For n > 0 it waits until the adapter holds n items and the first row is laid out; for n
        // = 0 it waits until no rows remain.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n
                && (n == 0 ? rv.getChildCount() == 0 : rv.findViewHolderForAdapterPosition(0) != null));
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // Scrolls first so row i is bound before it is looked up.
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void search(Activity activity, int field, String query) {
        ((EditText) activity.findViewById(field)).setText(query);
        // The search runs on the search button, not on the text change.
        activity.findViewById(R.id.tv_search).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toastAfter(Runnable action) {
        // The count taken before the action means only a new toast satisfies the wait; the latest
        // toast's text is returned.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a pull-down ends in. */
    private static void refresh(Activity activity, int layout) {
        try {
            // The refresh listener is read from SwipeRefreshLayout's private mListener field and
            // called directly, as a finished pull would call it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(layout))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] served(String path) throws Exception {
        // Expected bytes come from BOOK_DATA, the folder the default server serves.
        return Files.readAllBytes(BOOK_DATA.resolve(path));
    }
}
