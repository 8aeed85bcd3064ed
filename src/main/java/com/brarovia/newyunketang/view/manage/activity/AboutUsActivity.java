package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInjector() {

    }

    TextView copyRightTV;
    ImageView schoolIV;
    TextView schoolInfoTV;

    String copyRight;

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        boolean isTablet = DeviceUtils.isTablet();
        if (isTablet)
            copyRightTV.setVisibility(View.GONE);
        SpannableString spannableString = new SpannableString(copyRight);
        // The text must contain the separator "问 " or txts[1] throws; everything after it,
        // trimmed, becomes the link URL. For "A问 B", txts[0] is "A", so both spans run from index
        // 2, the space after the separator, to the end, and the URL is "B".
        String[] txts = copyRight.split("问 ");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
        spannableString.setSpan(new URLSpan(txts[1].trim()), txts[0].length() + 1, copyRight.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, txts[0].length() + 1, copyRight.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        copyRightTV.setText(spannableString);
        // LinkMovementMethod makes the URLSpan respond to taps, and the transparent highlight
        // removes the tap highlight color.
        copyRightTV.setMovementMethod(LinkMovementMethod.getInstance());
        copyRightTV.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Assumes user info and its school info are present; Glide falls back to a bundled icon
        // when the logo fails to load.
        AboutSchoolInfo schoolInfo = UserManager2.getInstance().getUserInfo().getAboutSchoolInfo();
        GlideUtils.getRequestManager(this)
                .load(schoolInfo.getAgency_logo())
                .error(R.mipmap.ic_dhf16)
                .into(schoolIV);
        schoolInfoTV.setText(schoolInfo.getAgency_intro());
    }

    public void onClick(View view) {
        String url;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_profile:
                url = "http://www.school.example/serviceTerm.html";
                openUrl(url);
                break;
            case R.id.privacy_policy:
                url = "http://www.school.example/privacy.html";
                openUrl(url);
                break;
        }
    }

    /**
     * An empty URL shows an error toast; otherwise the URL is opened with an ACTION_VIEW intent
     * for whatever app handles it.
     */
    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getApplicationContext(),"链接错误",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction("android.intent.action.VIEW");
        startActivity(intent);
    }
}
