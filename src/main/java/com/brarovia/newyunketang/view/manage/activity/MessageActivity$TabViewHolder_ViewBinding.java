/*
 * Fills the tab-name TextView of a MessageActivity tab holder from the tab's inflated view; unbind
 * clears it again and throws if called twice.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MessageActivity$TabViewHolder_ViewBinding implements Unbinder {
    private MessageActivity.TabViewHolder target;

    public MessageActivity$TabViewHolder_ViewBinding(MessageActivity.TabViewHolder target, View source) {
        this.target = target;
        // Throws IllegalStateException if custum_tab has no tab_name TextView.
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageActivity.TabViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNameTV = null;
    }
}
