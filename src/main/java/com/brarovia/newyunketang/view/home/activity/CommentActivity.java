/*
 * Lets the user rate a lesson with stars and write a comment, then sends both through an injected
 * presenter. The view fields and the starName labels are filled by CommentActivity_ViewBinding,
 * and its click listeners call onClick. The send path trims and checks the text, reads the lesson
 * id and type from the intent extras, and passes everything to the presenter. The result comes
 * back through showCommentResult, which shows the server message and closes the screen only on
 * success.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.CommentActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule2;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl2;
import com.brarovia.newyunketang.presenter.LessonCommentView2;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;

public class CommentActivity extends BaseActivity implements LessonCommentView2 {

    /**
     * The view fields are package-visible because the binder assigns them directly.
     */
    RatingStarView ratingStarView;
    TextView ratingNameTV;
    EditText commentContentET;
    /**
     * Star labels from R.array.star_name, indexed by the star count minus one.
     */
    String[] starName;

    /**
     * Assigned by inject in initInjector and used by submitComment.
     */
    LessonCommentPresenterImpl2 presenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initInjector() {
        CommentActivityInjectorImpl.Builder builder = CommentActivityInjectorImpl.builder();
        builder.setCommentComponent(new ActivityModule2(this));
        // The app-wide component supplies the dependencies that the activity-scoped module does
        // not.
        builder.setModule(AppModule.getAppComponent());
        builder.build().inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(CommentActivity.this);

        // The five stars' width is taken from the screen width, and the remainder is split into
        // six equal parts and used as the star margin in dp. For example, a 1080 px screen with
        // 600 px of stars gives (1080 - 600) / 6 = 80 px.
        int screenWidth = ScreenUtils.getScreenWidth();
        int dp = DimensionUtils.dp2px(ratingStarView.getHeight() * 5);
        int left = (screenWidth - dp) / 6;
        float v = DimensionUtils.px2dp(left);
        ratingStarView.setStarMargin((int) v);

        // Shows the label for the initial rating before the user touches the stars.
        updateRating();
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.send:
                submitComment();
                break;
            case R.id.back:
                finish();
                break;
            // Tapping the stars refreshes the label to match the new rating.
            case R.id.rating:
                updateRating();
                break;
        }
    }

    private void submitComment() {
        String content = commentContentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "请输入评论的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing extra gives lesson id 0.
        int lessonId = getIntent().getIntExtra("CommentActivity_EXTRA_LESSON_ID", 0);
        String type = getIntent().getStringExtra("CommentActivity_EXTRA_LESSON_TYPE");
        LessonType lessonType = LessonType.parseLessonType(type);

        // A fractional rating is truncated, e.g. 3.5 stars is sent as 3.
        presenter.sendLessonComment(lessonId, lessonType, content, (int) ratingStarView.getRating());
    }

    private void updateRating() {
        // The rating must be from 1 to starName.length, e.g. 3 stars gives index 2; a rating of 0
        // gives index -1 and throws.
        int position = (int) ratingStarView.getRating() - 1;
        LogUtils.log("设置星星position:" + position, "rating:" + ratingStarView.getRating());
        ratingNameTV.setText(starName[position]);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCommentResult(SendLessonCommentEntity entity) {
        Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        // The message is shown in every case, and a non-zero code hands the entity to UserManager2
        // and keeps the screen open.
        if (entity.getCode() != 0) {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
            return;
        }
        // With code 0, the screen closes only when the data flag is true.
        if (entity.isData()) {
            finish();
        }
    }
}
