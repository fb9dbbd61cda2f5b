package peltania.eemcqs.server;

import peltania.eemcqs.ModelClasses.BookByChapterModelClass;

import java.util.List;

/**
 * FetchChapter.php's answer: message is "available" when dataList holds the book's chapters.
 */
public class ResponseBookChap {

    String message;
    List<BookByChapterModelClass> dataList;

    public String getMessage() {
        return message;
    }

    public List<BookByChapterModelClass> getDataList() {
        return dataList;
    }
}
