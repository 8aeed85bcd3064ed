package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;
    /**
     * Held only so unbind can detach their click listeners.
     */
    private View backView;
    private View userProfileView;
    private View privacyPolicyView;

    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity, View view) {
        this.target = aboutUsActivity;
        // Each required lookup throws if its id is absent or of the wrong type, so the layout must
        // hold all six ids.
        aboutUsActivity.copyRightTV = Utils.findRequiredViewAsType(view, R.id.copy_right, "field 'copyRightTV'", TextView.class);
        aboutUsActivity.schoolIV = Utils.findRequiredViewAsType(view, R.id.school_head, "field 'schoolIV'", ImageView.class);
        aboutUsActivity.schoolInfoTV = Utils.findRequiredViewAsType(view, R.id.school_info, "field 'schoolInfoTV'", TextView.class);
        backView = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession until the main
        // thread has run again, so a double tap does not act twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutUsActivity.onClick(view);
            }
        });
        userProfileView = Utils.findRequiredView(view, R.id.user_profile, "method 'onClick'");
        userProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutUsActivity.onClick(view);
            }
        });
        privacyPolicyView = Utils.findRequiredView(view, R.id.privacy_policy, "method 'onClick'");
        privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                aboutUsActivity.onClick(view);
            }
        });
        aboutUsActivity.copyRight = view.getContext().getResources().getString(R.string.copy_right);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind throws since the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.copyRightTV = null;
        target.schoolIV = null;
        target.schoolInfoTV = null;

        backView.setOnClickListener(null);
        backView = null;
        userProfileView.setOnClickListener(null);
        userProfileView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
