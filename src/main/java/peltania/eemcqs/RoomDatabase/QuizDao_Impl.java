/*
 * Stores and reads two kinds of record in a Room-backed SQLite database: quiz question rows in the
 * StartQuiz table and saved book or chapter rows in the DownloadModelClass table. Each write
 * method binds its arguments to a compiled statement and runs it inside its own transaction, so a
 * failure rolls back that single change. Each read method binds its arguments to a pooled query,
 * walks the cursor and copies every row into a new model object, and closes the cursor when done.
 * All instances share one RoomDatabase, and every statement object is reused across calls, so each
 * acquire is paired with a release in a finally block. Quiz rows are grouped by the pair
 * quizCateId and quizTestId, and most quiz methods filter on both columns together.
 */
package peltania.eemcqs.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import peltania.eemcqs.ModelClasses.StartQuiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QuizDao_Impl implements QuizDao {
  /**
   * Database handle shared by every adapter, statement and query in this class. It is used for
   * transactions, for the suspending-transaction check and as the target of every cursor query.
   */
  private final RoomDatabase __db;

  /**
   * Writes one StartQuiz object as a new row. It is created once in the constructor and reused on
   * every insertQuizQuestion call.
   */
  private final EntityInsertionAdapter<StartQuiz> __insertionAdapterOfStartQuiz;

  /**
   * Writes one DownloadModelClass object as a new row. It is used by downloadBook.
   */
  private final EntityInsertionAdapter<DownloadModelClass> __insertionAdapterOfDownloadModelClass;

  /**
   * Each SharedSQLiteStatement field wraps one compiled UPDATE or DELETE that is reused across
   * calls. A method takes it with acquire, binds fresh values over the old ones and returns it
   * with release once it is done.
   */
  private final SharedSQLiteStatement __preparedStmtOfLeaveQuiz;

  private final SharedSQLiteStatement __preparedStmtOfUserSelectedOption;

  private final SharedSQLiteStatement __preparedStmtOfSkipQuestion;

  private final SharedSQLiteStatement __preparedStmtOfActiveToSkipQuestion;

  private final SharedSQLiteStatement __preparedStmtOfTimeForQuestion;

  /**
   * Backs deletBook, which removes a single DownloadModelClass row by its bookId key.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletBook;

  /**
   * Only builds the adapters and statement wrappers and stores the database handle. No SQL runs
   * here; each wrapper just supplies its query text through createQuery.
   */
  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartQuiz = new EntityInsertionAdapter<StartQuiz>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes in bind below must stay in the same order.
        // nullif(?, 0) stores NULL in place of a quizId of 0, so an object whose id was never set
        // is not written with the literal key 0. With OR ABORT, a constraint conflict such as a
        // duplicate key stops the statement and the insert call throws.
        return "INSERT OR ABORT INTO `StartQuiz` (`quizId`,`quizCateId`,`quizTestId`,`quizQuestion`,`quizOptionA`,`quizOptionB`,`quizOptionC`,`quizOptionD`,`quizCorrectOption`,`quizUserSelectedOption`,`answerStatus`,`minPerQuestion`,`secPerQuestion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartQuiz value) {
        // Index 1 is the quizId key, written as a long from the int field. The value 0 is turned
        // into NULL by the nullif in the SQL.
        stmt.bindLong(1, value.quizId);
        // Each text field gets the same treatment: a Java null is bound as SQL NULL and anything
        // else as a string. Slots 2 to 13 follow the column order given in createQuery.
        if (value.strQuizCateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.strQuizCateId);
        }
        if (value.strQuizTestId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.strQuizTestId);
        }
        if (value.strQuizQuistion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.strQuizQuistion);
        }
        if (value.strQuizOptionA == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.strQuizOptionA);
        }
        if (value.strQuizOptionB == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.strQuizOptionB);
        }
        if (value.strQuizOptionC == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.strQuizOptionC);
        }
        if (value.strQuizOptionD == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.strQuizOptionD);
        }
        if (value.strQuizCorrectOption == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.strQuizCorrectOption);
        }
        if (value.strUserSelectedOption == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.strUserSelectedOption);
        }
        if (value.strAnswerStatus == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.strAnswerStatus);
        }
        // The minutes and seconds for each question are kept as text, not numbers. They pass
        // through unchanged, and no arithmetic on them happens in this class.
        if (value.strMinPerQues == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.strMinPerQues);
        }
        if (value.strSecPerQues == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.strSecPerQues);
        }
      }
    };
    this.__insertionAdapterOfDownloadModelClass = new EntityInsertionAdapter<DownloadModelClass>(__db) {
      @Override
      public String createQuery() {
        // Built like the StartQuiz insert: nullif(?, 0) turns a bookId of 0 into NULL, OR ABORT
        // makes a constraint conflict throw, and indexes 1 to 11 match the column list in order.
        return "INSERT OR ABORT INTO `DownloadModelClass` (`bookId`,`bookName`,`bookType`,`bookDesc`,`bookAuther`,`bookChap`,`chapId`,`chapName`,`bookServerId`,`bookUri`,`bookThumb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadModelClass value) {
        stmt.bindLong(1, value.bookId);
        if (value.bookName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bookName);
        }
        if (value.bookType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bookType);
        }
        if (value.bookDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.bookDesc);
        }
        if (value.bookAuther == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bookAuther);
        }
        if (value.bookChap == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bookChap);
        }
        if (value.chapId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.chapId);
        }
        if (value.chapName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.chapName);
        }
        if (value.bookServerId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bookServerId);
        }
        if (value.bookUri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.bookUri);
        }
        // The thumbnail is the only value read through a getter and the only one bound as a BLOB,
        // so the image bytes are stored as given. The getter is called twice here: once to test
        // for null and once to bind.
        if (value.getBookThumb() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getBookThumb());
        }
      }
    };
    this.__preparedStmtOfLeaveQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every question row for one category and test pair. In SQL, NULL = NULL is not
        // true, so if either argument is null the filter matches no rows and nothing is deleted.
        final String _query = "DELETE FROM StartQuiz WHERE quizCateId= ? AND quizTestId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUserSelectedOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Saves the chosen option and the answer status together for the one row whose quizId
        // matches. An id that matches no row changes nothing and raises no error.
        final String _query = "UPDATE StartQuiz SET quizUserSelectedOption = ?, answerStatus= ? WHERE quizId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSkipQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StartQuiz SET answerStatus= ? WHERE quizId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfActiveToSkipQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves rows from one status to another, but only within one category and test pair. The
        // first placeholder is the new status and the second is the status a row must have now.
        // For example, binding ("B", "A", "c", "t") updates only rows in c/t whose status is
        // currently "A".
        final String _query = "UPDATE StartQuiz SET answerStatus= ? WHERE answerStatus = ? AND quizCateId= ? AND quizTestId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfTimeForQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces both timing values of a single question at once, chosen by quizId.
        final String _query = "UPDATE StartQuiz SET minPerQuestion= ?,secPerQuestion= ? WHERE quizId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes one saved book or chapter row by its local bookId key. It does not use
        // bookServerId or chapId.
        final String _query = "DELETE FROM DownloadModelClass WHERE bookId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuizQuestion(final StartQuiz startQuiz) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction. It runs before any work begins.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
    // skipped. endTransaction in the finally block then rolls the transaction back.
    __db.beginTransaction();
    try {
      // The adapter binds the fields through bind and runs the INSERT once. The generated row id
      // is discarded, because this method returns void.
      __insertionAdapterOfStartQuiz.insert(startQuiz);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both success and failure. Without it the transaction would stay
      // open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void downloadBook(final DownloadModelClass downloadModelClass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same flow as insertQuizQuestion, but for the DownloadModelClass table. A duplicate bookId
      // aborts the insert and the transaction rolls back.
      __insertionAdapterOfDownloadModelClass.insert(downloadModelClass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void leaveQuiz(final String strCategory, final String strSubCategory) {
    __db.assertNotSuspendingTransaction();
    // acquire hands over the shared compiled statement. It has to be released in the finally block
    // below, or the compiled statement would not be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfLeaveQuiz.acquire();
    int _argIndex = 1;
    // A null category is bound as SQL NULL. Because NULL never equals anything in the WHERE
    // clause, such a call deletes nothing rather than throwing.
    if (strCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strCategory);
    }
    _argIndex = 2;
    if (strSubCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strSubCategory);
    }
    // The arguments are bound before the transaction starts, so the transaction covers only the
    // single DELETE.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows it affected, but the count is dropped.
      // Callers cannot tell zero deletions apart from many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, still inside finally, so it goes back for
      // reuse even when the DELETE throws.
      __preparedStmtOfLeaveQuiz.release(_stmt);
    }
  }

  @Override
  public void userSelectedOption(final int quizID, final String selectedOption,
      final String answerStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUserSelectedOption.acquire();
    int _argIndex = 1;
    if (selectedOption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selectedOption);
    }
    _argIndex = 2;
    if (answerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerStatus);
    }
    _argIndex = 3;
    // The third placeholder is the quizId in the WHERE clause. The int is widened to a long for
    // binding, so its value is unchanged.
    _stmt.bindLong(_argIndex, quizID);
    __db.beginTransaction();
    try {
      // An UPDATE that matches no row still succeeds and commits, so an unknown quizId is a silent
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUserSelectedOption.release(_stmt);
    }
  }

  @Override
  public void skipQuestion(final int quizID, final String answerStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSkipQuestion.acquire();
    int _argIndex = 1;
    if (answerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerStatus);
    }
    _argIndex = 2;
    // The order of the bound values follows the SQL: the new status comes first and the quizId
    // filter second.
    _stmt.bindLong(_argIndex, quizID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSkipQuestion.release(_stmt);
    }
  }

  @Override
  public void activeToSkipQuestion(final String answerStatus, final String strActive,
      final String category, final String subCategory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActiveToSkipQuestion.acquire();
    // Four values are bound in placeholder order: new status, current status, category, test. If
    // the current status is null, the call matches no rows, because answerStatus = NULL is never
    // true.
    int _argIndex = 1;
    if (answerStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, answerStatus);
    }
    _argIndex = 2;
    if (strActive == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strActive);
    }
    _argIndex = 3;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 4;
    if (subCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCategory);
    }
    // The bulk status change runs as one statement inside one transaction, so either all matching
    // rows change or, if it throws, none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfActiveToSkipQuestion.release(_stmt);
    }
  }

  @Override
  public void timeForQuestion(final int quizID, final String strMin, final String strSec) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTimeForQuestion.acquire();
    int _argIndex = 1;
    if (strMin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strMin);
    }
    _argIndex = 2;
    if (strSec == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, strSec);
    }
    _argIndex = 3;
    // The minutes value goes in first, then the seconds, then the quizId, in the order the SET and
    // WHERE clauses expect.
    _stmt.bindLong(_argIndex, quizID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTimeForQuestion.release(_stmt);
    }
  }

  @Override
  public void deletBook(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletBook.acquire();
    int _argIndex = 1;
    // bookId is the only argument. It is bound as a long and matched against the key column.
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // Deleting a bookId that is not present removes nothing and still commits without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletBook.release(_stmt);
    }
  }

  @Override
  public List<StartQuiz> getQuizQuestions(final String category, final String subCategory) {
    // Fetches every question of one category and test pair. The SQL has no ORDER BY, so the
    // database decides the row order.
    final String _sql = "SELECT * FROM StartQuiz WHERE quizCateId= ? AND quizTestId= ?";
    // Takes a query object from Room's shared pool, sized for two arguments. _statement.release()
    // in the finally block below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    // The suspending-transaction check runs after binding and before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not first copied into memory, so it stays tied to the
    // database until it is closed below. The null argument means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and not once per row. A missing
      // column throws here instead of giving wrong data later.
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfStrQuizCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCateId");
      final int _cursorIndexOfStrQuizTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTestId");
      final int _cursorIndexOfStrQuizQuistion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfStrQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfStrQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfStrQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfStrQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfStrQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfStrUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfStrAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfStrMinPerQues = CursorUtil.getColumnIndexOrThrow(_cursor, "minPerQuestion");
      final int _cursorIndexOfStrSecPerQues = CursorUtil.getColumnIndexOrThrow(_cursor, "secPerQuestion");
      // The list is given an initial size equal to the cursor's row count, so adding rows never
      // has to grow it. A query with no matches gives an empty list, never null.
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        // quizId is read as a plain int without a null check, unlike the text columns that follow.
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpStrQuizCateId;
        // Each text column is checked with isNull first, so an SQL NULL becomes a Java null. The
        // other twelve fields repeat this pattern in the same order.
        if (_cursor.isNull(_cursorIndexOfStrQuizCateId)) {
          _tmpStrQuizCateId = null;
        } else {
          _tmpStrQuizCateId = _cursor.getString(_cursorIndexOfStrQuizCateId);
        }
        final String _tmpStrQuizTestId;
        if (_cursor.isNull(_cursorIndexOfStrQuizTestId)) {
          _tmpStrQuizTestId = null;
        } else {
          _tmpStrQuizTestId = _cursor.getString(_cursorIndexOfStrQuizTestId);
        }
        final String _tmpStrQuizQuistion;
        if (_cursor.isNull(_cursorIndexOfStrQuizQuistion)) {
          _tmpStrQuizQuistion = null;
        } else {
          _tmpStrQuizQuistion = _cursor.getString(_cursorIndexOfStrQuizQuistion);
        }
        final String _tmpStrQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionA)) {
          _tmpStrQuizOptionA = null;
        } else {
          _tmpStrQuizOptionA = _cursor.getString(_cursorIndexOfStrQuizOptionA);
        }
        final String _tmpStrQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionB)) {
          _tmpStrQuizOptionB = null;
        } else {
          _tmpStrQuizOptionB = _cursor.getString(_cursorIndexOfStrQuizOptionB);
        }
        final String _tmpStrQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionC)) {
          _tmpStrQuizOptionC = null;
        } else {
          _tmpStrQuizOptionC = _cursor.getString(_cursorIndexOfStrQuizOptionC);
        }
        final String _tmpStrQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionD)) {
          _tmpStrQuizOptionD = null;
        } else {
          _tmpStrQuizOptionD = _cursor.getString(_cursorIndexOfStrQuizOptionD);
        }
        final String _tmpStrQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfStrQuizCorrectOption)) {
          _tmpStrQuizCorrectOption = null;
        } else {
          _tmpStrQuizCorrectOption = _cursor.getString(_cursorIndexOfStrQuizCorrectOption);
        }
        final String _tmpStrUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfStrUserSelectedOption)) {
          _tmpStrUserSelectedOption = null;
        } else {
          _tmpStrUserSelectedOption = _cursor.getString(_cursorIndexOfStrUserSelectedOption);
        }
        final String _tmpStrAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfStrAnswerStatus)) {
          _tmpStrAnswerStatus = null;
        } else {
          _tmpStrAnswerStatus = _cursor.getString(_cursorIndexOfStrAnswerStatus);
        }
        final String _tmpStrMinPerQues;
        if (_cursor.isNull(_cursorIndexOfStrMinPerQues)) {
          _tmpStrMinPerQues = null;
        } else {
          _tmpStrMinPerQues = _cursor.getString(_cursorIndexOfStrMinPerQues);
        }
        final String _tmpStrSecPerQues;
        if (_cursor.isNull(_cursorIndexOfStrSecPerQues)) {
          _tmpStrSecPerQues = null;
        } else {
          _tmpStrSecPerQues = _cursor.getString(_cursorIndexOfStrSecPerQues);
        }
        // The constructor arguments follow the table's column order, from quizId through
        // secPerQuestion. Reordering them would put values into the wrong fields.
        _item = new StartQuiz(_tmpQuizId,_tmpStrQuizCateId,_tmpStrQuizTestId,_tmpStrQuizQuistion,_tmpStrQuizOptionA,_tmpStrQuizOptionB,_tmpStrQuizOptionC,_tmpStrQuizOptionD,_tmpStrQuizCorrectOption,_tmpStrUserSelectedOption,_tmpStrAnswerStatus,_tmpStrMinPerQues,_tmpStrSecPerQues);
        _result.add(_item);
      }
      // The list is returned while the finally block still closes the cursor and releases the
      // pooled query.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and this happens whether mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StartQuiz> checkCorrectOption(final String strStatus, final String category,
      final String subCategory) {
    // Returns the questions in one category and test pair whose answerStatus equals strStatus.
    // Three placeholders are filled, in the order status, category, test.
    final String _sql = "SELECT * FROM StartQuiz WHERE answerStatus= ? AND quizCateId= ? AND quizTestId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (strStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strStatus);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfStrQuizCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCateId");
      final int _cursorIndexOfStrQuizTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTestId");
      final int _cursorIndexOfStrQuizQuistion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfStrQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfStrQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfStrQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfStrQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfStrQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfStrUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfStrAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfStrMinPerQues = CursorUtil.getColumnIndexOrThrow(_cursor, "minPerQuestion");
      final int _cursorIndexOfStrSecPerQues = CursorUtil.getColumnIndexOrThrow(_cursor, "secPerQuestion");
      // The mapping below matches getQuizQuestions field for field. Only the filter on
      // answerStatus differs.
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpStrQuizCateId;
        if (_cursor.isNull(_cursorIndexOfStrQuizCateId)) {
          _tmpStrQuizCateId = null;
        } else {
          _tmpStrQuizCateId = _cursor.getString(_cursorIndexOfStrQuizCateId);
        }
        final String _tmpStrQuizTestId;
        if (_cursor.isNull(_cursorIndexOfStrQuizTestId)) {
          _tmpStrQuizTestId = null;
        } else {
          _tmpStrQuizTestId = _cursor.getString(_cursorIndexOfStrQuizTestId);
        }
        final String _tmpStrQuizQuistion;
        if (_cursor.isNull(_cursorIndexOfStrQuizQuistion)) {
          _tmpStrQuizQuistion = null;
        } else {
          _tmpStrQuizQuistion = _cursor.getString(_cursorIndexOfStrQuizQuistion);
        }
        final String _tmpStrQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionA)) {
          _tmpStrQuizOptionA = null;
        } else {
          _tmpStrQuizOptionA = _cursor.getString(_cursorIndexOfStrQuizOptionA);
        }
        final String _tmpStrQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionB)) {
          _tmpStrQuizOptionB = null;
        } else {
          _tmpStrQuizOptionB = _cursor.getString(_cursorIndexOfStrQuizOptionB);
        }
        final String _tmpStrQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionC)) {
          _tmpStrQuizOptionC = null;
        } else {
          _tmpStrQuizOptionC = _cursor.getString(_cursorIndexOfStrQuizOptionC);
        }
        final String _tmpStrQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionD)) {
          _tmpStrQuizOptionD = null;
        } else {
          _tmpStrQuizOptionD = _cursor.getString(_cursorIndexOfStrQuizOptionD);
        }
        final String _tmpStrQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfStrQuizCorrectOption)) {
          _tmpStrQuizCorrectOption = null;
        } else {
          _tmpStrQuizCorrectOption = _cursor.getString(_cursorIndexOfStrQuizCorrectOption);
        }
        final String _tmpStrUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfStrUserSelectedOption)) {
          _tmpStrUserSelectedOption = null;
        } else {
          _tmpStrUserSelectedOption = _cursor.getString(_cursorIndexOfStrUserSelectedOption);
        }
        final String _tmpStrAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfStrAnswerStatus)) {
          _tmpStrAnswerStatus = null;
        } else {
          _tmpStrAnswerStatus = _cursor.getString(_cursorIndexOfStrAnswerStatus);
        }
        final String _tmpStrMinPerQues;
        if (_cursor.isNull(_cursorIndexOfStrMinPerQues)) {
          _tmpStrMinPerQues = null;
        } else {
          _tmpStrMinPerQues = _cursor.getString(_cursorIndexOfStrMinPerQues);
        }
        final String _tmpStrSecPerQues;
        if (_cursor.isNull(_cursorIndexOfStrSecPerQues)) {
          _tmpStrSecPerQues = null;
        } else {
          _tmpStrSecPerQues = _cursor.getString(_cursorIndexOfStrSecPerQues);
        }
        // Every matching row becomes one StartQuiz object. No filtering is done in Java, so the
        // result holds exactly what the SQL returned.
        _item = new StartQuiz(_tmpQuizId,_tmpStrQuizCateId,_tmpStrQuizTestId,_tmpStrQuizQuistion,_tmpStrQuizOptionA,_tmpStrQuizOptionB,_tmpStrQuizOptionC,_tmpStrQuizOptionD,_tmpStrQuizCorrectOption,_tmpStrUserSelectedOption,_tmpStrAnswerStatus,_tmpStrMinPerQues,_tmpStrSecPerQues);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StartQuiz> getSkippedQuestions(final String strSkipped, final String category,
      final String subCategory) {
    // Uses the same filter as checkCorrectOption, differing only by whitespace in the SQL. Both
    // methods return rows whose status equals the first argument within one category and test
    // pair.
    final String _sql = "SELECT * FROM StartQuiz WHERE answerStatus = ? AND quizCateId= ? AND quizTestId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (strSkipped == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strSkipped);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
      final int _cursorIndexOfStrQuizCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCateId");
      final int _cursorIndexOfStrQuizTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTestId");
      final int _cursorIndexOfStrQuizQuistion = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestion");
      final int _cursorIndexOfStrQuizOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionA");
      final int _cursorIndexOfStrQuizOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionB");
      final int _cursorIndexOfStrQuizOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionC");
      final int _cursorIndexOfStrQuizOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "quizOptionD");
      final int _cursorIndexOfStrQuizCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCorrectOption");
      final int _cursorIndexOfStrUserSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "quizUserSelectedOption");
      final int _cursorIndexOfStrAnswerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "answerStatus");
      final int _cursorIndexOfStrMinPerQues = CursorUtil.getColumnIndexOrThrow(_cursor, "minPerQuestion");
      final int _cursorIndexOfStrSecPerQues = CursorUtil.getColumnIndexOrThrow(_cursor, "secPerQuestion");
      // The list is given an initial size equal to the row count. If no rows match, the method
      // returns an empty list and not null.
      final List<StartQuiz> _result = new ArrayList<StartQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StartQuiz _item;
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpStrQuizCateId;
        if (_cursor.isNull(_cursorIndexOfStrQuizCateId)) {
          _tmpStrQuizCateId = null;
        } else {
          _tmpStrQuizCateId = _cursor.getString(_cursorIndexOfStrQuizCateId);
        }
        final String _tmpStrQuizTestId;
        if (_cursor.isNull(_cursorIndexOfStrQuizTestId)) {
          _tmpStrQuizTestId = null;
        } else {
          _tmpStrQuizTestId = _cursor.getString(_cursorIndexOfStrQuizTestId);
        }
        final String _tmpStrQuizQuistion;
        if (_cursor.isNull(_cursorIndexOfStrQuizQuistion)) {
          _tmpStrQuizQuistion = null;
        } else {
          _tmpStrQuizQuistion = _cursor.getString(_cursorIndexOfStrQuizQuistion);
        }
        final String _tmpStrQuizOptionA;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionA)) {
          _tmpStrQuizOptionA = null;
        } else {
          _tmpStrQuizOptionA = _cursor.getString(_cursorIndexOfStrQuizOptionA);
        }
        final String _tmpStrQuizOptionB;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionB)) {
          _tmpStrQuizOptionB = null;
        } else {
          _tmpStrQuizOptionB = _cursor.getString(_cursorIndexOfStrQuizOptionB);
        }
        final String _tmpStrQuizOptionC;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionC)) {
          _tmpStrQuizOptionC = null;
        } else {
          _tmpStrQuizOptionC = _cursor.getString(_cursorIndexOfStrQuizOptionC);
        }
        final String _tmpStrQuizOptionD;
        if (_cursor.isNull(_cursorIndexOfStrQuizOptionD)) {
          _tmpStrQuizOptionD = null;
        } else {
          _tmpStrQuizOptionD = _cursor.getString(_cursorIndexOfStrQuizOptionD);
        }
        final String _tmpStrQuizCorrectOption;
        if (_cursor.isNull(_cursorIndexOfStrQuizCorrectOption)) {
          _tmpStrQuizCorrectOption = null;
        } else {
          _tmpStrQuizCorrectOption = _cursor.getString(_cursorIndexOfStrQuizCorrectOption);
        }
        final String _tmpStrUserSelectedOption;
        if (_cursor.isNull(_cursorIndexOfStrUserSelectedOption)) {
          _tmpStrUserSelectedOption = null;
        } else {
          _tmpStrUserSelectedOption = _cursor.getString(_cursorIndexOfStrUserSelectedOption);
        }
        final String _tmpStrAnswerStatus;
        if (_cursor.isNull(_cursorIndexOfStrAnswerStatus)) {
          _tmpStrAnswerStatus = null;
        } else {
          _tmpStrAnswerStatus = _cursor.getString(_cursorIndexOfStrAnswerStatus);
        }
        final String _tmpStrMinPerQues;
        if (_cursor.isNull(_cursorIndexOfStrMinPerQues)) {
          _tmpStrMinPerQues = null;
        } else {
          _tmpStrMinPerQues = _cursor.getString(_cursorIndexOfStrMinPerQues);
        }
        final String _tmpStrSecPerQues;
        if (_cursor.isNull(_cursorIndexOfStrSecPerQues)) {
          _tmpStrSecPerQues = null;
        } else {
          _tmpStrSecPerQues = _cursor.getString(_cursorIndexOfStrSecPerQues);
        }
        _item = new StartQuiz(_tmpQuizId,_tmpStrQuizCateId,_tmpStrQuizTestId,_tmpStrQuizQuistion,_tmpStrQuizOptionA,_tmpStrQuizOptionB,_tmpStrQuizOptionC,_tmpStrQuizOptionD,_tmpStrQuizCorrectOption,_tmpStrUserSelectedOption,_tmpStrAnswerStatus,_tmpStrMinPerQues,_tmpStrSecPerQues);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean is_exist(final String serverID) {
    // EXISTS produces a single row holding 1 if some DownloadModelClass row has this bookServerId,
    // and 0 otherwise. A null serverID gives 0, because the comparison with NULL never matches.
    final String _sql = "SELECT EXISTS(SELECT * FROM DownloadModelClass WHERE bookServerId= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // moveToFirst reads the one result row. If there were no row at all, the method would return
      // null instead of false.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // The integer becomes a Boolean by comparing it with zero. For example, a cursor value of
        // 1 gives true and 0 gives false, while a NULL value gives null.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean is_exist_byChap(final String chapId) {
    // Same existence test as is_exist, but it matches on chapId instead of bookServerId.
    final String _sql = "SELECT EXISTS(SELECT * FROM DownloadModelClass WHERE chapId= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A value of 0 turns into Boolean.FALSE and any nonzero value into TRUE. Callers that
        // unbox the result should allow for the null branches.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadModelClass> allDownloadedBooks() {
    // Returns every saved row with no filter. The query is acquired with an argument count of 0
    // because there is nothing to bind.
    final String _sql = "SELECT * FROM DownloadModelClass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfBookAuther = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuther");
      final int _cursorIndexOfBookChap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChap");
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfChapName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapName");
      final int _cursorIndexOfBookServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookServerId");
      final int _cursorIndexOfBookUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUri");
      final int _cursorIndexOfBookThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bookThumb");
      // The list's initial size equals the number of saved rows. An empty table gives an empty
      // list.
      final List<DownloadModelClass> _result = new ArrayList<DownloadModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModelClass _item;
        final int _tmpBookId;
        // bookId is read as a plain int. All the other columns except the thumbnail are read as
        // nullable text.
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpBookAuther;
        if (_cursor.isNull(_cursorIndexOfBookAuther)) {
          _tmpBookAuther = null;
        } else {
          _tmpBookAuther = _cursor.getString(_cursorIndexOfBookAuther);
        }
        final String _tmpBookChap;
        if (_cursor.isNull(_cursorIndexOfBookChap)) {
          _tmpBookChap = null;
        } else {
          _tmpBookChap = _cursor.getString(_cursorIndexOfBookChap);
        }
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpChapName;
        if (_cursor.isNull(_cursorIndexOfChapName)) {
          _tmpChapName = null;
        } else {
          _tmpChapName = _cursor.getString(_cursorIndexOfChapName);
        }
        final String _tmpBookServerId;
        if (_cursor.isNull(_cursorIndexOfBookServerId)) {
          _tmpBookServerId = null;
        } else {
          _tmpBookServerId = _cursor.getString(_cursorIndexOfBookServerId);
        }
        final String _tmpBookUri;
        if (_cursor.isNull(_cursorIndexOfBookUri)) {
          _tmpBookUri = null;
        } else {
          _tmpBookUri = _cursor.getString(_cursorIndexOfBookUri);
        }
        // The thumbnail comes back as raw bytes with getBlob, to match the bindBlob used on
        // insert. NULL stays null.
        final byte[] _tmpBookThumb;
        if (_cursor.isNull(_cursorIndexOfBookThumb)) {
          _tmpBookThumb = null;
        } else {
          _tmpBookThumb = _cursor.getBlob(_cursorIndexOfBookThumb);
        }
        // The argument order follows the column list used in the insert query, from bookId through
        // bookThumb.
        _item = new DownloadModelClass(_tmpBookId,_tmpBookName,_tmpBookType,_tmpBookDesc,_tmpBookAuther,_tmpBookChap,_tmpChapId,_tmpChapName,_tmpBookServerId,_tmpBookUri,_tmpBookThumb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadModelClass> fetchBookById(final String serverID) {
    // Returns rows by bookServerId as a list, not a single object, because several rows can share
    // one server id. An example is one row per chapter.
    final String _sql = "SELECT * FROM DownloadModelClass WHERE bookServerId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfBookAuther = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuther");
      final int _cursorIndexOfBookChap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChap");
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfChapName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapName");
      final int _cursorIndexOfBookServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookServerId");
      final int _cursorIndexOfBookUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUri");
      final int _cursorIndexOfBookThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bookThumb");
      final List<DownloadModelClass> _result = new ArrayList<DownloadModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModelClass _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpBookAuther;
        if (_cursor.isNull(_cursorIndexOfBookAuther)) {
          _tmpBookAuther = null;
        } else {
          _tmpBookAuther = _cursor.getString(_cursorIndexOfBookAuther);
        }
        final String _tmpBookChap;
        if (_cursor.isNull(_cursorIndexOfBookChap)) {
          _tmpBookChap = null;
        } else {
          _tmpBookChap = _cursor.getString(_cursorIndexOfBookChap);
        }
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpChapName;
        if (_cursor.isNull(_cursorIndexOfChapName)) {
          _tmpChapName = null;
        } else {
          _tmpChapName = _cursor.getString(_cursorIndexOfChapName);
        }
        final String _tmpBookServerId;
        if (_cursor.isNull(_cursorIndexOfBookServerId)) {
          _tmpBookServerId = null;
        } else {
          _tmpBookServerId = _cursor.getString(_cursorIndexOfBookServerId);
        }
        final String _tmpBookUri;
        if (_cursor.isNull(_cursorIndexOfBookUri)) {
          _tmpBookUri = null;
        } else {
          _tmpBookUri = _cursor.getString(_cursorIndexOfBookUri);
        }
        final byte[] _tmpBookThumb;
        if (_cursor.isNull(_cursorIndexOfBookThumb)) {
          _tmpBookThumb = null;
        } else {
          _tmpBookThumb = _cursor.getBlob(_cursorIndexOfBookThumb);
        }
        _item = new DownloadModelClass(_tmpBookId,_tmpBookName,_tmpBookType,_tmpBookDesc,_tmpBookAuther,_tmpBookChap,_tmpChapId,_tmpChapName,_tmpBookServerId,_tmpBookUri,_tmpBookThumb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadModelClass> fetchChapterById(final String serverID) {
    // The serverID parameter is matched against the chapId column here, not bookServerId, so
    // callers pass a chapter id.
    final String _sql = "SELECT * FROM DownloadModelClass WHERE chapId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
      final int _cursorIndexOfBookAuther = CursorUtil.getColumnIndexOrThrow(_cursor, "bookAuther");
      final int _cursorIndexOfBookChap = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChap");
      final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
      final int _cursorIndexOfChapName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapName");
      final int _cursorIndexOfBookServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookServerId");
      final int _cursorIndexOfBookUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUri");
      final int _cursorIndexOfBookThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bookThumb");
      // The list's initial size equals the row count. If no chapter matches, the caller gets an
      // empty list.
      final List<DownloadModelClass> _result = new ArrayList<DownloadModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModelClass _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        final String _tmpBookDesc;
        if (_cursor.isNull(_cursorIndexOfBookDesc)) {
          _tmpBookDesc = null;
        } else {
          _tmpBookDesc = _cursor.getString(_cursorIndexOfBookDesc);
        }
        final String _tmpBookAuther;
        if (_cursor.isNull(_cursorIndexOfBookAuther)) {
          _tmpBookAuther = null;
        } else {
          _tmpBookAuther = _cursor.getString(_cursorIndexOfBookAuther);
        }
        final String _tmpBookChap;
        if (_cursor.isNull(_cursorIndexOfBookChap)) {
          _tmpBookChap = null;
        } else {
          _tmpBookChap = _cursor.getString(_cursorIndexOfBookChap);
        }
        final String _tmpChapId;
        if (_cursor.isNull(_cursorIndexOfChapId)) {
          _tmpChapId = null;
        } else {
          _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
        }
        final String _tmpChapName;
        if (_cursor.isNull(_cursorIndexOfChapName)) {
          _tmpChapName = null;
        } else {
          _tmpChapName = _cursor.getString(_cursorIndexOfChapName);
        }
        final String _tmpBookServerId;
        if (_cursor.isNull(_cursorIndexOfBookServerId)) {
          _tmpBookServerId = null;
        } else {
          _tmpBookServerId = _cursor.getString(_cursorIndexOfBookServerId);
        }
        final String _tmpBookUri;
        if (_cursor.isNull(_cursorIndexOfBookUri)) {
          _tmpBookUri = null;
        } else {
          _tmpBookUri = _cursor.getString(_cursorIndexOfBookUri);
        }
        final byte[] _tmpBookThumb;
        if (_cursor.isNull(_cursorIndexOfBookThumb)) {
          _tmpBookThumb = null;
        } else {
          _tmpBookThumb = _cursor.getBlob(_cursorIndexOfBookThumb);
        }
        _item = new DownloadModelClass(_tmpBookId,_tmpBookName,_tmpBookType,_tmpBookDesc,_tmpBookAuther,_tmpBookChap,_tmpChapId,_tmpChapName,_tmpBookServerId,_tmpBookUri,_tmpBookThumb);
        // Rows are added in cursor order. The SQL has no ORDER BY, so callers should not rely on a
        // particular sequence.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning this DAO needs no TypeConverter classes. Every column here maps
   * directly to an int, a String or a byte array.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
