/*
 * Shows one course's video catalog as an expandable chapter list, plays videos online or from
 * local downloads, and queues encrypted videos for download. The catalog comes from
 * catalogPresenter, or from the cache when offline, into showLessonCatalog. That method fills the
 * entities list behind the adapter and stores authInfo, catalogJson and videoInfos, which the
 * click handlers read afterwards. Online playback of a .vep file parses its config on a worker
 * thread and asks authPresenter for an auth code; showLocalVideoAuth then turns that code into a
 * play key and starts VideoPlayActivity. Download progress arrives through the listener registered
 * in initViews and released in onDestroy, and is mapped back to a list row.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LessonCatalogComponentImpl;
import com.brarovia.newyunketang.di.module.ActivityModule3;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.CatalogView;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.NetworkUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.CacheManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VideoListCache;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.adapter.LessonCatalogAdapter;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoPathUtils;
import com.brarovia.video.local.VideoSourceLoader;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 课程目录：视频列表、在线播放与下载
 */
public class LessonCatalogActivity extends BaseActivity implements CatalogView, LocalVideoView, EasyPermissions.PermissionCallbacks {

    /**
     * Inserted into the storage-permission request and denial messages.
     */
    String appName;

    /**
     * Filled by initInjector; loadCatalog asks it for the catalog of courseId together with the
     * device id.
     */
    @Inject
    CatalogPresenterImpl catalogPresenter;

