/*
 * Shows a fixed FAQ list built from two string-array resources, pairing each question with the
 * answer at the same index. All setup happens in onCreate, and the back button is the only control
 * handled.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.async.tasks.FrequentQuestionActivityBase;
import app.ui.adapter.FaqAdapter;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Frequent_Ask_Question_Activity extends FrequentQuestionActivityBase
        implements View.OnClickListener {

    public AnalyticsLogger analytics;
    public ImageButton backButton;
    public ImageButton gridListButton;
    public TextView titleView;
    public RecyclerView faqList;
    public LinearLayoutManager layoutManager;
    public FaqAdapter adapter;
    public final ArrayList<String> questions = new ArrayList<>();
    public final ArrayList<String> answers = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frequently_ask_question_fragment);

        analytics.logScreenView(this, "Faq");

        gridListButton = findViewById(R.id.gridListImgBtn);
        gridListButton.setVisibility(View.GONE);

        backButton = findViewById(R.id.backImgBtn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = findViewById(R.id.titleTxt);
        titleView.setText(getString(R.string.faq));
        faqList = findViewById(R.id.faqRv);
        layoutManager = new LinearLayoutManager(getActivityContext());
        faqList.setLayoutManager(layoutManager);

        // Cleared before filling, so each list holds exactly one copy of its array.
        questions.clear();
        answers.clear();
        List<String> listQ = Arrays.asList(getResources().getStringArray(R.array.question));
        List<String> listA = Arrays.asList(getResources().getStringArray(R.array.answer));

        // The loop is bounded by the question array, so the answer array needs at least as many
        // entries; a shorter one makes listA.get throw.
        for (int i = 0; i < listQ.size(); i++) {
            questions.add(listQ.get(i));
            answers.add(listA.get(i));
        }

        adapter = new FaqAdapter(getActivityContext(), questions, answers);
        faqList.setAdapter(adapter);
    }

    /**
     * Only the back button is handled; it calls the base class's onBackPressed directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImgBtn:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Starts this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Frequent_Ask_Question_Activity.class);
        context.startActivity(intent);
    }

    /**
     * Left empty, like the setup hooks below it; this screen sets itself up entirely in onCreate.
     */
    @Override
    public void bindViews() {

    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupViewModel() {

    }
}
