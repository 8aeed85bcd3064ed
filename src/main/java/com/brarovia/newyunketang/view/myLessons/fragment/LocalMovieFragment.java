/*
 * Shows the lessons imported from local .vep video files and drives their import and
 * authorization. Lessons load from the local lesson store into one shared list that the adapter
 * displays, so each change to that list is followed by notifyDataSetChanged. An import runs a
 * folder search through a bound search service. Its helper classes gather file paths into
 * foundFilePaths and then call parseFoundFiles. Parsed lessons are authorized either from a
 * locally decrypted key list in offline mode or through the presenter, whose answers arrive in
 * showLocalVideoAuth and showQA, and isBackgroundCheck decides whether an answer may open the
 * result dialog.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LocalMovieFragmentInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.FolderFileScanner;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UriPathResolver;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LocalVideoDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.LocalVideoAdapter;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dao.VideoKeyManager;
import com.brarovia.video.dao.ViewLessonManager;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.local.LocalVideoHelper;

import com.google.gson.GsonBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 本地导入的课程列表
 */
public class LocalMovieFragment extends BaseFragment
        implements EasyPermissions.PermissionCallbacks,
        LocalVideoView, QAView {

    /**
     * Wraps the empty view the adapter shows when the list has no lessons; created in setupList.
     */
    private EmptyViewHolder emptyViewHolder;

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    ImageView addIV;

    /**
     * Paths of found video files. It is package-private because the search callback classes fill
     * it; it is cleared when a search service connects and read by parseFoundFiles.
     */
    final ArrayList<String> foundFilePaths = new ArrayList<>();
    /**
     * The single list instance handed to the adapter in setupList, so it is only cleared and
     * refilled, never replaced.
     */
    private final ArrayList<LocalLessonDto> lessons = new ArrayList<>();
    private LocalVideoAdapter adapter;

    /**
     * Request code for the lesson detail screen, matched in onActivityResult.
     */
    private int lessonDetailRequestCode = 101;

    /**
     * Neither presenter is assigned in this class, so both depend on initInjector.
     */
    LocalVideoPresenterImpl localVideoPresenter;

    QaPresenter parsePresenter;

    /**
     * Both storage permissions are requested together with request code 100, here in initViews and
     * again before any import option runs.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    String appName;
    /**
     * True while an authorization request runs that the user did not start (broadcast or
     * pull-to-refresh); showLocalVideoAuth then skips the result dialog. It is reset to false by
     * showImportResultDialog and by the first two import options.
     */
    private boolean isBackgroundCheck = false;
    /**
     * Progress dialog of the running search, created in startSearch and updated and dismissed by
     * SearchResultCallback.
     */
    TipsDialog tipsDialog;
    /**
     * Set by SearchServiceConnection when the service connects; SearchResultCallback uses it to
     * search the next volume.
     */
    SearchService.SearchBinder searchBinder;

    /**
     * Re-checks authorization of all listed lessons when the local broadcast arrives; it is
     * registered only between onStart and onStop. An empty list sends no request, and the check is
     * marked as background so its answer opens no dialog.
     */
    private BroadcastReceiver authUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATA_LOACAL_VIDEO_AUTH".equals(intent.getAction())) {
                if (lessons.size() > 0) {
                    isBackgroundCheck = true;
                    localVideoPresenter.loadLocalVideoAuth(
                            null,
                            LocalVideoHelper.joinLessonIds(lessons),
                            DeviceIdUtils.getDeviceId(getContext()),
                            LocalVideoHelper.joinRandomSeeds(lessons));
                }
            }
        }
    };


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_loacal_movie;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // setupList must run first: it creates the adapter that reloadLessons notifies in offline
        // mode.
        setupList();
        reloadLessons();

        // When the host activity was opened with a file uri, that file is resolved to a path and
        // imported directly, with the parse posted 200 ms later. If the resolve fails the method
        // returns early, which also skips the permission request and the auto-import prompt.
        if (((MainActivity) (getContext())).getIntentUri() != null) {
            Uri uri = ((MainActivity) (getContext())).getIntentUri();
            String path = UriPathResolver.getPath(getContext(), uri);
            if (path == null) {
                Toast.makeText(getContext().getApplicationContext(), "解析失败", Toast.LENGTH_SHORT).show();
                return;
            }
            LogUtils.log("path=" + path);
            foundFilePaths.add(path);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    parseFoundFiles();
                }
            }, 200);
        }

        // A missing permission only triggers the request here; a denial is handled in
        // onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
            EasyPermissions.requestPermissions(this,
                    appName + "需要存储卡读写权限来进行导入操作，请授予" + appName + "读写存储卡的权限。",
                    100,
                    storagePermissions);
        }

        promptAutoImport();
    }

    /**
     * Offers a one-time import of videos that were already downloaded. The dialog appears only
     * when all three hold: the lesson store is empty (null counts as empty), LocalVideoHelper
     * reports local videos, and the stored flag is still at its default true. Only Cancel writes
     * false; Confirm searches the download folder on every storage volume and leaves the flag
     * alone, so the prompt can return while the store stays empty.
     */
    private void promptAutoImport() {
        final SharedPreferences sp = getActivity().getSharedPreferences(
                "com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO",
                Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean(
                "com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO",
                true);

        boolean hasVideo = LocalVideoHelper.hasLocalVideos();
        List<LocalLessonDto> localLessonDtos = LocalLessonManager.getInstance().loadAll();
        boolean emptyDb = localLessonDtos == null || localLessonDtos.size() == 0;

        if (emptyDb && hasVideo && isFirst) {
            showAutoImportDialog(new MultiChoiceDialog.MultiChoiceListener() {
                @Override
                public void onConfirm() {
                    startSearch("/csdyunketang/download/");
                }

                @Override
                public void onCancel() {
                    sp.edit().putBoolean(
                            "com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO",
                            false)
                            .apply();
                }
            });
        }
    }

    /**
     * Turns the collected paths into lessons and starts their authorization. The lesson list is
     * replaced, not merged, so lessons loaded from the store drop out of view until the next
     * reload. When nothing parses, the adapter is still notified so the emptied list shows the
     * empty view. In offline mode without login, each key from the stored auth code, decrypted
     * with the device id, becomes an entry with auth 1 and that key's deadline, and the result
     * dialog always opens. Otherwise the presenter fetches authorization and QA keys, answering in
     * showLocalVideoAuth and showQA.
     */
    final void parseFoundFiles() {
        if (foundFilePaths.size() == 0) {
            showErrorDialog("搜索完毕，没有搜索到任何vep视频文件");
            return;
        }

        if (lessons.size() > 0) {
            lessons.clear();
        }
        lessons.addAll(LocalVideoHelper.parseLocalVideos(foundFilePaths));
        if (lessons.size() == 0) {
            showErrorDialog("不支持的文件\n" + LocalVideoHelper.popFailureLog());
            adapter.notifyDataSetChanged();
            return;
        }

        if (!UserManager2.getInstance().isLoggedIn() && UserManager.getInstance().isOfflineMode()) {
            String authCode = NativeFile.decryptAuthCode(
                    UserManager.getInstance().getAuthCode(),
                    DeviceIdUtils.getDeviceId(getContext()),
                    -1, 0);
            // The TypeToken keeps the generic element type, so Gson builds KeyDto objects rather
            // than maps.
            ArrayList<KeyDto> keys = new GsonBuilder().create().fromJson(authCode,
                    new com.google.gson.reflect.TypeToken<List<KeyDto>>() {
                    }.getType());

            ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos = new ArrayList<>();
            for (KeyDto key : keys) {
                LocalVideoAuthEntity.LocalVideoAuthInfo authInfo = new LocalVideoAuthEntity.LocalVideoAuthInfo();
                authInfo.setId(key.getVid().intValue());
                authInfo.setAuth(1);
                authInfo.setDeadline(key.getDeadline());
                authInfo.setVideo_title("课程:" + key.getVid());
                authInfo.setAuthCode(key.getStr());
                authInfos.add(authInfo);
            }
            LocalVideoHelper.applyAuthInfo(lessons, authInfos);
            adapter.notifyDataSetChanged();

            // The parse failure log is shown even when empty, followed by a newline.
            String failure = LocalVideoHelper.popFailureLog();
            showImportResultDialog(failure + "\n");
        } else {
            localVideoPresenter.loadLocalVideoAuth(
                    null,
                    LocalVideoHelper.joinLessonIds(lessons),
                    DeviceIdUtils.getDeviceId(getContext()),
                    LocalVideoHelper.joinRandomSeeds(lessons));

            // QA keys are requested for the found file paths, not for the parsed lessons.
            parsePresenter.loadQa(LocalVideoHelper.joinVideoKeys(foundFilePaths));
        }
    }

    /**
     * The dialog reads its title and message from these argument keys; the listener receives
     * Confirm or Cancel.
     */
    private void showAutoImportDialog(MultiChoiceDialog.MultiChoiceListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();

        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_MSG", "检测到已经下载了视频，是否导入");
        args.putString("Tips_Dialog_DIALOG_TITLE", "自动导入");
        dialog.setArguments(args);
        dialog.setListener(listener);
        dialog.show(getChildFragmentManager(), "autoImportDialog");
    }

    /**
     * Returns the primary external storage root, or an empty string after a toast when it is not
     * mounted; callers append a subfolder either way.
     */
    private String getSdCardPath() {
        boolean exist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (exist) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Toast.makeText(getContext().getApplicationContext(), "SD卡不存在", Toast.LENGTH_SHORT).show();
            return "";
        }
    }

    /**
     * Returns the mount path of each storage volume, or null when the reflective call fails;
     * startSearch searches them in turn.
     */
    private String[] getStoragePaths(Context mContext) {
        StorageManager storageManager =
                (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        String[] pathList = null;
        try {
            // getVolumePaths is hidden, so it is called via reflection
            Method m = StorageManager.class.getMethod("getVolumePaths");
            m.setAccessible(true);
            try {
                pathList = (String[]) m.invoke(storageManager);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pathList;
    }

    /**
     * Builds the list UI around the shared lessons list. The empty view is inflated once and given
     * to the adapter, which shows it while the list is empty; on tablets its tips area is hidden.
     * Pull-to-refresh is refused in offline mode. Otherwise it reloads from the store and starts a
     * background authorization, leaving the spinner on until hideLoading2 clears it, or stops at
     * once with a hint when there is nothing to check.
     */
    private void setupList() {
        adapter = new LocalVideoAdapter(lessons);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_local_movie, null, false);
        emptyViewHolder = new EmptyViewHolder(empty);

        if (DeviceUtils.isTablet()) {
            emptyViewHolder.tipsContainer.setVisibility(View.GONE);
        }

        adapter.setEmptyView(empty);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UserManager.getInstance().isOfflineMode()) {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext().getApplicationContext(),
                            "您当前处于离线模式，该功能不可用",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                reloadLessons();
                adapter.notifyDataSetChanged();
                if (lessons.size() > 0) {
                    //loadAuth
                    isBackgroundCheck = true;
                    localVideoPresenter.loadLocalVideoAuth(
                            null,
                            LocalVideoHelper.joinLessonIds(lessons),
                            DeviceIdUtils.getDeviceId(getContext()),
                            LocalVideoHelper.joinRandomSeeds(lessons));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext().getApplicationContext(),
                            "请先导入视频",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives a one-element list holding just the tapped lesson.
                // The request code is matched in onActivityResult(int, int, Intent) to refresh the
                // list on return.
                Intent intent = new Intent();
                ArrayList<LocalLessonDto> data = new ArrayList<>();
                data.add(lessons.get(position));
                intent.putParcelableArrayListExtra(
                        "LocalVideoDetailActivity_EXTRA_LOCAL_LESSONS",
                        data);
                intent.setClass(getContext(), LocalVideoDetailActivity.class);
                startActivityForResult(intent, lessonDetailRequestCode);

                // Opening a lesson also records it in the viewing history with the current time.
                LocalLessonDto item = lessons.get(position);
                ViewLessonDto viewDto = new ViewLessonDto(
                        item.getLessonId(),
                        item.getLessonName(),
                        1,
                        "",
                        item.getLessonCover(),
                        1.0f,
                        System.currentTimeMillis());
                ViewLessonManager.getInstance().save(viewDto);
            }
        });
    }

    /**
     * Refills the shared list from the lesson store. Lessons with no videos are deleted from the
     * store and dropped from the list, using the iterator's remove so the list can shrink during
     * the loop. A null result leaves the list empty. In offline mode without login the same local
     * keys as in parseFoundFiles are applied. The adapter is notified only in that branch, so the
     * refresh and activity-result paths notify it themselves.
     */
    private void reloadLessons() {
        lessons.clear();
        List<LocalLessonDto> dtos = LocalLessonManager.getInstance().loadAll();
        if (dtos != null) {
            for (Iterator<LocalLessonDto> iterator = dtos.iterator(); iterator.hasNext(); ) {
                LocalLessonDto lesson = iterator.next();
                List<LocalVideoDto> videoDtos = lesson.getLocalVideoInfos();
                if (videoDtos == null || videoDtos.size() <= 0) {
                    LocalLessonManager.getInstance().delete(lesson);
                    iterator.remove();
                }
            }
            lessons.addAll(dtos);
        }

        if (!UserManager2.getInstance().isLoggedIn() && UserManager.getInstance().isOfflineMode()) {
            String authCode = NativeFile.decryptAuthCode(
                    UserManager.getInstance().getAuthCode(),
                    DeviceIdUtils.getDeviceId(getContext()),
                    -1, 0);
            ArrayList<KeyDto> keys = new GsonBuilder().create().fromJson(authCode,
                    new com.google.gson.reflect.TypeToken<List<KeyDto>>() {
                    }.getType());

            ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfos = new ArrayList<>();
            for (KeyDto key : keys) {
                LocalVideoAuthEntity.LocalVideoAuthInfo authInfo = new LocalVideoAuthEntity.LocalVideoAuthInfo();
                authInfo.setId(key.getVid().intValue());
                authInfo.setAuth(1);
                authInfo.setDeadline(key.getDeadline());
                authInfo.setVideo_title("课程:" + key.getVid());
                authInfo.setAuthCode(key.getStr());
                authInfos.add(authInfo);
            }
            LocalVideoHelper.applyAuthInfo(lessons, authInfos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the dependency component from the app component and two modules and injects this
     * fragment.
     */
    @Override
    protected void initInjector() {
        LocalMovieFragmentInjectorImpl.builder()
                .setModule(AppModule.getAppComponent())
                .setApiComponent(new ActivityModule6(this))
                .setMovieComponent(new DownloadModule(this))
                .build()
                .inject(this);
    }

    /**
     * Stops the spinner that onRefresh leaves running; the null check covers a call before the
     * views exist.
     */
    @Override
    public void hideLoading2() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void registerAuthReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATA_LOACAL_VIDEO_AUTH");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(authUpdateReceiver, intentFilter);
    }

    private void unregisterAuthReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(authUpdateReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver registered here is unregistered in onStop. The two calls must stay paired so it
        // is never registered twice or leaked.
        registerAuthReceiver();
    }

    @Override
    public void onStop() {
        unregisterAuthReceiver();
        super.onStop();
    }

    /**
     * The add button opens the import options; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                showImportTypeDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
     * fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A detail screen that returns with the extra isRefresh set to true causes a reload from the
     * store; a null intent or a false extra leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.log("requestCode=" + requestCode + " resultCode=" + resultCode + "  data=" + data);
        if (requestCode == lessonDetailRequestCode) {
            if (data != null) {
                boolean isRefresh = data.getBooleanExtra("isRefresh", false);

                if (isRefresh) {
                    lessons.clear();
                    reloadLessons();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    /**
     * Any denied permission from the request closes the host activity.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms.size() > 0) {
            getActivity().finish();
        }
    }

    @Override
    public void hideLoading5() {

    }

    /**
     * Handles the presenter's authorization answer. Code 0 stores the current time as the last
     * authorization time, then applies the returned entries to the shared list. A null or empty
     * entry list instead lists each video of each lesson as not owned, one per line, with the
     * final newline removed: videos a and b give two lines, a and b, each followed by the suffix.
     * Other codes go to UserManager2's error handling while a context exists.
     */
    @Override
    public void showLocalVideoAuth(DownloadTask task, LocalVideoAuthEntity data) {
        if (data.getCode() == 0) {
            getContext().getApplicationContext().getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME",
                    Context.MODE_PRIVATE)
                    .edit()
                    .putLong(
                            "com.brarovia.newyunketang.SP_SAVE_AUTH_TIME",
                            System.currentTimeMillis())
                    .apply();

            LogUtils.log("返回授权数据成功");
            String hasFailImportFile = "";
            if (data.getData() != null && data.getData().size() > 0) {
                LogUtils.log("源数据=" + lessons.size() + "  授权数据" + data.getData().size());
                LocalVideoHelper.applyAuthInfo(lessons, data.getData());
                adapter.notifyDataSetChanged();
                hasFailImportFile = "";
            } else {
                StringBuilder errorMessage = new StringBuilder();

                for (LocalLessonDto lesson : lessons) {
                    List<LocalVideoDto> fails = lesson.getLocalVideoInfos();

                    for (LocalVideoDto videoInfo : fails) {
                        errorMessage.append(videoInfo.getVideoName())
                                .append(":\t不属于您\n");
                    }
                }
                if (errorMessage.toString().endsWith("\n")) {
                    hasFailImportFile = errorMessage.deleteCharAt(errorMessage.length() - 1).toString();
                }
            }

            LogUtils.log(new Object[]{
                    "hasFailImportFile:" + LocalVideoHelper.hasParseFailure,
                    "isBackgroundCheck:" + isBackgroundCheck,
                    "errorMessage1:" + LocalVideoHelper.popFailureLog(),
                    "errorMessage2:" + hasFailImportFile});

            boolean cond2 = data.getData() != null && data.getData().size() == 0;

            // The dialog opens only for a user-started check that had parse failures or got an
            // empty list; for a null list cond2 is false, so only a parse failure can open it.
            if ((LocalVideoHelper.hasParseFailure || cond2)
                    && !isBackgroundCheck) {
                showImportResultDialog(LocalVideoHelper.popFailureLog() + "\n\n" + hasFailImportFile);
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), data);
        }
    }

    /**
     * Stores the returned video keys only for code 0 with data; other answers are dropped.
     */
    @Override
    public void showQA(QAEntity data) {
        if (data.getCode() == 0 && data.getData() != null) {
            VideoKeyManager.getInstance().saveAll(data.getData());
        }
    }

    /**
     * Holds the views of the empty-list layout. ButterKnife.bind fills tipsContainer and wires
     * both buttons to onClick through the binding class.
     */
    class EmptyViewHolder {
        View tipsContainer;

        public EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Import opens the same options as the add button; the help button opens the in-app web
         * page at a fixed document address.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.import_movie:
                    showImportTypeDialog();
                    break;

                case R.id.how_to_use:
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("WebBannerActivity_EXTRA_URL",
                            "http://docs.example/docs/mindoc/wifi-import");
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Titled with the platform's standard alert title; used for search and parse errors.
     */
    private void showErrorDialog(String msg) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.titleKey, getString(android.R.string.dialog_alert_title));
        bundle.putString(TipsDialog.messageKey, msg);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "errorDialog");
    }

    /**
     * Starts a search of one subfolder on each storage volume. The dialog title depends on the
     * folder: empty means a full search of each volume root, and two known folder names get their
     * own titles, while any other folder, such as the auto-import download folder, gets no title.
     * The scan begins only once the service binds, in SearchServiceConnection: volumes
     * /storage/emulated/0 and /storage/sdcard1 with folder /csdyunketang/download/ are searched as
     * /storage/emulated/0/csdyunketang/download/, then /storage/sdcard1/csdyunketang/download/.
     */
    private void startSearch(final String folder) {
        // Returns quietly when detached, since the dialog and the service binding need a context.
        if (getContext() == null) return;
        tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(folder)) {
            bundle.putString(TipsDialog.titleKey, "正在全盘搜索，请耐心等待......");
        } else if (folder.contains("BaiduNetdisk")) {
            bundle.putString(TipsDialog.titleKey, "正在搜索百度云盘目录，请耐心等待......");
        } else if (folder.contains("QQfile_recv")) {
            bundle.putString(TipsDialog.titleKey, "正在搜索QQ接收文件目录，请耐心等待......");
        }
        bundle.putString(TipsDialog.buttonNameKey, "停止");
        bundle.putString(TipsDialog.messageKey, "  ");
        bundle.putInt(TipsDialog.messageGravityKey, Gravity.START);
        tipsDialog.setArguments(bundle);
        tipsDialog.show(getChildFragmentManager(), "usbDialog");
        // Back and outside taps cannot close it; only Stop, which also sets the scanner's cancel
        // flag, or the end of the search in SearchResultCallback dismisses it.
        tipsDialog.setCancelable(false);
        tipsDialog.setListener(new TipsDialog.TipsListener() {
            @Override
            public void onOkClicked() {
                tipsDialog.dismiss();
                FolderFileScanner.getInstance().setCancelled(true);
            }
        });

        final String[] folders = getStoragePaths(getContext());
        searchConnection = new SearchServiceConnection(this, folders, folder);

        Intent intent = new Intent(getContext(), SearchService.class);

        getActivity().bindService(intent,
                searchConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Kept so SearchResultCallback can unbind the service after the last volume.
     */
    ServiceConnection searchConnection;

    /**
     * Index into the volume array of the volume being searched; reset on connect and advanced per
     * finished volume by SearchResultCallback.
     */
    int searchFolderIndex = 0;

    /**
     * Shows instructions only; no import starts from here.
     */
    private void showUsbImportDialog() {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.titleKey, getString(R.string.import_movie_usb));
        bundle.putString(TipsDialog.messageKey, getString(R.string.usb_import_msg));
        bundle.putInt(TipsDialog.messageGravityKey, Gravity.START);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "usbDialog");
    }

    /**
     * The message is prefixed with a note that some files failed and may span up to 20 lines.
     * Showing it clears isBackgroundCheck, so the next authorization answer may open a dialog
     * again.
     */
    private void showImportResultDialog(String msg) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.messageKey, "部分文件导入失败:\n" + msg);
        bundle.putInt(TipsDialog.messageMaxLinesKey, 20);
        bundle.putString(TipsDialog.titleKey, getString(android.R.string.dialog_alert_title));
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "importMessageDialog");
        isBackgroundCheck = false;
    }

    /**
     * Lists the five import choices; onItemSelected maps the position to its action, so the item
     * order and the case numbers must change together. Without storage permission a choice only
     * re-requests it and leaves the sheet open. The first two choices search a fixed subfolder
     * only if it exists on the primary storage, and otherwise explain why not. The third searches
     * every volume fully, the fourth shows USB instructions and the fifth opens the Wi-Fi import
     * screen.
     */
    private void showImportTypeDialog() {
        final BottomDialog dialog = new BottomDialog();
        Bundle args = new Bundle();
        ArrayList<String> items = new ArrayList<>();
        items.add("搜索百度网盘下载文件目录");
        items.add("搜索QQ接收文件目录");
        items.add(getString(R.string.search_vep_everywhere));
        items.add(getString(R.string.import_movie_usb));
        items.add(getString(R.string.import_movie_wifi));
        args.putStringArrayList("BottomDialog_SHOW_MSG", items);
        args.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "IMPORT_TYPE_DIALOG");
        dialog.setListener(new BottomDialog.OnBottomDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemSelected(int which) {

                if (!EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
                    EasyPermissions.requestPermissions(LocalMovieFragment.this,
                            appName + "需要存储卡读写权限来进行导入操作，请授予" + appName + "读写存储卡的权限。",
                            100,
                            storagePermissions);
                    return;
                }

                switch (which) {
                    case 0:
                        // A user-started search, so its authorization answer may show the result
                        // dialog.
                        isBackgroundCheck = false;
                        String baidu = "/BaiduNetdisk";
                        LogUtils.log("搜索=" + getSdCardPath() + "/BaiduNetdisk");
                        if (new File(getSdCardPath() + "/BaiduNetdisk").exists()) {
                            startSearch(baidu);
                        } else {
                            showErrorDialog("请确认是否已安装百度云或者是否修改了其默认的下载路径");
                        }

                        break;

                    case 1:
                        isBackgroundCheck = false;
                        final String qq = "/tencent/QQfile_recv";
                        if (new File(getSdCardPath() + qq).exists()) {
                            startSearch(qq);
                        } else {
                            showErrorDialog("请确认是否已安装QQ或者是否修改了其默认的文件路径");
                        }
                        break;

                    case 2:
                        Log.d("LocalMovieFragment", "onClick: search_vep_everywhere");
                        startSearch("");
                        break;

                    case 3:
                        Log.d("LocalMovieFragment", "onClick: import_movie_usb");
                        showUsbImportDialog();
                        break;

                    case 4:
                        Log.d("LocalMovieFragment", "onClick: import_movie_wifi");
                        startActivity(new Intent(getContext(), WIFIImportActivity.class));
                        break;
                }

                dialog.dismiss();
            }
        });
    }
}
