package peltania.eemcqs.server;

import peltania.eemcqs.ModelClasses.BookModelClass;

import java.util.List;

/**
 * FetchBooks.php's answer: message is "available" when dataList holds books.
 */
public class ResponseBook {

    String message;
    List<BookModelClass> dataList;

    public String getMessage() {
        return message;
    }

    public List<BookModelClass> getDataList() {
        return dataList;
    }
}
