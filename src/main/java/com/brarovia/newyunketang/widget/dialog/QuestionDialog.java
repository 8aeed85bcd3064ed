/*
 * Shows one quiz question as a non-cancelable dialog, then grades the learner's choice or passes
 * it on. initViews reads the question from the arguments in loadQuestion, fills the option list it
 * shares with QuestionAdapter in setupOptions, and then fires ReadyListener. Option taps toggle
 * the adapter's selection while answerState is 0. On send, a local question is graded in
 * submitAnswer, which sets answerState to 1 or 2 and recolors the card; in live mode the positions
 * go to AnswerListener instead. A second send in a graded state reports through ActionListener and
 * dismisses, and resetQuestion returns everything to the unanswered state.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ParcelableSparseBooleanArray;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.video.dto.QADto;

import java.util.ArrayList;

/**
 * 答题弹窗
 */
public class QuestionDialog extends BaseDialogFragment {
    RecyclerView recyclerView;
    TextView sendTV;
    TextView titleTV;
    View topView;
    View analysisView;
    TextView questionTV;
    TextView skipTV;
    TextView analysisContentTV;
    private ActionListener actionListener;
    private AnswerListener answerListener;
    private ReadyListener readyListener;
    /**
     * QuestionAdapter is built on this same list instance, so the list is cleared and refilled in
     * place rather than replaced.
     */
    private final ArrayList<String> options = new ArrayList<>();
    private final QuestionAdapter adapter = new QuestionAdapter(options);
    /**
     * 0 is unanswered, 1 is graded correct and 2 is graded wrong; option taps only act in state 0,
     * and onClick branches on this value.
     */
    private int answerState = 0;
    /**
     * Read from the arguments in loadQuestion; in live mode the skip button and the analysis stay
     * hidden, and send hands answers to AnswerListener instead of grading them.
     */
    private boolean isLive = false;
    private QADto qaDto;

