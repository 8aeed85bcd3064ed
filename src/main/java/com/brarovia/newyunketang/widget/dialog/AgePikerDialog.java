/*
 * A bottom-sheet dialog with a single looping wheel of ages 1 to 150. initViews fills the list and
 * puts an adapter over it onto the wheel. The ok and cancel buttons report through optional
 * listeners and then close the dialog, while size, layout and theme come from the base dialog's
 * getters.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.DimensionUtils;

import java.util.ArrayList;

/**
 * 从底部显示的滚轮
 */
public class AgePikerDialog extends BaseDialogFragment {

    /**
     * Called when cancel is pressed, if set.
     */
    private OnCancelListener cancelListener;
    private OnAgeSelectedListener pickListener;
    /**
     * Assigned by AgePikerDialog_ViewBinding from R.id.wheel.
     */
    WheelView wheelView;
    private com.contrarywind.adapter.WheelAdapter<Integer> adapter;
    private final ArrayList<Integer> ages = new ArrayList<>();


    // Shows the dialog at the bottom of the window
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initViews() {
        // Cleared first so that a repeated initViews does not append a second run of ages.
        if (ages.size() > 0) ages.clear();
        // From 1 inclusive to 151 exclusive: 150 entries, where index i holds age i + 1.
        for (int i = 1; i < 151; i++) {
            ages.add(i);
        }
        adapter = new com.contrarywind.adapter.WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return ages.size();
            }

            @Override
            public Integer getItem(int index) {
                return ages.get(index);
            }
        };

        // Cyclic, so scrolling past 150 wraps around to 1.
        wheelView.setCyclic(true);
        wheelView.setAdapter(adapter);
        // Index 17 holds age 18, the starting selection.
        wheelView.setCurrentItem(17);
    }

    /**
     * Both buttons end in dismiss(), after the matching listener, if one is set, has run. The ok path
     * passes the age at the wheel's current index, unboxed to int.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel: {
                if (cancelListener != null) cancelListener.onCancel();
                break;
            }
            case R.id.ok: {
                if (pickListener != null)
                    pickListener.onAgeSelected(adapter.getItem(wheelView.getCurrentItem()));
                break;
            }
        }
        dismiss();
    }

    public void setPickListener(OnAgeSelectedListener pickListener) {
        this.pickListener = pickListener;
    }

    public interface OnAgeSelectedListener {
        void onAgeSelected(int age);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    @Override
    protected Integer getDialogHeight() {
        // 250 dp tall, while getDialogWidth below makes it full width.
        return DimensionUtils.dp2px(250);
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_age_piker;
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
