package peltania.eemcqs.ModelClasses;

/**
 * Mutable state for one quiz question: the question and its four options, the correct option, the
 * user's selection, an answer status and per-question time strings. The fields are public as well
 * as having getters and setters, so callers can change them either way. QuizResultAdapter reads
 * the question, options, correct option, selection and status. It compares the correct and
 * selected options against "A" to "D", treats a selection of "Nothing" as no answer and marks
 * every option, and hides all markers for status "skip".
 */
public class StartQuiz {

    public   int quizId;
    public   String strQuizCateId;
    public   String strQuizTestId;
    public   String strQuizQuistion;
    public   String strQuizOptionA;
    public   String strQuizOptionB;
    public   String strQuizOptionC;
    public   String strQuizOptionD;
    /**
     * The adapter compares this with strUserSelectedOption using equals, so both must use the same
     * letters "A" to "D" for a correct answer to show as a tick.
     */
    public   String strQuizCorrectOption;
    /**
     * Besides "A" to "D", the adapter recognises "Nothing". For rows not marked "skip" whose
     * selection differs from the correct option, it calls equals on this value, so it must not be
     * null there.
     */
    public   String strUserSelectedOption;
    /**
     * Checked against "skip" only when the selection differs from the correct option, so a row
     * whose selection matches is shown as correct whatever its status.
     */
    public  String  strAnswerStatus;
    /**
     * Minutes and seconds per question are kept as Strings, and the adapter never reads them.
     */
    public  String  strMinPerQues;
    public  String  strSecPerQues;

    /**
     * Takes all thirteen values in field order, and there is no other constructor.
     */
    public StartQuiz(int quizId, String strQuizCateId, String strQuizTestId, String strQuizQuistion, String strQuizOptionA, String strQuizOptionB, String strQuizOptionC, String strQuizOptionD, String strQuizCorrectOption, String strUserSelectedOption, String strAnswerStatus, String strMinPerQues, String strSecPerQues) {
        this.quizId = quizId;
        this.strQuizCateId = strQuizCateId;
        this.strQuizTestId = strQuizTestId;
        this.strQuizQuistion = strQuizQuistion;
        this.strQuizOptionA = strQuizOptionA;
        this.strQuizOptionB = strQuizOptionB;
        this.strQuizOptionC = strQuizOptionC;
        this.strQuizOptionD = strQuizOptionD;
        this.strQuizCorrectOption = strQuizCorrectOption;
        this.strUserSelectedOption = strUserSelectedOption;
        this.strAnswerStatus = strAnswerStatus;
        this.strMinPerQues = strMinPerQues;
        this.strSecPerQues = strSecPerQues;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getStrQuizCateId() {
        return strQuizCateId;
    }

    public void setStrQuizCateId(String strQuizCateId) {
        this.strQuizCateId = strQuizCateId;
    }

    public String getStrQuizTestId() {
        return strQuizTestId;
    }

    public void setStrQuizTestId(String strQuizTestId) {
        this.strQuizTestId = strQuizTestId;
    }

    public String getStrQuizQuistion() {
        return strQuizQuistion;
    }

    public void setStrQuizQuistion(String strQuizQuistion) {
        this.strQuizQuistion = strQuizQuistion;
    }

    public String getStrQuizOptionA() {
        return strQuizOptionA;
    }

    public void setStrQuizOptionA(String strQuizOptionA) {
        this.strQuizOptionA = strQuizOptionA;
    }

    public String getStrQuizOptionB() {
        return strQuizOptionB;
    }

    public void setStrQuizOptionB(String strQuizOptionB) {
        this.strQuizOptionB = strQuizOptionB;
    }

    public String getStrQuizOptionC() {
        return strQuizOptionC;
    }

    public void setStrQuizOptionC(String strQuizOptionC) {
        this.strQuizOptionC = strQuizOptionC;
    }

    public String getStrQuizOptionD() {
        return strQuizOptionD;
    }

    public void setStrQuizOptionD(String strQuizOptionD) {
        this.strQuizOptionD = strQuizOptionD;
    }

    public String getStrQuizCorrectOption() {
        return strQuizCorrectOption;
    }

    public void setStrQuizCorrectOption(String strQuizCorrectOption) {
        this.strQuizCorrectOption = strQuizCorrectOption;
    }

    public String getStrUserSelectedOption() {
        return strUserSelectedOption;
    }

    public void setStrUserSelectedOption(String strUserSelectedOption) {
        this.strUserSelectedOption = strUserSelectedOption;
    }

    public String getStrAnswerStatus() {
        return strAnswerStatus;
    }

    public void setStrAnswerStatus(String strAnswerStatus) {
        this.strAnswerStatus = strAnswerStatus;
    }

    public String getStrMinPerQues() {
        return strMinPerQues;
    }

    public void setStrMinPerQues(String strMinPerQues) {
        this.strMinPerQues = strMinPerQues;
    }

    public String getStrSecPerQues() {
        return strSecPerQues;
    }

    public void setStrSecPerQues(String strSecPerQues) {
        this.strSecPerQues = strSecPerQues;
    }
}
