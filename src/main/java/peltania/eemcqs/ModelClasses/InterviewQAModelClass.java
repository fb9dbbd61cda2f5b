package peltania.eemcqs.ModelClasses;

/**
 * One interview question with its answer; image is a drawable resource id, or 0 when the answer
 * has no picture.
 */
public class InterviewQAModelClass {

    String question;
    String answer;
    int image;

    public InterviewQAModelClass(String question, String answer, int image) {
        this.question = question;
        this.answer = answer;
        this.image = image;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getImage() {
        return image;
    }
}
