/*
 * Connects PrizeDrawDialog to its layout. It binds the title, send button, prize name, progress
 * image, failure text and success container, and sends clicks on the send button through a
 * debounced listener to target.onClick. It also resolves the two state colors and two rounded-rect
 * drawables from the source view's context. unbind nulls the view fields and detaches the
 * listener, throwing on a second call.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class PrizeDrawDialog_ViewBinding implements Unbinder {
    private PrizeDrawDialog target;
    private View sendView;

    public PrizeDrawDialog_ViewBinding(final PrizeDrawDialog target, View source) {
        this.target = target;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        // The send view is both the sendTV field, after a checked cast to TextView, and the click
        // source whose id onClick checks.
        View view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
        target.sendTV = Utils.castView(view, R.id.send, "field 'sendTV'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.prizeNameTV = Utils.findRequiredViewAsType(source, R.id.prize_name, "field 'prizeNameTV'", TextView.class);
        target.progressIV = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressIV'", ImageView.class);
        target.failTV = Utils.findRequiredViewAsType(source, R.id.fail, "field 'failTV'", TextView.class);
        target.successContainer = Utils.findRequiredView(source, R.id.success_container, "field 'successContainer'");
        // Resources come from the source view's context, so they follow that context's theme and
        // configuration.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.question_blue);
        target.green = ContextCompat.getColor(context, R.color.green_dark_plus);
        target.blueRect = ContextCompat.getDrawable(context, R.drawable.shape_round_rect_qa_blue);
        // These must be set before showDrawState runs, since every state reads blue or green and
        // the result states also read a drawable.
        target.greenDarkPlusRect = ContextCompat.getDrawable(context, R.drawable.shape_round_rect_green_dark_plus);
    }

    @Override
    public void unbind() {
        PrizeDrawDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The colors and drawables stay in place; only the views and the listener are released.
        target.titleTV = null;
        target.sendTV = null;
        target.prizeNameTV = null;
        target.progressIV = null;
        target.failTV = null;
        target.successContainer = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
