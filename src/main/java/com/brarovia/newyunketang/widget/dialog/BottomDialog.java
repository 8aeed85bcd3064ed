/*
 * A bottom-sheet menu that lists strings passed in the fragment arguments, with an optional cancel
 * row. initViews copies the strings into the list the adapter already wraps. Tapping a row reports
 * its position and tapping cancel reports a cancel, each through the listener if one is set, and
 * both close the dialog.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends BaseDialogFragment {

    RecyclerView recyclerView;
    TextView cancelTV;
    /**
     * Made once in the constructor over items, so refilling items changes what it shows.
     */
    private final BottomAdapter adapter;
    private final ArrayList<String> items = new ArrayList<>();
    private OnBottomDialogListener listener;

    class BottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        BottomAdapter(List<String> items) {
            super(R.layout.item_dialog_bottom, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Hides the divider on the last row only.
            helper.setText(R.id.msg, item)
                    .setVisible(R.id.line, items.size() - 1 != helper.getAdapterPosition());
        }
    }

    public BottomDialog() {
        adapter = new BottomAdapter(items);
    }

    @Override
    protected void initViews() {
        // The arguments must carry a string list under BottomDialog_SHOW_MSG; the cancel flag
        // reads as false when absent.
        boolean isShowCancelIcon = getArguments().getBoolean("BottomDialog_IS_SHOW_CANCEL");
        // Cleared first so that re-running initViews does not repeat entries.
        if (items.size() > 0) items.clear();
        items.addAll(getArguments().getStringArrayList("BottomDialog_SHOW_MSG"));
        cancelTV.setVisibility(isShowCancelIcon ? View.VISIBLE : View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the adapter index, in the same order as the passed list.
                if (listener != null)
                    listener.onItemSelected(position);
                dismiss();
            }
        });
    }

    // Shows the dialog at the bottom of the window
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setListener(OnBottomDialogListener listener) {
        // A null argument leaves any listener already set in place.
        if (listener != null)
            this.listener = listener;
    }

    /**
     * Bound to the cancel row by BottomDialog_ViewBinding.
     */
    public void onClick(View view) {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    public interface OnBottomDialogListener {
        void onItemSelected(int position);

        void onCancel();
    }

    @Override
    protected Integer getDialogHeight() {
        return null;
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_bottom;
    }

    @Override
    protected Integer getThemeRes() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
