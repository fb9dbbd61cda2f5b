/*
 * Renders a reviewed quiz as a scrolling list. Each StartQuiz row shows its number out of the list
 * size, the question, four option texts and four round marker images. Each marker's tick or cross
 * icon, green or red background and visibility show the outcome. onBindViewHolder picks one of
 * four cases in a fixed order: the selection equals the correct option, the answer status is
 * "skip", the selection is "Nothing", or any other selection. It hands the last two cases to
 * timeOutQuestionStatus and checkCorrectAns. Because RecyclerView reuses holders, each case sets
 * the visibility of the markers so a previous row's markers do not carry over.
 */
package peltania.eemcqs.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import peltania.eemcqs.ModelClasses.StartQuiz;
import peltania.eemcqs.R;

import java.util.List;

/**
 * The list is kept by reference, not copied, so the caller's later edits to it are what binding
 * and getItemCount read.
 */
public class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.viewHolder> {

    List<StartQuiz> quizList;
    Context context;

    public QuizResultAdapter(List<StartQuiz> quizList, Context context) {
        this.quizList = quizList;
        this.context = context;
    }

    /**
     * Inflates one result row using the parent for layout parameters but with attachToRoot false,
     * because RecyclerView adds the item view itself.
     */
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_quiz_result,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // The label is one-based, so position 0 in a list of 10 gives "Questions 1/10".
        String s = String.valueOf(position+1);

        holder.tvQuestionNo.setText("Questions "+s+"/"+String.valueOf(quizList.size()));
        holder.tvQuestion.setText(quizList.get(position).getStrQuizQuistion());
        holder.tvOptionA.setText(quizList.get(position).getStrQuizOptionA());
        holder.tvOptionB.setText(quizList.get(position).getStrQuizOptionB());
        holder.tvOptionC.setText(quizList.get(position).getStrQuizOptionC());
        holder.tvOptionD.setText(quizList.get(position).getStrQuizOptionD());

