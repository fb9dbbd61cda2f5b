/*
 * Room entity for one locally saved book or chapter. Each public field and the thumbnail byte
 * array becomes a column of the downloadmodelclass table that QuizDao queries by name. Rows go in
 * through downloadBook, are looked up by bookId, chapId or bookServerId, and are removed by
 * deletBook.
 */
package peltania.eemcqs.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DownloadModelClass {

    /**
     * Because of autoGenerate, an entity built with bookId 0 gets a fresh id from SQLite on
     * insert. For example, the first inserted row gets 1 and the next gets 2.
     */
    @PrimaryKey(autoGenerate = true)
    public int bookId;

    public String bookName;
    public String bookType;
    public String bookDesc;
    public String bookAuther;
    public String bookChap;
    /**
     * The chapter-level lookups, fetchChapterById and is_exist_byChap, match on this column.
     */
    public String chapId;
    public String chapName;
    /**
     * is_exist matches on this column, so it tells whether a row for a given server book id is
     * already stored locally.
     */
    public String bookServerId;
    public String bookUri;

    /**
     * Stored as raw bytes in a BLOB column. The field is private, so Room reads it through
     * getBookThumb.
     */
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    private byte[] bookThumb;

    /**
     * The parameter names match the field names one for one, which lets Room build entities
     * through this constructor when it reads rows, including the private bookThumb.
     */
    public DownloadModelClass(int bookId, String bookName, String bookType, String bookDesc, String bookAuther, String bookChap, String chapId, String chapName, String bookServerId, String bookUri, byte[] bookThumb) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookType = bookType;
        this.bookDesc = bookDesc;
        this.bookAuther = bookAuther;
        this.bookChap = bookChap;
        this.chapId = chapId;
        this.chapName = chapName;
        this.bookServerId = bookServerId;
        this.bookUri = bookUri;
        this.bookThumb = bookThumb;
    }


    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public String getBookAuther() {
        return bookAuther;
    }

    public void setBookAuther(String bookAuther) {
        this.bookAuther = bookAuther;
    }

    public String getBookChap() {
        return bookChap;
    }

    public void setBookChap(String bookChap) {
        this.bookChap = bookChap;
    }

    public String getChapId() {
        return chapId;
    }

    public void setChapId(String chapId) {
        this.chapId = chapId;
    }

    public String getChapName() {
        return chapName;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public String getBookServerId() {
        return bookServerId;
    }

    public void setBookServerId(String bookServerId) {
        this.bookServerId = bookServerId;
    }

    public String getBookUri() {
        return bookUri;
    }

    public void setBookUri(String bookUri) {
        this.bookUri = bookUri;
    }

    public byte[] getBookThumb() {
        return bookThumb;
    }

    public void setBookThumb(byte[] bookThumb) {
        this.bookThumb = bookThumb;
    }
}
