/*
 * Renders a question's answer options as list rows and tracks which rows are chosen. Each row
 * shows a letter derived from its position, the option text (unless answers are shown for a type-0
 * question), and a selected state read from selection. Its styling is chosen by layoutMode,
 * showAnswer and the question's answer list. Each setter except setSingleChoice replaces its state
 * and redraws all rows, and toggleSelection updates selection for single or multi choice.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ParcelableSparseBooleanArray;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.video.dto.QADto;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Zero or less means unset, and convert then sizes narrow rows from half the screen width
     * instead.
     */
    private int columnWidth;
    /**
     * May stay null in mode 0, but modes 1 and 2 dereference it whenever showAnswer is true.
     */
    private QADto questionData;
    private boolean singleChoice = true;
    private boolean showAnswer = false;
    /**
     * Keyed by adapter position. getSelection and setSelection share this object with callers.
     */
    private ParcelableSparseBooleanArray selection = new ParcelableSparseBooleanArray();
    /**
     * Chooses the styling branch in convert. Values 0, 1 and 2 each have a case, and any other
     * value applies only text and selection.
     */
    private int layoutMode = 0;

    public QuestionAdapter(List<String> list) {
        super(R.layout.item_question, list);
    }

    public ParcelableSparseBooleanArray getSelection() {
        // Returns the live object rather than a copy, so caller edits show up on the next redraw.
        return selection;
    }

    /**
     * Single choice sets every stored key to false, then marks position, leaving exactly one true
     * entry. Multi choice flips position. Keys are never removed, and every call redraws the whole
     * list.
     */
    public void toggleSelection(int position) {
        boolean checked = true;
        if (this.singleChoice) {
            // Single choice example: with {0: true, 3: false}, toggling 1 leaves {0: false, 1:
            // true, 3: false}.
            for (int index = 0; index < this.selection.size(); index++) {
                this.selection.put(this.selection.keyAt(index), false);
            }
            this.selection.put(position, true);
        } else {
            // Multi choice example: position 2 stored as true becomes false, and stored false
            // becomes true.
            if (this.selection.get(position)) {
                checked = false;
            }
            this.selection.put(position, checked);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String option) {
        TextView textView = baseViewHolder.getView(R.id.answer_content);
        CharSequence charSequence = null;
        // option letter: A, B, C, ...
        if (!this.showAnswer || this.questionData == null || this.questionData.getQuestion_type().intValue() != 0) {
            // Position plus 65 gives the letter, so 0 becomes A and 2 becomes C. From position 26
            // on, the characters run past Z, starting with '['.
            charSequence = ((char) (baseViewHolder.getAdapterPosition() + 65)) + "、" + option;
            textView.setGravity(Gravity.START);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            charSequence = String.valueOf((char) (baseViewHolder.getAdapterPosition() + 65));
        }
        textView.setText(charSequence);
        // Selection is reapplied on every bind, so a recycled row does not keep another position's
        // state.
        baseViewHolder.itemView.setSelected(this.selection.get(baseViewHolder.getAdapterPosition()));
        LogUtils.log("sparseBooleanArray:" + this.selection,
                "position:" + baseViewHolder.getAdapterPosition(),
                "value:" + this.selection.get(baseViewHolder.getAdapterPosition()));
        View view = baseViewHolder.getView(R.id.answer_container);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        switch (this.layoutMode) {
            case 0:
                // Mode 0 ignores showAnswer and the answer list when choosing colors.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setBackgroundColor(Color.TRANSPARENT);
                textView.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_blue_light);
                textView.setTextColor(this.mContext.getResources().getColor(R.color.text_black));
                return;
            case 1:
                if (this.showAnswer) {
                    // Answers hold one-based positions, so row 0 (A) counts as correct when the
                    // answer contains 1.
                    if (!this.questionData.getAnswer().contains(baseViewHolder.getAdapterPosition() + 1)) {
                        setWrongStyle(textView, view);
                        return;
                    }
                    // A correct row is forced to the selected look regardless of what the user
                    // picked.
                    baseViewHolder.itemView.setSelected(true);
                } else {
                    // With answers hidden, rows wrap their content but are at least half a column
                    // wide: a 600-pixel column gives 300.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (this.columnWidth > 0) {
                        textView.setMinWidth(this.columnWidth / 2);
                    } else {
                        textView.setMinWidth(ScreenUtils.getScreenWidth() / 2);
                    }
                }
                setCorrectStyle(textView, view);
                return;
            case 2:
                // Shows answers the same way as mode 1. The modes differ only when answers are
                // hidden, where mode 2 applies the wrong style.
                if (this.showAnswer) {
                    if (!this.questionData.getAnswer().contains(baseViewHolder.getAdapterPosition() + 1)) {
                        setWrongStyle(textView, view);
                        return;
                    }
                    baseViewHolder.itemView.setSelected(true);
                    setCorrectStyle(textView, view);
                    return;
                }
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (this.columnWidth > 0) {
                    textView.setMinWidth(this.columnWidth / 2);
                } else {
                    textView.setMinWidth(ScreenUtils.getScreenWidth() / 2);
                }
                setWrongStyle(textView, view);
                return;
            default:
                return;
        }
    }

    /**
     * Null is ignored; otherwise the given object replaces the current one by reference.
     */
    public void setSelection(ParcelableSparseBooleanArray selection) {
        if (selection == null) {
            return;
        }
        this.selection = selection;
        notifyDataSetChanged();
    }

    /**
     * Neither redraws nor clears. Entries already true stay true until the next single-choice
     * toggleSelection resets them.
     */
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setQuestionData(boolean showAnswer, QADto questionData) {
        this.showAnswer = showAnswer;
        this.questionData = questionData;
        notifyDataSetChanged();
    }

    /**
     * Green selectors on the option and its container, with text switching between black and white
     * by state.
     */
    private void setCorrectStyle(TextView textView, View view) {
        textView.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_green);
        textView.setTextColor(this.mContext.getResources().getColorStateList(R.color.selector_text_black_to_white));
        view.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_green_empty);
    }

    private void setWrongStyle(TextView textView, View view) {
        // Red counterpart of setCorrectStyle, used for options outside the answer list.
        textView.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_red);
        textView.setTextColor(this.mContext.getResources().getColorStateList(R.color.selector_text_black_to_white));
        view.setBackgroundResource(R.drawable.selector_question_gray_light_to_question_red_empty);
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        notifyDataSetChanged();
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        notifyDataSetChanged();
    }
}