    /**
     * Asked for the auth code of an online .vep video once its config is parsed.
     */
    @Inject
    LocalVideoPresenterImpl authPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleTV)
    TextView titleTV;


    @Override
    protected void initInjector() {
        LessonCatalogComponentImpl.Builder builder = LessonCatalogComponentImpl.builder();
        builder.setActivityComponent(AppModule.getAppComponent());
        builder.setAppComponent(new ActivityModule3(this));
        builder.setLessonModule(new ActivityModule6(this));
        builder.build().injectActivity(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lesson_catalog;
    }

    /**
     * Backing list shared by the adapter: it holds chapter rows plus the video rows of expanded
     * chapters, and its indexes are the positions used by the download click and the refresh
     * methods.
     */
    private final ArrayList<MultiItemEntity> entities = new ArrayList<>();
    /**
     * Holds the same list instance as entities, so clearing and refilling entities followed by a
     * notify call is enough to redraw the list.
     */
    private final LessonCatalogAdapter adapter = new LessonCatalogAdapter(entities);
    private String lessonTitle;
    private int courseId;
    /**
     * Replaced by each showLoadingDialog call and stays null until the first one.
     */
    private LoadingDialog loadingDialog;
    /**
     * URL of the last clicked video, kept so the asynchronous auth reply in showLocalVideoAuth
     * knows what to play.
     */
    private String playUrl;
    /**
     * Set only by a successful catalog load; both click handlers read it without a null check.
     */
    private LessonCatalogEntity.LessonInfo.AuthInfo authInfo;
    /**
     * Chapter list of the last catalog, also handed to VideoListCache for the player's own list.
     */
    private ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> videoInfos;

    /**
     * Attaches the adapter and two listeners: a video tap plays the video, and a tap on a row's
     * download button queues that video.
     */
    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setVideoClickListener(new LessonCatalogAdapter.LessonCatalogVideoClickListener() {
            @Override
            public void onVideoClick(final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
                // Storage permission is checked first; after a request (code 110) nothing plays,
                // and since onPermissionsGranted is empty the user has to tap again.
                if (!EasyPermissions.hasPermissions(LessonCatalogActivity.this, permissions)) {
                    EasyPermissions.requestPermissions(LessonCatalogActivity.this, "在线播放加密视频需要获取存储卡的读写权限，请授予" + appName + "云课堂读写存储卡的权限",
                            110, permissions);
                    return;
                }
                // An overproof value of 1 blocks playback here and downloads in the child-click
                // handler.
                if (authInfo.getOverproof()==1){
                    showChoiceDialog("提示", "该网校服务器流量额度已经耗尽请联系网校负责人。", null);
                    return;
                }
                // A watch_online value of 0 marks the video as download-only.
                if (authInfo.getWatch_online() == 0) {
                    showChoiceDialog("提示", "当前视频只供下载，暂未提供在线观看，请离线播放。", null);
                    return;
                }
                //当前使用非wifi网络且未开启非wifi观看时，提示开启
                if (NetworkUtils.isNetworkAvailable(LessonCatalogActivity.this) && !NetworkUtils.isWifi(LessonCatalogActivity.this) && //当前使用3g网络
                        !preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false)) {
                    //未开启3g观看
                    showChoiceDialog(getResources().getString(android.R.string.dialog_alert_title), "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的在线观看功能？", new MultiChoiceDialog.MultiChoiceListener() {
                        @Override
                        public void onCancel() {

                        }

                        // Only stores the opt-in; the video is not started, so a second tap is
                        // needed.
                        @Override
                        public void onConfirm() {
                            //保存当前在非wifi网络下开启在线观看的选项。
                            preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", true).commit();

                        }
                    });
                    // Leaves whether or not the user accepts, because the dialog result arrives
                    // later.
                    return;
                }
                // The dialog is shown before the URL is built, so each branch below that gives up
                // has to close it itself.
                showLoadingDialog();
                // The playable URL is derived from the clicked video together with the raw catalog
                // JSON kept by showLessonCatalog.
                final String url = LocalVideoHelper.buildEncryptInfo(videoInfo, catalogJson).getUrl();
                // An empty URL aborts the tap and triggers a fresh catalog load through
                // loadCatalog.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(LessonCatalogActivity.this, "播放地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    loadCatalog();
                } else {
                    LogUtils.log("点了一下 url=" + url);
                    // Saved before the network branch so that showLocalVideoAuth can read it after
                    // the auth round trip.
                    playUrl = url;
                    if (NetworkUtils.isNetworkAvailable(LessonCatalogActivity.this)) {

                        // The query string is cut off before the extension test: for example
                        // "x/a.vep?t=1" becomes "x/a.vep" and takes the encrypted path, while
                        // "x/a.m3u8?t=1" is played directly.
                        if (!url.split("\\?")[0].endsWith(".vep")) {//非vep文件，直接播放


                            Intent intent = new Intent();
                            intent.setClass(LessonCatalogActivity.this, VideoPlayActivity.class);
                            intent.putExtra("isLocalVideo", false);
                            intent.putExtra("videoPath", playUrl);
                            // Every non-.vep URL is handed to the player flagged as M3U8.
                            intent.putExtra("isM3U8", true);
                            //保存视频列表给播放器用
                            VideoListCache.getInstance().saveOnlineVideos(videoInfos);
                            intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", true);
                            startActivity(intent);
                            loadingDialog.dismiss();
                            return;


                        }
                        //联网情况下播放vep文件,需要先获取授权信息

                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // Runs on the worker thread and writes the videoConfig field that
                                // showLocalVideoAuth later reads; the handler from onStart shows a
                                // toast for message codes 1100, 2017 and 2018 that arrive on it.
                                videoConfig = videoParser.load(LessonCatalogActivity.this, url, true, true, handler, "testVideo", String.valueOf(courseId), "testVideo");
                                if (null == videoConfig || null == videoConfig.getConfig()) {
                                    // When the config cannot be parsed, the dialog is closed and
                                    // no auth request is made.
                                    loadingDialog.dismiss();
                                    LogUtils.log("解析失败" + url);
                                    return;
                                }
                                //缓存视频配置信息到本地
                                CacheManager.getInstance().put(url.split("\\?")[0], videoConfig, 60 * 60 * 24);

                                // A seed of 0 is sent as 1 and any other value is sent unchanged,
                                // for example 0 becomes "1" and 37 becomes "37".
                                int seed = videoConfig.getConfig().getRandomSeed_Enc() == 0 ? 1 : videoConfig.getConfig().getRandomSeed_Enc();
                                // The request is keyed by file sign, device id and seed, with no
                                // download task; its reply arrives in showLocalVideoAuth.
                                authPresenter.loadLocalVideoAuth(null, videoConfig.getConfig().getFileSign(), DeviceIdUtils.getDeviceId(LessonCatalogActivity.this), String.valueOf(seed));
                            }
                        }).start();
                    } else {
                        //离线状态播放本地已下载的视频

                        playDownloadedVideo(url, videoInfo);
                        // The offline path is synchronous, so the dialog can be closed right after
                        // it returns.
                        loadingDialog.dismiss();
                    }

                }
            }
        });
        // Handles only the download button inside a row; other child views are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The download path repeats the quota check, then applies its own permission flag
                // and its own non-wifi opt-in.
                if (view.getId() == R.id.download) {
                    LogUtils.log("下载=" + authInfo.getDownload());
                    if (authInfo.getOverproof()==1){
                        showChoiceDialog("提示", "该网校服务器流量额度已经耗尽请联系网校负责人。", null);
                        return;
                    }
                    if (authInfo.getDownload() == 0) {
                        //当前用户无下载权限
                        Toast.makeText(getApplicationContext(), "当前文件暂未提供下载功能", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //当前使用非wifi网络且未开启非wifi下载时，提示开启
                    if (NetworkUtils.isNetworkAvailable(LessonCatalogActivity.this) && !NetworkUtils.isWifi(LessonCatalogActivity.this) && //当前使用3g网络
                            !preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false)) {
                        //未开启3g下载
                        showChoiceDialog(getResources().getString(android.R.string.dialog_alert_title), "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的下载功能？", new MultiChoiceDialog.MultiChoiceListener() {
                            @Override
                            public void onCancel() {

                            }

                            // Only stores the download opt-in; nothing is queued until the button
                            // is tapped again.
                            @Override
                            public void onConfirm() {
                                //保存当前在非wifi网络下开启下载的选项。
                                preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", true).commit();
                            }
                        });
                        // Returns whatever the dialog result, as the opt-in takes effect only on
                        // the next tap.
                        return;
                    }
                    // Chapter rows share this listener but are skipped by the type check below.
                    MultiItemEntity entity = entities.get(position);
                    if (entity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                        LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) entity;
                        String url = LocalVideoHelper.buildEncryptInfo(videoInfo, catalogJson).getUrl();
                        if (TextUtils.isEmpty(url)) {
                            Toast.makeText(LessonCatalogActivity.this, "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            // A null check is needed because this path never opens the loading
                            // dialog itself, so the field may still be unset.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            loadCatalog();
                        } else {
                            // Only .vep files can be downloaded; other formats are refused with a
                            // toast.
                            if (!url.split("\\?")[0].endsWith(".vep")) {
                                Toast.makeText(getApplicationContext(), "当前文件不提供下载功能", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Every stored record is scanned and compared on the URL without its
                            // query, so a video counts as already downloaded whether or not its
                            // download has finished.
                            List<DownloadDto> dtos = DownloadDtoManager.getInstance().loadAll();
                            boolean downloaded = false;
                            for (DownloadDto dto : dtos) {
                                if (dto.getPath().equals(url.split("\\?")[0])) {
                                    downloaded = true;
                                }
                            }
                            if (downloaded) {
                                //文件已经存在
                                Toast.makeText(getApplicationContext(), "当前视频已下载", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Hands the full URL, query included, to DownloadService as a one-item
                            // list through a local broadcast.
                            Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(url);
                            intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urls);
                            LocalBroadcastManager.getInstance(LessonCatalogActivity.this).sendBroadcast(intent);

                            //保存到本地记录
                            DownloadDto dto = new DownloadDto();
                            dto.setPath(url.split("\\?")[0]);
                            dto.setDownloadPath(url);
                            // Starts as not complete; playDownloadedVideo plays a recorded video
                            // only once this flag is true.
                            dto.setCompete(false);
                            dto.setVideoName(videoInfo.getVideo_name());
                            dto.setLessonName(lessonTitle);
                            dto.setSize(videoInfo.getSize());
                            DownloadDtoManager.getInstance().save(dto);
                            //添加下载成功
                            Toast.makeText(getApplicationContext(), "添加下载成功", Toast.LENGTH_SHORT).show();
                            // Redraws the tapped row so its download state can change.
                            adapter.notifyItemChanged(position);
                        }

                    }
                }
            }
        });
    }

    /**
     * A missing course id defaults to -1, which loadCatalog rejects because it accepts only
     * positive ids.
     */
    private void readIntentExtras() {
        lessonTitle = getIntent().getStringExtra("LessonCatalogActivity_TITLE");
        courseId = getIntent().getIntExtra("LessonCatalogActivity_COURSE_ID", -1);
        titleTV.setText(lessonTitle);
    }

    private SharedPreferences preferences;

    /**
     * readIntentExtras must run before loadCatalog, since loadCatalog needs courseId and the title
     * view.
     */
    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        readIntentExtras();
        setupList();
        loadCatalog();
        // The app's default preferences, where the settings screen keeps the non-wifi opt-ins.
        // Listeners only read it on click, after this runs.
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // Started here so the service is running before any download broadcast is sent from the
        // list.
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction("DownloadService_ACTION_DOWNLOAD_URL");
        startService(intent);
        // Registration makes the annotated refresh methods receive task callbacks and is undone in
        // onDestroy.
        Aria.download(this).register();
    }

    /**
     * Online, the presenter is asked for the catalog; offline, a cached copy is looked up and
     * shown if present, and otherwise nothing changes.
     */
    private void loadCatalog() {
        if (courseId > 0) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                catalogPresenter.loadLessonCatalog(courseId, DeviceIdUtils.getDeviceId(LessonCatalogActivity.this));
            } else {
                // The cache key joins the course id straight onto the API path, for example 42
                // gives "42index.php?app=api&mod=Video&act=getCourseVideo".
                String url = courseId + "index.php?app=api&mod=Video&act=getCourseVideo";
                LessonCatalogEntity entity = CacheManager.getInstance().get(url, LessonCatalogEntity.CREATOR);
                if (entity != null) {
                    showLessonCatalog(entity);
                }

            }
        } else {
            Toast.makeText(getApplicationContext(), "course id error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call creates a new dialog and overwrites the reference, so only the latest one can be
     * dismissed through the field.
     */
    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * Shows a single message under the platform's standard alert title.
     */
    private void showTips(String tips) {
        TipsDialog dialog = new TipsDialog();
        Bundle args = new Bundle();
        args.putString(TipsDialog.titleKey, getString(android.R.string.dialog_alert_title));
        args.putString(TipsDialog.messageKey, tips);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "errorDialog");
    }

    /**
     * 未联网状态下，播放本地已下载视频
     *
     * @param url 点击视频后得到的真实url
     */
    private void playDownloadedVideo(String url, LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {

        // The query-free path is the id under which download records are stored.
        String path = url.split("\\?")[0];
        //查询本地记录中是否存在该视频
        DownloadDto dto = DownloadDtoManager.getInstance().getById(path);
        String[] files = LocalVideoHelper.listVideoFiles();
        //本地记录中没有该视频时，判断本地是否存在同名且大小一致的文件
        boolean check = false;
        // When there is no record, a file in the download listing counts only if its name matches
        // the URL's file name and its size equals the catalog size.
        if (dto == null && files != null) {
            for (String s : files) {
                if (s.equals(VideoPathUtils.getFileName(url))) {
                    //存在此文件
                    if (LocalVideoHelper.getLocalFileSize(s) == videoInfo.getSize()) {
                        check = true;
                        break;
                    }
                }
            }
        }
        // A video plays if the fallback matched or if its record is marked complete; a record that
        // is still incomplete falls through to the "connect and retry" toast.
        if (check || (dto != null && dto.getCompete())) {
            LogUtils.log("当前文件下载过，请求直接播放");
            //本地播放已下载视频,要去sp里取出授权时间
            long authTime = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", MODE_PRIVATE).getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0);
            //若大于当前24小时(毫秒),则提示用户重新授权。
            long current = System.currentTimeMillis();
            // A saved time of 0 (never authorised) always exceeds 86,400,000 ms; a time saved 25
            // hours earlier, for example, also counts as expired.
            if (current - authTime > 1000 * 60 * 60 * 24) {
                Toast.makeText(getApplicationContext(), "本地授权已过期，请联网重新获取授权信息。", Toast.LENGTH_LONG).show();
                return;
            }
            //根据拼接的路径获取本地存储的视频对象
            LocalVideoDto localVideoDto = LocalVideoManager.getInstance().getByPath(StoragePaths.downloadDir + (dto != null ? dto.getLocalName() : VideoPathUtils.getFileName(url)));
            // No database entry for the file means the method returns without any message.
            if (null == localVideoDto) {
                //数据库里查不到该视频的记录
                return;
            }
            //根据lessonId获取本地存储的授权码
            LocalLessonDto localLessonDto = LocalLessonManager.getInstance().getByLessonId((int) localVideoDto.getFileSign());
            // The lesson is looked up by the video's file sign cast to int, and its stored auth
            // code is read.
            String authCode = localLessonDto.getAuthCode();
            //根据返回的授权码解析一次
            Config config = new Config();
            // Fills config from the local file; its file sign and seed feed both the decryption
            // and the key computation below.
            NativeFile.getFileByte(localVideoDto.getPath(), config);
            // With an offline login, the stored auth code is already a key and goes into the key
            // computation as it is.
            if (!UserManager.getInstance().isLoggedIn()) {
                //将authCode解码
                String json = NativeFile.decryptAuthCode(authCode, DeviceIdUtils.getDeviceId(LessonCatalogActivity.this), Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                // The decrypted JSON is parsed into a KeyDto, and its str value replaces the
                // stored auth code.
                KeyDto keyDto = new GsonBuilder().create().fromJson(json, KeyDto.class);
                LogUtils.log("本地json=" + config.toString());
                authCode = keyDto.getStr();
            }
            // The play key is derived from the auth code together with the file's config.
            String key = LocalVideoHelper.computeFileKey(authCode, config);
            List<LocalLessonDto> lessons = new ArrayList<>();
            lessons.add(localLessonDto);
            Intent intent = new Intent();
            intent.setClass(LessonCatalogActivity.this, VideoPlayActivity.class);
            // For local playback the lessonId extra carries the file sign, while online playback
            // passes courseId.
            intent.putExtra("lessonId", (int) localVideoDto.getFileSign());
            intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false);
            intent.putExtra("videoPath", localVideoDto.getPath());
            intent.putExtra("isLocalVideo", true);
            intent.putExtra("key", key);
            startActivity(intent);
        } else {
            // Reached when there is neither a complete record nor a matching file on disk.
            Toast.makeText(getApplicationContext(), "请联网后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择框
     */
    private void showChoiceDialog(String title, String msg, MultiChoiceDialog.MultiChoiceListener listener) {
        // Callers pass a null listener for prompts that only show a message.
        MultiChoiceDialog tips = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_TITLE", title);
        args.putString("Tips_Dialog_DIALOG_MSG", msg);
        tips.setArguments(args);
        tips.setListener(listener);
        tips.show(getSupportFragmentManager(), "tips");
    }

    /**
     * View callback that closes the loading dialog if one has been opened.
     */
    @Override
    public void hideLoading2() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only the back view is handled, and it closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }


    /**
     * Both storage permissions are required before any online playback.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Intentionally does nothing; playback resumes only when the user taps the video again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a refused read permission produces the tip; other refused permissions pass
        // silently.
        if (perms.size() > 0) {
            for (String per : perms) {
                if (per.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showTips("授予读写存储卡权限失败，请到手机设置中心为" + appName + "开启存储卡读写权限");
                }
            }
        }

    }


    /**
     * Forwarding to EasyPermissions is what triggers the granted and denied callbacks above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty until a catalog loads; buildEncryptInfo needs it to produce play and download URLs.
     */
    private String catalogJson = "";
    /**
     * Written on the playback worker thread and read on the main thread in showLocalVideoAuth.
     */
    private VideoConfig videoConfig;
    final private VideoSourceLoader videoParser = new VideoSourceLoader();

    /**
     * A code of 0 is success; any other code is passed to UserManager2's error handling and the
     * list is left as it was.
     */
    @Override
    public void showLessonCatalog(LessonCatalogEntity catalog) {
        if (catalog.getCode() == 0) {
            catalogJson = catalog.getJson();
            authInfo = catalog.getData().getAuth();
            videoInfos = catalog.getData().getVideolist();
            // When the video list is empty, authInfo and catalogJson are still updated but the
            // rows are kept and not redrawn.
            if (videoInfos.size() > 0) {//有视频才执行
                if (entities.size() > 0) entities.clear();
                for (int i = 0; i < videoInfos.size(); i++) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo catalogInfo = videoInfos.get(i);
                    if (videoInfos.get(i).getData() != null) {
                        for (int k = 0; k < videoInfos.get(i).getData().size(); k++) {
                            // Each chapter's videos are attached as sub-items, so the adapter can
                            // expand them under the chapter row.
                            catalogInfo.addSubItem(videoInfos.get(i).getData().get(k));
                        }
                    }
                    entities.add(catalogInfo);
                }
                adapter.notifyDataSetChanged();
                //默认展开第一项
                if (entities.size() > 0) {
                    // Expanding index 0 inserts the first chapter's videos as rows below it; for
                    // example, three chapters give three entries before expansion, and four more
                    // if the first chapter holds four videos.
                    adapter.expand(0);
                }
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), catalog);
        }

    }

    /**
     * Recreated in onStart, so it is null until the activity first starts.
     */
    private Handler handler;

    @Override
    protected void onStart() {
        super.onStart();
        // Bound to the main looper so toasts posted from the loading thread are shown on the UI
        // thread.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1100:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 2017:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        break;
                    case 2018:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        };

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops download callbacks from reaching this activity after it
        // is destroyed.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Intentionally empty, because this screen does not open a dialog for the auth request.
     */
    @Override
    public void hideLoading4() {

    }

    /**
     * On success the first entry's auth code is decrypted with the device id and the config's file
     * sign and seed, and the result becomes the play key for playUrl.
     */
    @Override
    public void showLocalVideoAuth(DownloadTask t, LocalVideoAuthEntity entity) {
        if (entity.getCode() == 0) {
            //返回0，成功
            if (null != entity.getData() && entity.getData().size() > 0) {
                String ss = entity.getData().get(0).getAuthCode();
                //将authCode解码
                String json = NativeFile.decryptAuthCode(ss, DeviceIdUtils.getDeviceId(getApplicationContext()), Integer.parseInt(videoConfig.getConfig().getFileSign()), videoConfig.getConfig().getRandomSeed_Enc());
                KeyDto keyDto = new GsonBuilder().create().fromJson(json, KeyDto.class);
                String playKey = LocalVideoHelper.computeFileKey(keyDto.getStr(), videoConfig.getConfig());
                LogUtils.log(videoConfig.getConfig().toString());
                Intent intent = new Intent();
                intent.setClass(LessonCatalogActivity.this, VideoPlayActivity.class);
                intent.putExtra("isLocalVideo", false);
                intent.putExtra("videoPath", playUrl);
                intent.putExtra("lessonId", courseId);
                intent.putExtra("key", playKey);
                // The parsed config travels with the intent, together with the key and courseId as
                // lessonId.
                intent.putExtra("videoConfig", videoConfig);
                //保存视频列表给播放器用
                VideoListCache.getInstance().saveOnlineVideos(videoInfos);
                intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", true);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "解析失败", Toast.LENGTH_SHORT).show();
            }


        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Download.onTaskComplete
    public void refreshCompletedItem(DownloadTask task) {
        // The task key is the download URL that the adapter row paths are compared against.
        String url = task.getKey();
        int position = 0;
        // Only video rows can match, which means only the rows of expanded chapters; position
        // starts at 0 and each match overwrites it, so the last matching row wins.
        for (int i = 0; i < entities.size(); i++) {
            MultiItemEntity t = entities.get(i);
            if (t instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                String urlT = VideoPathUtils.toPath(LocalVideoHelper.decryptLessonUrl((LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) t));
                try {
                    // The task URL has its query removed and is URL-decoded before it is compared
                    // with the row's decrypted path.
                    if (URLDecoder.decode(url.split("\\?")[0], "UTF-8").equals(urlT)) {
                        position = i;

                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
        adapter.setDownloadTask(position, task);
    }

    /**
     * Called on each progress update and matches rows exactly as refreshCompletedItem does.
     */
    @Download.onTaskRunning
    public void refreshRunningItem(DownloadTask task) {
        String url = task.getKey();
        int position = 0;
        for (int i = 0; i < entities.size(); i++) {
            MultiItemEntity t = entities.get(i);
            if (t instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                String urlT = VideoPathUtils.toPath(LocalVideoHelper.decryptLessonUrl((LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) t));
                try {
                    if (URLDecoder.decode(url.split("\\?")[0], "UTF-8").equals(urlT)) {
                        position = i;

                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
        // Passes the running task to the matched row so its progress can be redrawn.
        adapter.setDownloadTask(position, task);
    }
}
