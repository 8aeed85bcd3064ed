/*
 * Hosts the launch flow's navigation screens and keeps the school info passed in under the school
 * extra key. initViews reads that extra, hides the app-right label on custom-made builds, and
 * registers a local broadcast receiver that shows or hides the skip button. onDestroy unregisters
 * that receiver. Fragments reach the school info through getSchoolAuthInfo, which falls back to
 * the intent while the field is still null. Tapping skip opens MainActivity and closes this
 * screen.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

public class LaunchMainActivity extends BaseActivity {

    TextView appRightTV;
    TextView skipTV;

    private SchoolAuthInfo schoolAuthInfo;

    private BroadcastReceiver skipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both checks are needed: without the extra, getBooleanExtra would fall back to false
            // and hide the skip button on a broadcast that never set it.
            if ("com.brarovia.newyunketang.ACTION_SKIP_ID".equals(intent.getAction())
                    && intent.hasExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID")) {
                boolean canSkip = intent.getBooleanExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", false);
                skipTV.setVisibility(canSkip ? View.VISIBLE : View.GONE);
            }
        }
    };

    private void registerSkipReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brarovia.newyunketang.ACTION_SKIP_ID");
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app's
        // process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(skipReceiver, intentFilter);
    }

    private void unregisterSkipReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(skipReceiver);
    }

    public SchoolAuthInfo getSchoolAuthInfo() {
        // The nav host's first screen asks during setContentView (AndroidX Fragment 1.3 creates it
        // there), before initViews has read the extra.
        return schoolAuthInfo != null ? schoolAuthInfo : getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_launch_main;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        if (DeviceUtils.isCustomMade()) {
            appRightTV.setVisibility(View.GONE);
        }
        schoolAuthInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
        registerSkipReceiver();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handed to the controller of the nav host with id launchLoginFragment,
        // which returns false when it has nothing left to pop.
        return Navigation.findNavController(this, R.id.launchLoginFragment).navigateUp();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.skip) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerSkipReceiver in initViews. The same receiver instance is passed so
        // that the unregister matches the registration.
        unregisterSkipReceiver();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is re-read on every resume, so the field follows whatever intent getIntent
        // returns at that point.
        this.schoolAuthInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
    }
}