        // Case 1 is a correct answer: the selected option gets a green tick and the other three
        // markers are hidden. The comparison calls equals on the correct option, so that value
        // must not be null for any row.
        if (quizList.get(position).getStrQuizCorrectOption().equals(quizList.get(position).getStrUserSelectedOption())){

            if (quizList.get(position).getStrUserSelectedOption().equals("A")){
                holder.imgOptionA.setImageResource(R.drawable.ic_tick);
                holder.imgOptionA.setBackgroundResource(R.drawable.circle_background_light_green);
                holder.imgOptionA.setVisibility(View.VISIBLE);


                // Hiding the other markers explicitly clears ticks or crosses left by whatever row
                // this holder showed before.
                holder.imgOptionB.setVisibility(View.GONE);
                holder.imgOptionC.setVisibility(View.GONE);
                holder.imgOptionD.setVisibility(View.GONE);

            } else if (quizList.get(position).getStrUserSelectedOption().equals("B")){
                holder.imgOptionB.setImageResource(R.drawable.ic_tick);
                holder.imgOptionB.setBackgroundResource(R.drawable.circle_background_light_green);
                holder.imgOptionB.setVisibility(View.VISIBLE);

                holder.imgOptionA.setVisibility(View.GONE);
                holder.imgOptionC.setVisibility(View.GONE);
                holder.imgOptionD.setVisibility(View.GONE);

            } else if (quizList.get(position).getStrUserSelectedOption().equals("C")){
                holder.imgOptionC.setImageResource(R.drawable.ic_tick);
                holder.imgOptionC.setBackgroundResource(R.drawable.circle_background_light_green);
                holder.imgOptionC.setVisibility(View.VISIBLE);

                holder.imgOptionA.setVisibility(View.GONE);
                holder.imgOptionB.setVisibility(View.GONE);
                holder.imgOptionD.setVisibility(View.GONE);

            } else if (quizList.get(position).getStrUserSelectedOption().equals("D")){
                holder.imgOptionD.setImageResource(R.drawable.ic_tick);
                holder.imgOptionD.setBackgroundResource(R.drawable.circle_background_light_green);
                holder.imgOptionD.setVisibility(View.VISIBLE);

                holder.imgOptionA.setVisibility(View.GONE);
                holder.imgOptionB.setVisibility(View.GONE);
                holder.imgOptionC.setVisibility(View.GONE);
            }


        }
        else if (quizList.get(position).getStrAnswerStatus().equals("skip")){
            // Case 2 runs only when the selection differs from the correct option and the status
            // is "skip". All four markers are hidden, so no option is marked at all.
            holder.imgOptionD.setVisibility(View.GONE);
            holder.imgOptionA.setVisibility(View.GONE);
            holder.imgOptionB.setVisibility(View.GONE);
            holder.imgOptionC.setVisibility(View.GONE);
        }else if (quizList.get(position).getStrUserSelectedOption().equals("Nothing")){
            // Case 3 is a selection of "Nothing": every option gets a marker, built by
            // timeOutQuestionStatus.
            timeOutQuestionStatus(holder,position,quizList);
        }else {

            // Case 4 is a wrong selection. For example, correct option B and selection D give a
            // green tick on B and a red cross on D, with A and C hidden.
            if (quizList.get(position).getStrUserSelectedOption().equals("A")){
                // checkCorrectAns must run before the cross is set, because it hides all four
                // markers and would otherwise hide the cross shown below.
                checkCorrectAns(holder,quizList.get(position).getStrQuizCorrectOption());
                holder.imgOptionA.setImageResource(R.drawable.ic_close);
                holder.imgOptionA.setBackgroundResource(R.drawable.circle_background_red);
                holder.imgOptionA.setVisibility(View.VISIBLE);

            } else if (quizList.get(position).getStrUserSelectedOption().equals("B")){
                checkCorrectAns(holder,quizList.get(position).getStrQuizCorrectOption());

                holder.imgOptionB.setImageResource(R.drawable.ic_close);
                holder.imgOptionB.setBackgroundResource(R.drawable.circle_background_red);
                holder.imgOptionB.setVisibility(View.VISIBLE);

            } else if (quizList.get(position).getStrUserSelectedOption().equals("C")){
                checkCorrectAns(holder,quizList.get(position).getStrQuizCorrectOption());

                holder.imgOptionC.setImageResource(R.drawable.ic_close);
                holder.imgOptionC.setBackgroundResource(R.drawable.circle_background_red);
                holder.imgOptionC.setVisibility(View.VISIBLE);

            } else if (quizList.get(position).getStrUserSelectedOption().equals("D")){
                checkCorrectAns(holder,quizList.get(position).getStrQuizCorrectOption());

                holder.imgOptionD.setImageResource(R.drawable.ic_close);
                holder.imgOptionD.setBackgroundResource(R.drawable.circle_background_red);
                holder.imgOptionD.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Hides all four markers, then shows a green tick only on the one matching strCorrectOption,
     * which is "A" to "D". Any other value leaves all four hidden. The method is static, so it
     * works only through the holder passed in.
     */
    private static void checkCorrectAns(@NonNull viewHolder holder ,String strCorrectOption){

        holder.imgOptionA.setVisibility(View.GONE);
        holder.imgOptionB.setVisibility(View.GONE);
        holder.imgOptionC.setVisibility(View.GONE);
        holder.imgOptionD.setVisibility(View.GONE);


        if (strCorrectOption.equals("A")){
            holder.imgOptionA.setImageResource(R.drawable.ic_tick);
            holder.imgOptionA.setBackgroundResource(R.drawable.circle_background_light_green);
            holder.imgOptionA.setVisibility(View.VISIBLE);

        } else if (strCorrectOption.equals("B")){
            holder.imgOptionB.setImageResource(R.drawable.ic_tick);
            holder.imgOptionB.setBackgroundResource(R.drawable.circle_background_light_green);
            holder.imgOptionB.setVisibility(View.VISIBLE);

        } else if (strCorrectOption.equals("C")){
            holder.imgOptionC.setImageResource(R.drawable.ic_tick);
            holder.imgOptionC.setBackgroundResource(R.drawable.circle_background_light_green);
            holder.imgOptionC.setVisibility(View.VISIBLE);

        } else if (strCorrectOption.equals("D")){
            holder.imgOptionD.setImageResource(R.drawable.ic_tick);
            holder.imgOptionD.setBackgroundResource(R.drawable.circle_background_light_green);
            holder.imgOptionD.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Marks every option of a question that has no selection. The correct option gets a tick on
     * green and the other three get a cross on red, so all four markers end up visible.
     */
    private static void timeOutQuestionStatus(@NonNull viewHolder holder, int position, List<StartQuiz> quizList) {

        // All four backgrounds start red and only the correct option's is overwritten with green
        // below. This order yields three red crosses and one green tick.
        holder.imgOptionA.setBackgroundResource(R.drawable.circle_background_red);
        holder.imgOptionB.setBackgroundResource(R.drawable.circle_background_red);
        holder.imgOptionC.setBackgroundResource(R.drawable.circle_background_red);
        holder.imgOptionD.setBackgroundResource(R.drawable.circle_background_red);


        if (quizList.get(position).getStrQuizCorrectOption().equals("A")){
            //correct option
            holder.imgOptionA.setImageResource(R.drawable.ic_tick);
            holder.imgOptionB.setImageResource(R.drawable.ic_close);
            holder.imgOptionC.setImageResource(R.drawable.ic_close);
            holder.imgOptionD.setImageResource(R.drawable.ic_close);
            holder.imgOptionA.setBackgroundResource(R.drawable.circle_background_light_green);

        }
        else if (quizList.get(position).getStrQuizCorrectOption().equals("B")){
            //correct option
            holder.imgOptionA.setImageResource(R.drawable.ic_close);
            holder.imgOptionB.setImageResource(R.drawable.ic_tick);
            holder.imgOptionC.setImageResource(R.drawable.ic_close);
            holder.imgOptionD.setImageResource(R.drawable.ic_close);
            holder.imgOptionB.setBackgroundResource(R.drawable.circle_background_light_green);
        }
        else if (quizList.get(position).getStrQuizCorrectOption().equals("C")){
            //correct option
            holder.imgOptionA.setImageResource(R.drawable.ic_close);
            holder.imgOptionB.setImageResource(R.drawable.ic_close);
            holder.imgOptionC.setImageResource(R.drawable.ic_tick);
            holder.imgOptionD.setImageResource(R.drawable.ic_close);
            holder.imgOptionC.setBackgroundResource(R.drawable.circle_background_light_green);
        }
        else if (quizList.get(position).getStrQuizCorrectOption().equals("D")){
            //correct option
            holder.imgOptionA.setImageResource(R.drawable.ic_close);
            holder.imgOptionB.setImageResource(R.drawable.ic_close);
            holder.imgOptionC.setImageResource(R.drawable.ic_close);
            holder.imgOptionD.setImageResource(R.drawable.ic_tick);
            holder.imgOptionD.setBackgroundResource(R.drawable.circle_background_light_green);
        }

        // All four markers are made visible at the end, whichever branch matched, because earlier
        // binds of this holder may have hidden them.
        holder.imgOptionA.setVisibility(View.VISIBLE);
        holder.imgOptionB.setVisibility(View.VISIBLE);
        holder.imgOptionC.setVisibility(View.VISIBLE);
        holder.imgOptionD.setVisibility(View.VISIBLE);

    }

    /**
     * The row count is the whole list, the same size used as the denominator in each row's label.
     */
    @Override
    public int getItemCount() {
        return quizList.size();
    }

    /**
     * Holds the six text views and four circular image markers of one row. They are looked up once
     * per holder, so binding a recycled row does not search the view tree again.
     */
    public class viewHolder extends RecyclerView.ViewHolder{

        TextView tvQuestion, tvQuestionNo, tvOptionA, tvOptionB, tvOptionC, tvOptionD;
        CircleImageView imgOptionA, imgOptionB, imgOptionC, imgOptionD;

        public viewHolder(View itemView){
            super(itemView);

            tvQuestion = itemView.findViewById(R.id.tv_question_quiz_result);
            tvQuestionNo = itemView.findViewById(R.id.tv_questionN0_quiz_result);
            tvOptionA = itemView.findViewById(R.id.tv_optionA_quiz_result);
            tvOptionB = itemView.findViewById(R.id.tv_optionB_quiz_result);
            tvOptionC = itemView.findViewById(R.id.tv_optionC_quiz_result);

            tvOptionD = itemView.findViewById(R.id.tv_optionD_quiz_result);

            imgOptionA = itemView.findViewById(R.id.img_btn_optionA_quiz_result);
            imgOptionB = itemView.findViewById(R.id.img_btn_optionB_quiz_result);

            imgOptionC = itemView.findViewById(R.id.img_btn_optionC_quiz_result);
            imgOptionD = itemView.findViewById(R.id.img_btn_optionD_quiz_result);


        }

    }
}
