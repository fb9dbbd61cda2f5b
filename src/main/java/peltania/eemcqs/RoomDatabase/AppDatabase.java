/*
 * Declares the Room database, at schema version 1, that holds the downloaded-book and quiz tables
 * and exposes them through one DAO.
 */
package peltania.eemcqs.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import peltania.eemcqs.ModelClasses.StartQuiz;

@Database(entities = {DownloadModelClass.class, StartQuiz.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract QuizDao quizDao();
}
