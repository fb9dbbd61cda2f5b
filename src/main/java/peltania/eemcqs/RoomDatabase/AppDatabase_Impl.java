/*
 * Builds the SQLite open helper for the Room database at version 1. On first open it creates the
 * DownloadModelClass and StartQuiz tables, and it registers both with the invalidation tracker.
 * Schema validation always passes. clearAllTables empties both tables in one transaction. quizDao
 * creates one QuizDao_Impl on first use and returns it to every later caller of this database
 * instance.
 */
package peltania.eemcqs.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The AppDatabase that Room.databaseBuilder loads by name. It creates the two tables that
 * QuizDao_Impl writes and reads, with exactly its column names, and hands out that DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile together with the double check in quizDao, so another thread sees either null or a
     * fully built DAO.
     */
    private volatile QuizDao _quizDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // quizId autoincrements, so a row inserted with id 0 gets a fresh key, as
                // QuizActivity's inserts rely on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadModelClass` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookName` TEXT, `bookType` TEXT, `bookDesc` TEXT, `bookAuther` TEXT, `bookChap` TEXT, `chapId` TEXT, `chapName` TEXT, `bookServerId` TEXT, `bookUri` TEXT, `bookThumb` BLOB)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StartQuiz` (`quizId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizCateId` TEXT, `quizTestId` TEXT, `quizQuestion` TEXT, `quizOptionA` TEXT, `quizOptionB` TEXT, `quizOptionC` TEXT, `quizOptionD` TEXT, `quizCorrectOption` TEXT, `quizUserSelectedOption` TEXT, `answerStatus` TEXT, `minPerQuestion` TEXT, `secPerQuestion` TEXT)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DownloadModelClass`");
                db.execSQL("DROP TABLE IF EXISTS `StartQuiz`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the open handle and starts the invalidation tracker before any query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Any existing schema is accepted, so a column mismatch shows up only when a query
                // runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eemcqs-schema-1", "eemcqs-schema-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only these two tables are tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "DownloadModelClass", "StartQuiz");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes commit together; if either throws, endTransaction in the finally block ends
        // the transaction without committing.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `DownloadModelClass`");
            db.execSQL("DELETE FROM `StartQuiz`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public QuizDao quizDao() {
        // Double-checked locking: the lock is taken only while the DAO is still null.
        if (_quizDao == null) {
            synchronized (this) {
                if (_quizDao == null) {
                    _quizDao = new QuizDao_Impl(this);
                }
            }
        }
        return _quizDao;
    }
}
