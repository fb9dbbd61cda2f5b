/*
 * Mutable record of one multiple-choice question: an int id, category and set strings, the
 * question text, four option texts and the correct option. Every field has a plain getter and
 * setter, and no setter validates its value. The fields are package-private, so classes in this
 * package can also read or write them directly.
 */
package peltania.eemcqs.ModelClasses;

public class QuestionModelClass {

    int questionId;
    String strQuesCategory;
    String strQuesSet;
    String strQuestion;
    String strOptionA;
    String strOptionB;
    String strOptionC;
    String strOptionD;
    /**
     * The correct answer is stored as a String, not an index, and nothing in this class ties it to
     * one of the four option fields.
     */
    String strCorrectOption;

    /**
     * Arguments follow field order, and all nine must be given together because there is no other
     * constructor.
     */
    public QuestionModelClass(int questionId, String strQuesCategory, String strQuesSet, String strQuestion, String strOptionA, String strOptionB, String strOptionC, String strOptionD, String strCorrectOption) {
        this.questionId = questionId;
        this.strQuesCategory = strQuesCategory;
        this.strQuesSet = strQuesSet;
        this.strQuestion = strQuestion;
        this.strOptionA = strOptionA;
        this.strOptionB = strOptionB;
        this.strOptionC = strOptionC;
        this.strOptionD = strOptionD;
        this.strCorrectOption = strCorrectOption;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getStrQuesCategory() {
        return strQuesCategory;
    }

    public void setStrQuesCategory(String strQuesCategory) {
        this.strQuesCategory = strQuesCategory;
    }

    public String getStrQuesSet() {
        return strQuesSet;
    }

    public void setStrQuesSet(String strQuesSet) {
        this.strQuesSet = strQuesSet;
    }

    public String getStrQuestion() {
        return strQuestion;
    }

    public void setStrQuestion(String strQuestion) {
        this.strQuestion = strQuestion;
    }

    public String getStrOptionA() {
        return strOptionA;
    }

    public void setStrOptionA(String strOptionA) {
        this.strOptionA = strOptionA;
    }

    public String getStrOptionB() {
        return strOptionB;
    }

    public void setStrOptionB(String strOptionB) {
        this.strOptionB = strOptionB;
    }

    public String getStrOptionC() {
        return strOptionC;
    }

    public void setStrOptionC(String strOptionC) {
        this.strOptionC = strOptionC;
    }

    public String getStrOptionD() {
        return strOptionD;
    }

    public void setStrOptionD(String strOptionD) {
        this.strOptionD = strOptionD;
    }

    public String getStrCorrectOption() {
        return strCorrectOption;
    }

    public void setStrCorrectOption(String strCorrectOption) {
        this.strCorrectOption = strCorrectOption;
    }
}
