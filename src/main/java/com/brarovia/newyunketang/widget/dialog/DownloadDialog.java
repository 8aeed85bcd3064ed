/*
 * Shows a bottom dialog that lists lesson catalog headers with their videos, lets the user tick
 * videos whose URL ends in .vep, and starts those downloads. The catalog comes from the fragment
 * arguments and is flattened into items, which is the same list the adapter draws from.
 * selectedPositions and progressMap, both keyed by video fid, decide how each video row looks.
 * downloadSelected broadcasts the chosen URLs to DownloadService and saves one DownloadDto per
 * video plus a lesson record. Aria events that arrive through the listener proxy then update
 * progressMap and redraw the matching row, between register in initViews and unRegister in
 * onDestroy.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.video.dao.BaseLessonInfoManager;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoPathUtils;
import com.brarovia.video.dto.DownloadDto;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DownloadDialog extends BaseDialogFragment {
    /**
     * initRecyclerView uses this field, but it is not assigned here, so it must already point at
     * the layout's list before initViews runs.
     */
    RecyclerView recyclerView;

    /**
     * This list is handed to the adapter as its data list. Expand and collapse therefore insert
     * and remove video rows in this same list, and an adapter position indexes straight into it.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();
    private DownloadAdapter adapter = new DownloadAdapter(items);
    /**
     * Keyed by video fid, not by row position, and true means ticked. A fid that was never stored
     * reads as false.
     */
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Holds the download percent for each video fid. An absent fid reads as 0, which keeps that
     * row's progress bar hidden.
     */
    private final SparseIntArray progressMap = new SparseIntArray();
    /**
     * Holds the download records loaded in initViews. onCheckChange uses them to leave videos that
     * already have a record unticked.
     */
    private ArrayList<DownloadDto> downloadedList = new ArrayList<>();

    /**
     * Holds copies of the ticked videos, each carrying its decrypted URL. It is cleared and
     * rebuilt on every downloadSelected call.
     */
    private ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo> selectedVideos = new ArrayList<>();
    /**
     * The lesson read from the arguments. downloadSelected reads its title and id for each record,
     * and it stays null when there are no arguments.
     */
    private LessonInfoEntity.LessonInfo lessonInfo;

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
        // Lets the generated DownloadDialog$$DownloadListenerProxy forward Aria task events here.
        // This is paired with unRegister in onDestroy.
        Aria.download(this).register();
        // initRecyclerView runs before loadData, so the adapter is already attached when loadData
        // fills and expands it.
        initRecyclerView();
        loadData();
        // Starts DownloadService so that it is running to receive the download broadcast sent by
        // downloadSelected.
        getActivity().startService(new Intent(getContext(), DownloadService.class));
        List<DownloadDto> list = DownloadDtoManager.getInstance().loadAll();
        // A null or empty result leaves downloadedList as it was rather than clearing it.
        if (list != null && list.size() > 0) {
            downloadedList.clear();
            downloadedList.addAll(list);
        }
        LogUtils.log("下载过的文件数量=" + downloadedList.size());
    }

    private void loadData() {
        // With no arguments nothing is loaded: the list stays empty and lessonInfo stays null.
        if (getArguments() == null) {
            return;
        }
        ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalog = getArguments().getParcelableArrayList("DownloadDialog_EXTRA_VIDEO_RES");
        lessonInfo = getArguments().getParcelable("DownloadDialog_EXTRA_LESSON_INFO");
        items.clear();
        // Each catalog entry becomes one header row whose sub-items are its videos.
        for (LessonCatalogEntity.LessonInfo.LessonCatalogInfo info : catalog) {
            List<LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo> videos = info.getData();
            // Old sub-items are dropped first, so loading the same entries again does not list a
            // video twice.
            if (info.getSubItems() != null && info.getSubItems().size() > 0) {
                info.getSubItems().clear();
            }
            for (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video : videos) {
                info.addSubItem(video);
            }
            items.add(info);
        }
        // items is passed back as the new data, so the adapter keeps working on this same list.
        adapter.setNewData(items);
        LogUtils.log("list=" + items.size());
        // collapse(0) needs a row at position 0, which is why the size is checked first.
        if (items.size() > 0) {
            adapter.collapse(0);
        }
        // Inserts each header's videos right after that header, so items reads header, its videos,
        // next header, and so on. The click handler and both refresh methods index into this flat
        // order.
        adapter.expandAll();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position works as an index into items because items is the adapter's data list.
                // Header rows replace this listener with their own in convert.
                MultiItemEntity multiItemEntity = items.get(position);
                if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
                    // Drops any query string before the checks; for example, a decrypted
                    // "a.vep?t=1" becomes "a.vep". An empty decrypted URL gives an empty first
                    // part, which leads to the toast below.
                    String url = LocalVideoHelper.decryptLessonUrl(videoInfo).split("\\?")[0];
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(getContext().getApplicationContext(), "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LogUtils.log("下载的链接" + url);
                    // Only .vep files can be ticked; a URL with any other ending just shows a
                    // toast.
                    if (url.endsWith(".vep")) {
                        // Toggles this fid's tick. An unseen fid reads false, so the first click
                        // ticks the video and the second unticks it.
                        selectedPositions.put(videoInfo.getFid(), !selectedPositions.get(videoInfo.getFid()));
                        adapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "当前文件不支持下载", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Draws two row kinds: view type 0 for a catalog header and 1 for a video row, with the type
     * taken from each entity's getItemType.
     */
    class DownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        DownloadAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_catalog_header2);
            addItemType(1, R.layout.item_catalog_child4);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 0:
                    if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
                        LessonCatalogEntity.LessonInfo.LessonCatalogInfo catalog = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                        // The position is read at click time because expanding or collapsing other
                        // headers shifts this row.
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (catalog.isExpanded()) {
                                    collapse(helper.getAdapterPosition());
                                } else {
                                    expand(helper.getAdapterPosition());
                                }
                            }
                        });
                        helper.setText(R.id.header_name, catalog.getName());
                    }
                    break;
                case 1:
                    if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                        LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                        String videoName = video.getVideo_name();
                        // Strips a trailing .m3u8 or .vep for display; for example, "Intro.vep"
                        // shows as "Intro". A null or empty name shows as an empty label.
                        if (!TextUtils.isEmpty(videoName)) {
                            if (videoName.endsWith(".m3u8")) {
                                videoName = videoName.replace(".m3u8", "");
                            }
                            if (videoName.endsWith(".vep")) {
                                videoName = videoName.replace(".vep", "");
                            }
                        } else {
                            videoName = "";
                        }
                        helper.setText(R.id.video_name, videoName);
                        // The row's selected state mirrors this fid's tick in selectedPositions.
                        helper.itemView.setSelected(selectedPositions.get(video.getFid()));
                        int progress = progressMap.get(video.getFid());
                        // The bar shows only for values strictly between 0 and 100. A video with
                        // no progress event reads 0 and a finished one 100, so both hide it, while
                        // 37 shows the bar at 37.
                        if (progress > 0 && progress < 100) {
                            helper.setVisible(R.id.progress, true);
                            helper.setProgress(R.id.progress, progressMap.get(video.getFid()));
                        } else {
                            helper.setVisible(R.id.progress, false);
                        }
                        String url = LocalVideoHelper.decryptLessonUrl(video);
                        // A stored DownloadDto whose id is the query-free URL means the video was
                        // already queued, so its checkbox is hidden and the row is disabled.
                        if (DownloadDtoManager.getInstance().getById(url.split("\\?")[0]) == null) {
                            helper.setVisible(R.id.checkbox, true);
                            helper.itemView.setEnabled(true);
                        } else {
                            helper.setVisible(R.id.checkbox, false);
                            helper.itemView.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles select-all by setting or clearing the tick of every video row currently in items.
     * Videos under a collapsed header are not in items, so they keep their state.
     */
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        for (MultiItemEntity item : items) {
            if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                String url = LocalVideoHelper.decryptLessonUrl(videoInfo);
                // When records exist, a video is ticked only if isChecked is true, no record's
                // path equals its query-free URL, and that URL ends in .vep.
                if (downloadedList.size() > 0) {
                    boolean queued = false;
                    for (DownloadDto dto : downloadedList) {
                        if (dto.getPath().equals(url.split("\\?")[0])) {
                            queued = true;
                        }
                    }
                    selectedPositions.put(videoInfo.getFid(), isChecked && !queued && url.split("\\?")[0].endsWith(".vep"));
                } else {
                    // When there are no records, only .vep URLs follow isChecked; every other
                    // video is forced to unticked.
                    if (url.split("\\?")[0].endsWith(".vep")) {
                        selectedPositions.put(videoInfo.getFid(), isChecked);
                    } else {
                        selectedPositions.put(videoInfo.getFid(), false);
                    }
                }
            }
        }
        // Any video row may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the cancel and download buttons by view id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.download:
                downloadSelected();
                break;
            default:
                break;
        }
    }

    private void downloadSelected() {
        selectedVideos.clear();
        // selectedPositions also keeps unticked fids stored as false, so this check only catches a
        // list that was never touched. The urlList check below catches the case where everything
        // is unticked.
        if (selectedPositions.size() == 0) {
            Toast.makeText(getContext().getApplicationContext(), "请选择要下载的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> urlList = new ArrayList<>();
        // For each ticked fid, every video in items is scanned, and each video with that fid is
        // added.
        for (int i = 0; i < selectedPositions.size(); i++) {
            boolean checked = selectedPositions.valueAt(i);
            if (checked) {
                int key = selectedPositions.keyAt(i);
                for (MultiItemEntity item : items) {
                    if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                        LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                        if (videoInfo.getFid() == key) {
                            String url = LocalVideoHelper.decryptLessonUrl(videoInfo);
                            // A single empty URL stops the whole batch before anything is
                            // broadcast or saved.
                            if (TextUtils.isEmpty(url)) {
                                Toast.makeText(getContext().getApplicationContext(), "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The URL is sent with its query string; only the record id below
                            // drops it.
                            urlList.add(url);
                            try {
                                // The decrypted URL is set on the clone, so the entity shown in
                                // the list keeps its own URL.
                                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo vi = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) videoInfo.clone();
                                vi.setUrl(url);
                                selectedVideos.add(vi);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if (urlList.size() == 0) {
            Toast.makeText(getContext().getApplicationContext(), "请选择要下载的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.log("链接=" + urlList);
        // Sent through LocalBroadcastManager, so it reaches only receivers for this action that
        // are registered in the app's own process.
        Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
        intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urlList);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        // The record id is the query-free URL, the same key convert looks up to disable the row.
        // lessonInfo.getId() links the record to the lesson saved below.
        for (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo : selectedVideos) {
            //保存下载记录
            DownloadDto dto = new DownloadDto(videoInfo.getUrl().split("\\?")[0], videoInfo.getUrl(), false, lessonInfo.getVideo_title(),
                    videoInfo.getVideo_name(), "", videoInfo.getSize(), lessonInfo.getId(), "");
            DownloadDtoManager.getInstance().save(dto);
        }
        // Saves the lesson summary once per batch, storing a null auth as 0.
        BaseLessonInfoManager.getInstance().save(new BaseLessonInfo(lessonInfo.getId(), lessonInfo.getVideo_title(), lessonInfo.getCover(),
                lessonInfo.getV_price(), 0, lessonInfo.getTeacherName(), String.valueOf(lessonInfo.getIs_best()),
                lessonInfo.getAuth() == null ? 0 : lessonInfo.getAuth(), lessonInfo.getTeacherPic()));
    }

    @Override
    public void onDestroy() {
        // Stops Aria events from reaching this fragment through the proxy once it is destroyed.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Called for running tasks. It finds the video whose decrypted URL, mapped by
     * VideoPathUtils.toPath, matches the URL-decoded task key, comparing both without a query
     * string. It then stores the task percent under that video's fid and redraws the row.
     */
    public void refreshTaskProgress(DownloadTask task) {
        String entityPath = task.getKey();
        // index stays 0 when no video matches, so row 0 is redrawn. When several videos match,
        // each gets the percent but only the last one is redrawn.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                String url = VideoPathUtils.toPath(LocalVideoHelper.decryptLessonUrl(videoInfo));
                try {
                    // Decoding turns escapes such as %20 back into characters, so the key can be
                    // compared with a plain path.
                    entityPath = URLDecoder.decode(entityPath, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (url.split("\\?")[0].equals(entityPath.split("\\?")[0])) {
                    progressMap.put(videoInfo.getFid(), task.getPercent());
                    index = i;
                }
            }
        }
        adapter.notifyItemChanged(index);
    }

    /**
     * Called when a task completes. It runs the same match as refreshTaskProgress, so a final
     * percent of 100 hides that row's bar in convert.
     */
    public void refreshTaskState(DownloadTask task) {
        String entityPath = task.getKey();
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                String url = VideoPathUtils.toPath(LocalVideoHelper.decryptLessonUrl(videoInfo));
                try {
                    entityPath = URLDecoder.decode(entityPath, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (url.split("\\?")[0].equals(entityPath.split("\\?")[0])) {
                    progressMap.put(videoInfo.getFid(), task.getPercent());
                    index = i;
                }
            }
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom of the screen. This is done after super.onStart, when
        // getDialog() has its window.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected Integer getDialogHeight() {
        // The height is 60% of the screen width; for example, a screen 1080 pixels wide gives 648.
        return Math.round(ScreenUtils.getScreenWidth() * 0.6f);
    }
}
