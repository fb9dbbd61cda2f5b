package peltania.eemcqs;

/**
 * Pictures of the interview answers, paired by index with R.array.interview_questions: a drawable
 * id where the answer has a figure, 0 where it has none.
 */
public class InterviewQuestionIcon {

    public static int[] interviewImage = new int[]{
            0, 0, R.drawable.img_bg, 0, 0, 0
    };
}
