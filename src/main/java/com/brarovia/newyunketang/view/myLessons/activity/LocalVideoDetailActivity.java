/*
 * Shows the local lessons passed in the launching intent as expandable groups of their videos, and
 * plays a video on click once the authorisation checks pass. initLessonList copies the lessons,
 * sorts each lesson's videos by name, fills items for the adapter and installs the click listener.
 * On a click, the local authorisation must be no more than a day stale. The video's lesson is then
 * found by path and must be authorised, and the file sign read into a Config must be valid.
 * Finally the file key is derived and VideoPlayActivity is started after the lesson list is saved
 * to VideoListCache.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VideoListCache;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.adapter.LocalLessonVideoAdapter;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.local.LocalVideoHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本地课程的视频列表
 */
public class LocalVideoDetailActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView titleTV;
    /**
     * Refilled from the intent on each initLessonList. The click listener searches it to find the
     * lesson that owns a clicked video.
     */
    private ArrayList<LocalLessonDto> lessons = new ArrayList<>();
    private final ArrayList<MultiItemEntity> items = new ArrayList<>();
    private final LocalLessonVideoAdapter adapter = new LocalLessonVideoAdapter(items);


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lesson_catalog;
    }

    @Override
    protected void initInjector() {

    }


    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(LocalVideoDetailActivity.this);
        initLessonList();
    }

    private void initLessonList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if (lessons.size() > 0)
            lessons.clear();
        // The extra must hold a list of LocalLessonDto. Sorting happens in place on each lesson's
        // own video list, which also fixes the order of the sub-items built below.
        lessons.addAll(intent.<LocalLessonDto>getParcelableArrayListExtra("LocalVideoDetailActivity_EXTRA_LOCAL_LESSONS"));
        for (LocalLessonDto dto : lessons) {
            Collections.sort(dto.getLocalVideoInfos(), new VideoNameComparator());
        }
        if (items.size() > 0)
            items.clear();
        LogUtils.log("lessons=" + lessons.size());
        for (LocalLessonDto lesson : lessons) {
            // Only the lessons go into items; each lesson's videos are attached to it as sub-items
            // in sorted order.
            items.add(lesson);
            if (lesson.getSubItems() != null && lesson.getSubItems().size() > 0)//防止重复添加
                lesson.getSubItems().clear();
            for (LocalVideoDto localVideoDto : lesson.getLocalVideoInfos()) {
                lesson.addSubItem(localVideoDto);
            }
        }

        if (lessons.size() > 0) {
            titleTV.setText(lessons.get(0).getLessonName());
        }

        adapter.notifyDataSetChanged();
        // Expands the row at position 0, which is the first lesson when there is one.
        adapter.expand(0);
        adapter.setVideoClickListener(new LocalLessonVideoAdapter.VideoClickListener() {
            @Override
            public void onVideoClick(final LocalVideoDto video, int position) {
                // Logged-in users: the account auth code is decrypted with the device id and the
                // fixed arguments -1 and 0, then parsed as a KeyDto list. Only the first entry's
                // deadline is checked.
                if (UserManager.getInstance().isLoggedIn()) {
                    String authinfo = NativeFile.decryptAuthCode(UserManager.getInstance().getAuthCode(),
                            DeviceIdUtils.getDeviceId(LocalVideoDetailActivity.this), -1, 0);
                    Gson gson = new GsonBuilder().create();
                    List<KeyDto> keydtos = gson.fromJson(authinfo, new TypeToken<List<KeyDto>>() {
                    }.getType());

                    if (keydtos.size() <= 0) {
                        Toast.makeText(getApplicationContext(), "获取授权信息失败。", Toast.LENGTH_LONG).show();
                        return;
                    }

                    KeyDto dto = keydtos.get(0);
                    // The deadline is treated as seconds and given one day (86,400,000 ms) of
                    // grace. For example, a deadline of 1,000 s expires once the clock passes
                    // 1,000,000 + 86,400,000 = 87,400,000 ms.
                    if (System.currentTimeMillis() > (dto.getDeadline() * 1000L + 86400000L)) {
                        Toast.makeText(getApplicationContext(), "本地授权已过期。", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // Guests depend on the saved time of the last authorisation. A missing value
                    // reads as 0, so the check fails and the video is refused until a time has
                    // been saved.
                    SharedPreferences preferences = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE);
                    final long authTime = preferences.getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0L);
                    if ((System.currentTimeMillis() - authTime) > 86400000L) {
                        Toast.makeText(getApplicationContext(), "本地授权已过期，请联网重新获取授权信息。", Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                //播放本地视频
                String localAuth = "";
                boolean isAuth = false;
                // Scans every lesson for a video with the same path. If several videos match, the
                // last match decides both the auth code and the authorised flag.
                for (LocalLessonDto lesson : lessons) {
                    for (LocalVideoDto localVideoDto : lesson.getLocalVideoInfos()) {
                        if (localVideoDto.getPath().equals(video.getPath())) {
                            localAuth = lesson.getAuthCode();
                            isAuth = (lesson.getAuth() != 0);
                        }
                    }
                }

                if (!isAuth) {
                    Toast.makeText(getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An authorised lesson with an empty auth code ends the click silently, without a
                // toast.
                if (localAuth.length() <= 0) {
                    return;
                }

                final Config config = new Config();
                NativeFile.getFileByte(video.getPath(), config);
                //可能解析有问题，数字长度为0，空串数字
                LogUtils.log("fileSign=" + config.getFileSign());
                // A file sign that is null or not all digits counts as unreadable. The row is
                // removed, the video record is deleted and an isRefresh result is set for the
                // caller, but this screen stays open.
                if (config.getFileSign() == null || !TextUtils.isDigitsOnly(config.getFileSign())) {
                    Toast.makeText(getApplicationContext(), "视频读取错误", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    LocalVideoManager.getInstance().delete(video);
                    Intent intent = new Intent();
                    intent.putExtra("isRefresh", true);
                    setResult(RESULT_OK, intent);
                    return;
                }
                // The guest path needs the file sign as an int and the random seed to decrypt the
                // lesson's auth code into a KeyDto. Its string then goes through computeFileKey,
                // as the logged-in auth code does.
                String fk;
                if (UserManager.getInstance().isLoggedIn()) {//登录用户，直接使用授权码解析获取fileKey
                    fk = LocalVideoHelper.computeFileKey(localAuth, config);
                } else {//游客
                    String authinfo = NativeFile.decryptAuthCode(localAuth, DeviceIdUtils.getDeviceId(LocalVideoDetailActivity.this),
                            Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                    KeyDto keydto = new GsonBuilder().create().fromJson(authinfo, KeyDto.class);
                    LogUtils.log("本地json=" + config.toString());
                    fk = keydto.getStr();
                    fk = LocalVideoHelper.computeFileKey(fk, config);
                }

                //开始播放视频
                Intent intent = new Intent();
                intent.setClass(LocalVideoDetailActivity.this, VideoPlayActivity.class);
                // The lessonId extra is filled from the video's getFileSign value, cast to int.
                intent.putExtra("lessonId", (int) video.getFileSign());
                // The lesson list is saved to VideoListCache, and the local-videos-path flag is
                // set to true for the player.
                VideoListCache.getInstance().saveLocalVideos(lessons);
                intent.putExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", true);
                intent.putExtra("videoPath", video.getPath());
                intent.putExtra("isLocalVideo", true);
                intent.putExtra("key", fk);
                startActivity(intent);
            }
        });
    }


    /**
     * Orders videos with plain String.compareTo on their names, which compares character by
     * character and is case-sensitive, so "10" sorts before "2".
     */
    class VideoNameComparator implements Comparator<LocalVideoDto> {
        @Override
        public int compare(LocalVideoDto first, LocalVideoDto second) {
            return first.getVideoName().compareTo(second.getVideoName());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
