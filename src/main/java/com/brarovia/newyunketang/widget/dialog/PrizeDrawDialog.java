/*
 * Shows a prize draw with three display states switched by showDrawState: drawing, won and not
 * won. initViews makes the dialog non-cancelable, shows the drawing state and then calls the
 * listener's onDraw. A result is shown by later calling showDrawState with 1 and a prize name, or
 * with 2. PrizeDrawDialog_ViewBinding loads the state colors and drawables into the package
 * fields. In the shown code, only the send button's click closes the dialog.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

public class PrizeDrawDialog extends BaseDialogFragment {
    TextView titleTV;
    TextView sendTV;
    TextView prizeNameTV;
    ImageView progressIV;
    TextView failTV;
    View successContainer;
    /**
     * These color ints and drawables come from resources via the binding. Blue styles drawing and
     * not won, and green styles won.
     */
    int blue;
    int green;
    Drawable blueRect;
    Drawable greenDarkPlusRect;
    /**
     * Called from initViews once the drawing state is on screen. When null, nothing here starts
     * the draw.
     */
    private PrizeDrawListener listener;

    public interface PrizeDrawListener {
        void onDraw();
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_prize_draw;
    }

    @Override
    protected void initViews() {
        // Back presses cannot close the dialog. The send button is hidden while drawing and
        // appears in both result states.
        setCancelable(false);
        resetToDrawing();
        PrizeDrawListener prizeDrawListener = this.listener;
        if (prizeDrawListener != null) {
            prizeDrawListener.onDraw();
        }
    }

    @Override
    protected Integer getThemeRes() {
        return null;
    }

    @Override
    protected Integer getDialogHeight() {
        return null;
    }

    @Override
    protected Integer getDialogWidth() {
        return Integer.valueOf(Math.round(((float) ScreenUtils.getScreenWidth()) * 0.85f));
    }

    private void resetToDrawing() {
        showDrawState(0, (String) null);
    }

    // state: 0 drawing, 1 won, 2 not won
    public void showDrawState(int i, String str) {
        // Any state other than 0, 1 or 2 changes nothing on screen.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.titleTV.setText("很遗憾您未中奖");
                    this.titleTV.setBackgroundColor(this.blue);
                    this.progressIV.setVisibility(View.GONE);
                    this.failTV.setVisibility(View.VISIBLE);
                    this.successContainer.setVisibility(View.GONE);
                    this.sendTV.setVisibility(View.VISIBLE);
                    this.sendTV.setBackground(this.blueRect);
                }
            } else {
                this.titleTV.setText("恭喜您中奖了！");
                this.titleTV.setBackgroundColor(this.green);
                this.progressIV.setVisibility(View.GONE);
                this.failTV.setVisibility(View.GONE);
                this.successContainer.setVisibility(View.VISIBLE);
                this.sendTV.setVisibility(View.VISIBLE);
                this.sendTV.setBackground(this.greenDarkPlusRect);
                // A null name keeps the prize name text already shown.
                if (str != null) {
                    this.prizeNameTV.setText(str);
                }
            }
        } else {
            this.titleTV.setText("正在抽奖");
            this.titleTV.setBackgroundColor(this.blue);
            this.progressIV.setVisibility(View.VISIBLE);
            this.failTV.setVisibility(View.GONE);
            this.successContainer.setVisibility(View.GONE);
            this.sendTV.setVisibility(View.GONE);
            // The progress animation is a GIF read from the app's assets, with the request tied to
            // the context rather than to this fragment.
            GlideUtils.getRequestManager(getContext()).asGif().load("file:///android_asset/gif/prize_draw.gif").into(this.progressIV);
        }
    }

    public void onClick(View view) {
        // Clicks from other views are ignored.
        if (view.getId() == R.id.send) {
            LogUtils.log("点了一下知道了");
            dismiss();
        }
    }
}