    /**
     * 读取题目信息并初始化界面
     */
    private void loadQuestion() {
        // The adapter gets the mode and the question even when qaDto is null; everything after the
        // null check needs a question.
        qaDto = getArguments().getParcelable("QuestionDialog_EXTRA_QA_INFO");
        isLive = getArguments().getBoolean("QuestionDialog_EXTRA_IS_LIVE", false);
        adapter.setQuestionData(isLive, qaDto);

        if (qaDto == null) {
            return;
        }

        // In live mode, question_type 0 is a quick question with no question text; the title alone
        // says single or multiple choice, judged by answer count, so two or more answers mean
        // multiple choice. Other types show the formatted text, and no live question offers
        // skipping.
        if (isLive) {
            if (qaDto.getQuestion_type() == 0) {
                questionTV.setVisibility(View.GONE);
                adapter.setSingleChoice(qaDto.getAnswer().size() <= 1);

                titleTV.setText(qaDto.getAnswer().size() > 1 ? "多选题" : "单选题");
                LogUtils.log("快速问答");
            } else {
                LogUtils.log("正常问答");
                showQuestionText();
            }
            skipTV.setVisibility(View.GONE);
        } else {
            showQuestionText();

            // Outside live mode, skipping is offered only when allow_skip is exactly 1.
            if (qaDto.getAllow_skip() == 1) {
                skipTV.setVisibility(View.VISIBLE);
            } else {
                skipTV.setVisibility(View.GONE);
            }
        }

        analysisContentTV.setText(qaDto.getExplain());

        //横屏设置全屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The fullscreen flag goes on the host activity's window, not the dialog's, and only
            // in landscape.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The column width needs the laid-out view width, which is only known after a layout pass.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on its first callback so the width is set once per registration;
                        // resetQuestion runs loadQuestion again, which registers another listener.
                        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //宽度 - padding
                        final int columnWidth = getView()
                                .getWidth() - DimensionUtils.dp2px(28.0F);
                        adapter.setColumnWidth(columnWidth);
                    }
                });
    }

    /**
     * 初始化选项列表
     */
    private void setupOptions() {
        // Clearing first means a repeat call does not add the options twice.
        if (options.size() > 0) {
            options.clear();
        }
        // qaDto must be non-null here.
        options.addAll(qaDto.getOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Taps after grading (answerState 1 or 2) are ignored, so a graded selection cannot
        // change.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (answerState != 0) {
                    return;
                }
                QuestionDialog.this.adapter.toggleSelection(position);

                //判断是否可发送
                SparseBooleanArray array = QuestionDialog.this.adapter.getSelection();
                boolean canSend = false;
                for (int i = 0; i < array.size(); i++) {
                    if (array.valueAt(i)) {
                        canSend = true;
                        break;
                    }
                }
                sendTV.setEnabled(canSend);
            }
        });
    }

    /**
     * The answer count picks the format and the selection mode: answers [2, 4] give the
     * multi-choice text with multiple selection, while [3] gives the single-choice text with
     * single selection.
     */
    private void showQuestionText() {
        questionTV.setVisibility(View.VISIBLE);

        //答案多于1个为多选题，否则为单选题
        if (qaDto.getAnswer().size() > 1) {
            questionTV.setText(
                    getString(R.string.question_multi_choose_format, qaDto.getQuestion()));   //多选
            adapter.setSingleChoice(false);
        } else {
            questionTV.setText(
                    getString(R.string.question_single_choose_format, qaDto.getQuestion()));   //单选
            adapter.setSingleChoice(true);
        }
    }

    @Override
    protected void initViews() {
        // Back presses and outside touches do not close the dialog; onClick calls dismiss() after
        // a graded send or a skip.
        setCancelable(false);
        // loadQuestion must run before setupOptions, which reads qaDto, and the ready callback
        // fires only after both.
        loadQuestion();
        setupOptions();
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    /**
     * A null listener is ignored and the previous one is kept; the answer and ready setters below
     * accept null.
     */
    public void setActionListener(ActionListener actionListener) {
        if (actionListener != null) {
            this.actionListener = actionListener;
        }
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    @Override
    protected Integer getDialogHeight() {
        // The height is 90% of the screen height in landscape and 70% in portrait, rounded; a 1080
        // px tall screen gives 972 px in landscape and 756 px in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Math.round(ScreenUtils.getScreenHeight() * 0.9f);
        }
        return Math.round(ScreenUtils.getScreenHeight() * 0.7f);
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_question;
    }

    @Override
    protected Integer getThemeRes() {
        return R.style.custom_dialog;
    }

    @Override
    protected Integer getDialogWidth() {
        // No explicit width is supplied here; this class sets only the height.
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewStateRestored(). The state is restored along with the
        // selection, so a graded question stays graded.
        outState.putParcelable("checked", adapter.getSelection());
        LogUtils.log("保存的数据" + adapter.getSelection().toString());
        outState.putInt("currentState", answerState);
    }

    public void clearSelection() {
        // Clears the adapter's selection array in place without redrawing rows; resetQuestion
        // follows it with notifyDataSetChanged.
        adapter.getSelection().clear();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        // The saved parcelable is cast to ParcelableSparseBooleanArray, so the selection stored in
        // onSaveInstanceState has to be of that type.
        adapter.setSelection(
                (ParcelableSparseBooleanArray) savedInstanceState.getParcelable("checked"));
        // Falls back to 0, unanswered, when nothing was saved under the key.
        answerState = savedInstanceState.getInt("currentState", 0);
    }

    /**
     * Keeps the same question but reads the arguments again, refills the options and restores the
     * blue unanswered look with send disabled. The final notifyDataSetChanged redraws every row,
     * because the selection, the options and the layout mode have all changed.
     */
    public void resetQuestion() {
        clearSelection();
        loadQuestion();

        if (options.size() > 0) options.clear();
        options.addAll(qaDto.getOption());
        titleTV.setText("答题卡");
        sendTV.setText("提交答案");
        sendTV.setEnabled(false);
        topView.setBackgroundColor(getResources().getColor(R.color.question_blue));
        sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_blue);
        analysisView.setVisibility(View.GONE);
        adapter.setLayoutMode(0);
        answerState = 0;
        adapter.notifyDataSetChanged();
    }

    public void submitAnswer() {
        // Grading uses 1-based positions: selection keys 0 and 2 become [1, 3], which is correct
        // only if the answer list has exactly two entries and holds both 1 and 3.
        SparseBooleanArray array = adapter.getSelection();
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i)) {
                selectedPositions.add(array.keyAt(i) + 1);
            }
        }

        // Together the size check and containsAll demand an exact match; without the size check,
        // picking [1] against answers [1, 3] would count as correct.
        if (
                (qaDto.getAnswer().size() == selectedPositions.size())
                        && qaDto.getAnswer().containsAll(selectedPositions)) {
            //正确
            sendTV.setText("知道了");
            adapter.setLayoutMode(1);
            // From state 1, option taps are ignored and the next send reports onAction(true) and
            // dismisses.
            answerState = 1;
            topView.setBackgroundColor(getResources().getColor(R.color.question_green));
            sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_green);
            analysisView.setVisibility(View.VISIBLE);
            if (isLive) {
                titleTV.setText("回答正确");
            }
        } else {
            //错误
            sendTV.setText("知道了");
            adapter.setLayoutMode(2);
            // From state 2, the next send reports onAction(false) and closes the dialog.
            answerState = 2;
            topView.setBackgroundColor(getResources().getColor(R.color.question_red));
            sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_red);
            analysisView.setVisibility(View.VISIBLE);
            if (isLive) {
                titleTV.setText("回答错误");
            }
        }

        // Whatever the result, live mode keeps send tappable and the analysis hidden.
        if (isLive) {
            sendTV.setEnabled(true);
            analysisView.setVisibility(View.GONE);

            //没有选则提示未作答
            if (selectedPositions.size() == 0) {
                titleTV.setText("未作答");
                sendTV.setText("知道了");
                topView.setBackgroundColor(getResources().getColor(R.color.question_blue));
                sendTV.setBackgroundResource(R.drawable.selector_question_gray_to_question_blue);
            }
        }
    }

    /**
     * Unlike submitAnswer, this returns 0-based selection keys, and these are what AnswerListener
     * receives in live mode.
     */
    private ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        SparseBooleanArray array = adapter.getSelection();
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i)) {
                selectedPositions.add(array.keyAt(i));
            }
        }
        return selectedPositions;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Skip reports onAction(true), the same as a correct answer, and then reaches
            // dismiss().
            case R.id.skip:  //跳过
                if (actionListener != null) {
                    actionListener.onAction(true);
                }
                break;
            case R.id.send:  //发送
                // Only the graded states, 1 and 2, and the skip button reach dismiss() below. An
                // unanswered send and any other state or id return first.
                switch (answerState) {
                    case 0:   //未回答
                        // Local questions are graded here; live ones go to AnswerListener with
                        // 0-based positions and are not graded by this branch.
                        if (!isLive) {
                            submitAnswer();   //本地提交
                        } else {
                            if (answerListener != null) {
                                answerListener.onAnswer(getSelectedPositions());
                            }   //直播提交
                        }
                        return;
                    case 1:  //正确
                        if (actionListener != null) {
                            actionListener.onAction(true);
                        }
                        break;
                    case 2:  //错误
                        if (actionListener != null) {
                            actionListener.onAction(false);
                        }
                        // The toast about rolling back progress appears only for wrong answers
                        // outside live mode, after the listener call.
                        if (!isLive) {
                            Toast.makeText(getContext().getApplicationContext(), "将回退进度", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        return;
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Fired at the end of initViews, once the question and options are in place.
     */
    public interface ReadyListener {
        void onReady();
    }

    /**
     * Receives 0-based option positions when send is tapped on an unanswered live question.
     */
    public interface AnswerListener {
        void onAnswer(ArrayList<Integer> selectedPositions);
    }

    /**
     * isContinue is true for a skip or a correct answer and false for a wrong one; each call from
     * onClick is followed by dismiss().
     */
    public interface ActionListener {
        void onAction(boolean isContinue);
    }
}
