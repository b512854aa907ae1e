/*
 * Pairs questions and answers by index into rows of two text views. The row count comes from
 * questions alone, so answers needs at least as many entries; otherwise binding a row past its end
 * throws IndexOutOfBoundsException.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

/*********************class carrying list of values*************/


public class FaqAdapter extends RecyclerView.Adapter{

    /**
     * Both initial lists are replaced by the constructor arguments.
     */
    public List<String> questions=new ArrayList<>();
    public List<String> answers=new ArrayList<>();


    /******************************Constructor*********************************/

    public FaqAdapter(Context context, List<String> questions, List<String> answers) {
        super();
        this.questions = questions;
        this.answers = answers;

    }

    /***************************set number of rows in recyclerview**************/

    @Override
    public int getItemCount() {
        // Only questions decides the number of rows; extra answers are never shown.
        return questions.size();
    }

    /**************************onBindViewHolder********************************/

    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                 final int position) {

        FaqViewHolder mHolder = (FaqViewHolder)holder;

        mHolder.questionView.setText(questions.get(position));

        // answers.get uses the same index as questions, which is why the two lists must line up
        // entry by entry.
        mHolder.answerView.setText(answers.get(position));

    }


    /****************************create objects of view************************/
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

                return new FaqViewHolder(AppUtils.inflateView(parent, R.layout.faq_item_cell, parent, false));


    }

    public class FaqViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{
        public TextView questionView;
        public TextView answerView;

        public FaqViewHolder(View view) {
            super(view);
            questionView= view.findViewById(R.id.questionTxt);
            answerView= view.findViewById(R.id.answerTxt);
        }


    }
}
