/*
 * Shows a strip of question-number buttons for a running quiz. Each button is coloured by the
 * answer status of the StartQuiz entry at the same index, and the current question's button is
 * highlighted. A tap on any question whose status is not "active" drives QuizActivity through its
 * static members: it sets the position, stops the timer, updates the current-question display and
 * loads that question. The two lists must line up by index, and the highlighted index is fixed
 * when the adapter is built.
 */
package peltania.eemcqs.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import peltania.eemcqs.Activities.QuizActivity;
import peltania.eemcqs.ModelClasses.StartQuiz;
import peltania.eemcqs.R;

import java.util.List;

public class AdapterQuestionNo extends RecyclerView.Adapter<AdapterQuestionNo.viewHolder> {

    List<String> questionNoList;
    List<StartQuiz> quizList;
    Context context;
    /**
     * This is the index of the row drawn as the current question. It is set only in the
     * constructor.
     */
    int currentQuestion;

    public AdapterQuestionNo(List<String> questionNoList, Context context, int currentQuestion, List<StartQuiz> quizList) {
        this.questionNoList = questionNoList;
        this.context = context;
        this.currentQuestion = currentQuestion;
        this.quizList = quizList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_question_no, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // The label comes from questionNoList and the status from quizList at the same index.
        // Because getItemCount uses questionNoList, quizList must be at least as long.
        holder.tvQuestionNo.setText(questionNoList.get(position));

        // equals is called on the status itself, so a null status throws NullPointerException.
        // Only four status strings set colours here.
        if (quizList.get(position).getStrAnswerStatus().equals("skip")) {
            holder.tvQuestionNo.setBackgroundResource(R.drawable.circle_background_gray);
            holder.tvQuestionNo.setTextColor(context.getResources().getColor(R.color.grey_20));

        } else if (quizList.get(position).getStrAnswerStatus().equals("correct")) {
            holder.tvQuestionNo.setBackgroundResource(R.drawable.circle_background_light_green);
            holder.tvQuestionNo.setTextColor(context.getResources().getColor(R.color.green));
        } else if (quizList.get(position).getStrAnswerStatus().equals("incorrect")) {
            holder.tvQuestionNo.setBackgroundResource(R.drawable.circle_background_red);
            holder.tvQuestionNo.setTextColor(context.getResources().getColor(R.color.red));
        } else if (quizList.get(position).getStrAnswerStatus().equals("active")) {
            // "active" sets a colour resource as the background, not one of the circle drawables
            // used by the other statuses.
            holder.tvQuestionNo.setBackgroundResource(R.color.app_color);
            holder.tvQuestionNo.setTextColor(context.getResources().getColor(R.color.white));
        }

        // This runs after the status branch, so the current row's look wins. For example, a
        // current row already marked "correct" shows circle_background2 in app_color.
        if (position == currentQuestion) {
            holder.tvQuestionNo.setBackgroundResource(R.drawable.circle_background2);
            holder.tvQuestionNo.setTextColor(context.getResources().getColor(R.color.app_color));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an "active" row does nothing. For any other status, the steps run in
                // order: record the position, stop the timer, refresh the current-question
                // display, then load the question.
                if (!quizList.get(position).getStrAnswerStatus().equals("active")) {
                    QuizActivity.currentQuestionPostion = position;
                    QuizActivity.stopTimer();
                    QuizActivity.currentQuestion(quizList.size(), position, quizList);
                    QuizActivity.methodFetchQuestion(position, quizList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionNoList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestionNo;
        CardView cardView;

        public viewHolder(View itemView) {
            super(itemView);
            tvQuestionNo = itemView.findViewById(R.id.tv_question_no_layout);
            cardView = itemView.findViewById(R.id.cardView_questionNo_layout);
        }
    }
}
