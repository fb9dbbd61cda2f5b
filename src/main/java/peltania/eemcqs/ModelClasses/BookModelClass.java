package peltania.eemcqs.ModelClasses;

/**
 * One book as the server's FetchBooks.php sends it; Gson fills the fields by name. bookChap is
 * "yes" for a book read by chapters and "no" for a whole book; bookThumb and book are file names
 * under the server's thumbnail/ and books/ paths.
 */
public class BookModelClass {

    String bookId;
    String bookName;
    String bookType;
    String bookDesc;
    String bookAuther;
    String bookChap;
    String bookThumb;
    String book;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public String getBookAuther() {
        return bookAuther;
    }

    public String getBookChap() {
        return bookChap;
    }

    public String getBookThumb() {
        return bookThumb;
    }

    public String getBook() {
        return book;
    }
}
