/*
 * Shows a bottom dialog listing recorded-lesson chapters and their videos, and lets the user tick
 * videos by id and queue them for download. The caller fills items with setItems and puts a
 * BaseLessonInfo in the arguments, while ticks and per-video task state live in
 * DownloadDialog2Adapter. downloadSelected first looks for a stored DownloadDto for any chosen
 * video. If one exists, it asks for confirmation through MultiChoiceDialog before downloadVideos
 * broadcasts the URLs to DownloadService and saves the records. Aria events reach refreshTaskState
 * through the listener proxy between register in initViews and unRegister in onDestroy.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.widget.dialog.adapter.DownloadDialog2Adapter;
import com.brarovia.video.dao.BaseLessonInfoManager;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoPathUtils;
import com.brarovia.video.dto.DownloadDto;

import java.util.ArrayList;
import java.util.Collection;

public class DownloadDialog2 extends BaseDialogFragment {

    /**
     * The argument key under which the caller stores the BaseLessonInfo that loadLessonInfo reads.
     */
    public static String LESSON_INFO_EXTRA_KEY = "DownloadDialog2_EXTRA_LESSON_INFO";
    RecyclerView recyclerView;

    /**
     * The adapter's data list. setItems refills it in place, so the adapter keeps seeing the same
     * object.
     */
    private final ArrayList<MultiItemEntity> items = new ArrayList<>();
    private DownloadDialog2Adapter adapter = new DownloadDialog2Adapter(items);
    /**
     * The lesson read from the arguments. downloadVideos copies its title and id into each record
     * and then saves it as it is.
     */
    private BaseLessonInfo lessonInfo;


    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_download;
    }

    @Override
    protected Integer getThemeRes() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initViews() {
        // The service starts before anything can be broadcast to it, and Aria is registered last,
        // once the list it refreshes exists.
        getActivity().startService(new Intent(getContext(), DownloadService.class));
        loadLessonInfo();
        initRecyclerView();
        Aria.download(this).register();
    }

    public void setItems(Collection<MultiItemEntity> items) {
        // setItems does not notify the adapter, so the list is built from whatever items holds
        // when initViews runs.
        if (this.items.size() > 0) {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    private void loadLessonInfo() {
        // Requires the arguments to be set; a missing key leaves lessonInfo null.
        lessonInfo = getArguments().getParcelable(LESSON_INFO_EXTRA_KEY);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Runs from the last row backwards, so collapsing a chapter only removes rows after it and
        // leaves the positions still to visit unchanged. expandAll then reopens every chapter with
        // its videos listed under it.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                adapter.collapse(i);
            }
        }
        adapter.expandAll();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 1 is a video row. position indexes into items because items is the
                // adapter's data list.
                if (adapter.getItemViewType(position) == 1) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) items.get(position);
                    SparseBooleanArray mCheckedMap = DownloadDialog2.this.adapter.getCheckedMap();
                    int key = videoInfo.getId();
                    LogUtils.log(mCheckedMap.size(), mCheckedMap.get(key));
                    // Flips the tick for this video id. An unseen id reads false, so the first
                    // click ticks the video. The position is passed so the adapter can update that
                    // row.
                    DownloadDialog2.this.adapter.setChecked(key, !mCheckedMap.get(key), position);
                }
            }
        });
    }

    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Handles select-all; the adapter sets or clears every tick.
        adapter.setAllChecked(isChecked);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.download: {
                downloadSelected();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 开始下载,先判断之前是否有下载过
     */
    private void downloadSelected() {
        SparseBooleanArray downloadArray = adapter.getCheckedMap();
        LogUtils.log("downloadArray:" + downloadArray);
        boolean hasDownloadedOrDownloading = false;
        // Each key in the checked map is a video id, and its value is not read here. A single
        // chosen video with a stored record is enough to ask before downloading.
        for (int i = 0; i < downloadArray.size(); i++) {
            int key = downloadArray.keyAt(i);
            for (MultiItemEntity item : items) {
                if (!(item instanceof RecordLessonVideoEntity.VideoInfo)) {
                    continue;
                }
                RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) item;
                if (key != videoInfo.getId()) {
                    continue;
                }
                String videoPath = LocalVideoHelper.decryptRecordUrl(videoInfo);
                videoPath = VideoPathUtils.toPath(videoPath);
                // Records are stored under VideoPathUtils.toPath of the decrypted URL, which is
                // the same id that downloadVideos saves with.
                if (DownloadDtoManager.getInstance().getById(videoPath) != null) {
                    //该条视频下载过
                    hasDownloadedOrDownloading = true;
                    break;
                }
            }
        }
        // Confirming leads to the same downloadVideos call, and cancelling starts nothing.
        if (hasDownloadedOrDownloading) {
            showRedownloadConfirm();
        } else {
            downloadVideos();
        }
    }

    private void downloadVideos() {
        SparseBooleanArray downloadArray = adapter.getCheckedMap();
        // An empty checked map only shows a toast.
        if (downloadArray.size() == 0) {
            Toast.makeText(getContext().getApplicationContext(), "请选择要下载的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> urlList = new ArrayList<>();
        ArrayList<RecordLessonVideoEntity.VideoInfo> selectedVideos = new ArrayList<>();
        for (int i = 0; i < downloadArray.size(); i++) {
            int videoId = downloadArray.keyAt(i);
            for (int j = 0; j < items.size(); j++) {
                if (!(items.get(j) instanceof RecordLessonVideoEntity.VideoInfo)) {
                    continue;
                }
                RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) items.get(j);
                if (videoInfo.getId() != videoId) {
                    continue;
                }
                try {
                    RecordLessonVideoEntity.VideoInfo cloneVideoInfo = videoInfo.clone();
                    String decryptUrl = LocalVideoHelper.decryptRecordUrl(videoInfo);
                    // A video whose URL cannot be decrypted is skipped with a toast while the
                    // others go ahead. The tip ends in 1 when the stored URL is empty and in 2
                    // when it is present but decrypting gave nothing.
                    if (TextUtils.isEmpty(decryptUrl)) {
                        String tip = videoInfo.getVideo_name() + "  url解析失败：";
                        if (TextUtils.isEmpty(videoInfo.getUrl())) {
                            tip += "1";
                        } else {
                            tip += "2";
                        }
                        Toast.makeText(getContext().getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
                        continue;
                    }
                    // Only the clone gets the decrypted URL; the listed entity keeps its own.
                    cloneVideoInfo.setUrl(decryptUrl);
                    urlList.add(decryptUrl);
                    selectedVideos.add(cloneVideoInfo);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.log("链接=" + urlList);
        // A local broadcast of the full decrypted URLs, delivered only to receivers for this
        // action in the app's own process.
        Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
        intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urlList);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        for (RecordLessonVideoEntity.VideoInfo videoInfo : selectedVideos) {
            // The record id is toPath of the URL. downloadSelected checks this same key, and
            // refreshTaskState matches task keys against it.
            DownloadDto dto = new DownloadDto(
                    VideoPathUtils.toPath(videoInfo.getUrl()), videoInfo.getUrl(), false,
                    lessonInfo.getVideo_title(), videoInfo.getVideo_name(), "",
                    videoInfo.getSize(), lessonInfo.getId(), "");
            DownloadDtoManager.getInstance().save(dto);
        }
        // The lesson is saved once per batch, after its videos.
        BaseLessonInfoManager.getInstance().save(lessonInfo);
    }

    /**
     * 重新下载前，弹出确认框
     */
    private void showRedownloadConfirm() {
        // Builds the confirmation dialog, using the platform's standard alert title string as its
        // title.
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_MSG", "选中了包含正在下载中的视频，是否重新下载？");
        args.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "multiChoice");
        dialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onConfirm() {
                // Confirming downloads the whole ticked set, including videos that already have a
                // record.
                downloadVideos();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Ends delivery of Aria events to this fragment before it is torn down.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Compares VideoPathUtils.toPath of each video's decrypted URL with that of the task
     * key. On a match, the task is passed to the adapter with the row position. Both running and
     * complete events end up here.
     */
    public void refreshTaskState(DownloadTask task) {
        String entityPath = task.getKey();
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) item;
                String url = LocalVideoHelper.decryptRecordUrl(videoInfo);
                url = VideoPathUtils.toPath(url);
                // Every matching row is updated, because the loop does not stop at the first
                // match.
                if (VideoPathUtils.toPath(entityPath).equals(url)) {
                    adapter.setDownloadTask(videoInfo.getId(), task, i);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom of the screen once super.onStart has run.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected Integer getDialogHeight() {
        // The height is 60% of the screen width; for example, a screen 1080 pixels wide gives 648.
        return Math.round(ScreenUtils.getScreenWidth() * 0.6f);
    }
}
