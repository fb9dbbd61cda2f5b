/*
 * Mutable holder for a chapter record: an int chapId plus three Strings, chapName, chapBook and
 * chapBookId. Every field has a getter and setter, and no value is checked, so nulls pass through
 * unchanged.
 */
package peltania.eemcqs.ModelClasses;

public class BookByChapterModelClass {

    int chapId;
    String chapName;
    String chapBook;
    String chapBookId;

    public BookByChapterModelClass(int chapId, String chapName, String chapBook ,String chapBookId) {
        this.chapId = chapId;
        this.chapName = chapName;
        this.chapBook = chapBook;
        this.chapBookId = chapBookId;
    }

    public int getChapId() {
        return chapId;
    }

    public void setChapId(int chapId) {
        this.chapId = chapId;
    }

    public String getChapName() {
        return chapName;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public String getChapBook() {
        return chapBook;
    }

    public void setChapBook(String chapBook) {
        this.chapBook = chapBook;
    }

    public String getChapBookId() {
        return chapBookId;
    }

    public void setChapBookId(String chapBookId) {
        this.chapBookId = chapBookId;
    }
}
