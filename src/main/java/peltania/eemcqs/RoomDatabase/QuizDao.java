/*
 * Room data access for two tables: downloaded books and per-question quiz rows. Quiz rows carry a
 * numeric status that these queries move between. skipQuestion sets it to 2, activeToSkipQuestion
 * turns 2 back into 1, and timeForQuestion sets it to 0. Answers are recorded only while status is
 * 1, and leaveQuiz wipes a chapter's rows.
 */
package peltania.eemcqs.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import peltania.eemcqs.ModelClasses.StartQuiz;

import java.util.List;

@Dao
public interface QuizDao {

    @Insert
    void downloadBook(DownloadModelClass downloadModelClass);

    /**
     * Deleting an id that has no row changes nothing and raises no error.
     */
    @Query("DELETE FROM downloadmodelclass WHERE bookId=:bookId")
    void deletBook(int bookId);

    @Query("SELECT * FROM downloadmodelclass")
    List<DownloadModelClass> allDownloadedBooks();

    /**
     * Returns a list, which is empty when no row has this id.
     */
    @Query("SELECT * FROM downloadmodelclass WHERE bookId=:bookId")
    List<DownloadModelClass> fetchBookById(String bookId);

    @Query("SELECT * FROM downloadmodelclass WHERE chapId=:chapId")
    List<DownloadModelClass> fetchChapterById(String chapId);

    /**
     * EXISTS yields 0 or 1, and Room maps that to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM downloadmodelclass WHERE bookServerId = :bookServerId)")
    Boolean is_exist(String bookServerId);

    @Query("SELECT EXISTS(SELECT * FROM downloadmodelclass WHERE chapId = :chapId)")
    Boolean is_exist_byChap(String chapId);



    //quiz
    @Insert
    void insertQuizQuestion(StartQuiz startQuiz);

    /**
     * Unlike the scoring and skip queries, this one does not filter by userName.
     */
    @Query("SELECT * FROM quiz WHERE bookServerId = :bookServerId AND chapServerId = :chapServerId")
    List<StartQuiz> getQuizQuestions(String bookServerId, String chapServerId);

    /**
     * A row only changes while its status is 1, so rows set to 0 or 2 ignore this call. For
     * example, picking B twice on an active row leaves the option as B and raises timesAttempt
     * from 0 to 2.
     */
    @Query("UPDATE quiz SET userSelectedOptionIs = :option, timesAttempt = timesAttempt + 1 WHERE id = :questionId AND status = 1 AND chapServerId = :chapServerId")
    void userSelectedOption(int questionId, String option, String chapServerId);

    /**
     * Setting status 0 stops later userSelectedOption calls from changing this question.
     */
    @Query("UPDATE quiz SET status = 0 WHERE id = :questionId AND bookServerId = :bookServerId AND chapServerId = :chapServerId")
    void timeForQuestion(int questionId, String bookServerId, String chapServerId);

    // Questions whose selected option matches the correct answer
    @Query("SELECT * FROM quiz WHERE bookServerId = :bookServerId AND chapServerId = :chapServerId AND userName = :userName AND userSelectedOptionIs = correctAnswerIs")
    List<StartQuiz> checkCorrectOption(String bookServerId, String chapServerId, String userName);

    /**
     * The row then falls outside userSelectedOption until activeToSkipQuestion returns it to
     * status 1.
     */
    @Query("UPDATE quiz SET status = 2 WHERE id = :questionId AND chapServerId = :chapServerId")
    void skipQuestion(int questionId, String chapServerId);

    /**
     * Only the given user's status-2 rows for this chapter are reopened, and each gets the same
     * message.
     */
    @Query("UPDATE quiz SET status = 1, message = :message WHERE userName = :userName AND bookServerId = :bookServerId AND chapServerId = :chapServerId  AND status = 2")
    void activeToSkipQuestion(String userName, String bookServerId, String chapServerId, String message);

    @Query("SELECT * FROM quiz WHERE bookServerId = :bookServerId AND chapServerId = :chapServerId AND userName = :userName AND status = 2")
    List<StartQuiz> getSkippedQuestions(String bookServerId, String chapServerId, String userName);

    /**
     * Removes every row for the chapter, whatever its userName or status.
     */
    @Query("DELETE  FROM quiz WHERE bookServerId =:bookServerId AND chapServerId = :chapServerId")
    void leaveQuiz(String bookServerId, String chapServerId);

}
