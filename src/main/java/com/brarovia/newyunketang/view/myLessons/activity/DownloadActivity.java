/*
 * Screen that lists stored lessons with their download records as expandable groups, pauses or
 * resumes all Aria downloads, deletes selected downloads and plays finished ones. initViews loads
 * lessons from BaseLessonInfoManager into lessonItems, attaches the adapter and registers with
 * Aria, whose task events arrive through onDownloadTaskUpdate until onDestroy unregisters. In edit
 * mode a row click toggles the adapter's selection map, and confirming a delete cancels each
 * selected task and reloads the list. Outside edit mode a click on a finished download derives a
 * file key and opens VideoPlayActivity.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VideoUtils;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.DownloaderAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.BaseLessonInfoManager;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoPathUtils;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 下载管理
 *
 */
public class DownloadActivity extends BaseActivity {

    RecyclerView recyclerView;
    View downloadControlContainer;
    CheckBox cancelSelectAllCB;
    CheckBox startAllCB;
    CheckBox manageCB;

    /**
     * Backing list shared with downloaderAdapter. loadDownloadLessons clears and refills it in
     * place, so the adapter keeps the same list object and only needs notifyDataSetChanged.
     */
    private final ArrayList<MultiItemEntity> lessonItems = new ArrayList<>();
    private final DownloaderAdapter downloaderAdapter = new DownloaderAdapter(lessonItems);


    @Override
    protected int attachLayoutRes() {
        return R.layout.actvity_download_manager;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(DownloadActivity.this);
        // Loading runs before the adapter is attached and touches startAllCB, so the views must
        // already be bound when initViews is called.
        loadDownloadLessons();
        initRecyclerView();

        //注册下载观察者
        Aria.download(this).register();
        Aria.get(this).getDownloadConfig().setConvertSpeed(true);
    }


    /**
     * Shared handler for the three check boxes, chosen by view id. The binding routes every
     * checked-state change here, including changes made by setChecked in code.
     */
    public void onCheckedChange(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.cancel_select_all:
                cancelSelectAllCB.setText(checked ? "取消全选" : "全选");
                downloaderAdapter.selectAll(checked);
                break;
            case R.id.start_all:
                // Checked means downloads are running, so the label offers pause all. Unchecking
                // stops every Aria task and relabels the box as start all.
                if (checked) {
                    startAllCB.setText("全部暂停");
                    Aria.download(this).resumeAllTask();
                    Toast.makeText(getApplicationContext(), "下载已开始", Toast.LENGTH_SHORT).show();
                } else {
                    startAllCB.setText("全部开始");
                    Aria.download(this).stopAllTask();
                    Toast.makeText(getApplicationContext(), "下载已暂停", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.manage:
                // Edit mode changes what a row click does, because playOrToggleItem reads
                // manageCB. It also shows or hides the bottom control container.
                downloaderAdapter.setEditMode(checked);
                downloadControlContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(downloaderAdapter);
        downloaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of view type 1 react. playOrToggleItem casts these rows to
                // DownloadDto, and rows of any other type are ignored.
                if (adapter.getItemViewType(position) == 1) {
                    playOrToggleItem(position);
                }
            }
        });
    }

    private void loadDownloadLessons() {
        // Clearing first keeps a reload from appending a second copy of every lesson.
        lessonItems.clear();
        List<BaseLessonInfo> list = BaseLessonInfoManager.getInstance().loadAll();
        if (list != null) {
            lessonItems.addAll(list);
            boolean downloading = false;
            for (int i = 0; i < list.size(); i++) {
                BaseLessonInfo info = list.get(i);
                if (info != null && info.getDownloadInfos() != null) {
                    if (info.getSubItems() != null) {//防止里面重复添加
                        info.getSubItems().clear();
                    }
                    // Each record becomes a sub-item of its lesson. A single record whose
                    // getCompete is false marks the screen as downloading: for records complete,
                    // incomplete, complete, downloading ends up true.
                    for (DownloadDto dto : info.getDownloadInfos()) {
                        if (!dto.getCompete())//有下载中
                            downloading = true;
                        info.addSubItem(dto);
                    }
                }
            }
            // When any record is unfinished, the start-all box is shown checked. The binding sets
            // this field and its listener together, so changing the box from unchecked here also
            // runs the start_all branch, which resumes all tasks and shows its toast. Otherwise
            // the box is hidden.
            if (list.size() > 0 && downloading) {
                startAllCB.setVisibility(View.VISIBLE);
                startAllCB.setChecked(true);
            } else
                startAllCB.setVisibility(View.GONE);

            //对于下载信息为空的父列表，删除。
            Iterator<BaseLessonInfo> it = list.iterator();
            while (it.hasNext()) {
                BaseLessonInfo x = it.next();
                List<DownloadDto> downloadInfos = x.getDownloadInfos();
                // Only lessons whose download list exists but is empty are dropped, both from the
                // loaded list and from storage. A lesson with a null list is kept.
                if (downloadInfos != null && downloadInfos.size() == 0) {
                    it.remove();
                    BaseLessonInfoManager.getInstance().delete(x);
                }
            }
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                boolean selected = false;
                // Delete needs at least one true entry in the selection map. Null and false values
                // count as unselected, and when nothing is selected a toast asks the user to
                // choose files instead of opening the dialog.
                Map<String, Boolean> map = downloaderAdapter.getSelectionMap();
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (entry.getValue() != null && entry.getValue())
                        selected = true;
                }
                if (selected) {
                    showDeleteConfirmDialog();
                } else
                    Toast.makeText(getApplicationContext(), "请选择要删除的文件", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the title and message to the dialog through Bundle arguments. Deletion happens only
     * in onConfirm; onCancel leaves the selection and the downloads unchanged.
     */
    private void showDeleteConfirmDialog() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_TITLE", "删除所选内容");
        args.putString("Tips_Dialog_DIALOG_MSG", "确定删除所选视频吗？");
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "deleteDialog");
        dialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                Map<String, Boolean> map = downloaderAdapter.getSelectionMap();
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (entry.getValue() != null && entry.getValue()) {
                        // Each selected key is looked up as a DownloadDto id. It is the same key
                        // that playOrToggleItem stores through VideoPathUtils.toPath.
                        DownloadDto dto = DownloadDtoManager.getInstance().getById(entry.getKey());
                        cancelDownloadTask(dto);
                    }
                }
                // Clearing the map drops every selection, so the next delete starts with nothing
                // chosen.
                map.clear();
                List<BaseLessonInfo> list = BaseLessonInfoManager.getInstance().loadAll();
                if (list != null) {
                    for (BaseLessonInfo x : list) {
                        // Every stored lesson gets resetDownloadInfos before loadDownloadLessons
                        // rebuilds lessonItems and the adapter is told the whole data set changed.
                        x.resetDownloadInfos();
                    }
                }
                loadDownloadLessons();
                downloaderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void playOrToggleItem(int position) {
        boolean menu = manageCB.isChecked();
        if (menu) {
            String path = ((DownloadDto) downloaderAdapter.getData().get(position)).getPath();
            final String fileKey = VideoPathUtils.toPath(path);
            Boolean selectState = false;
            if (downloaderAdapter.getSelectionMap() != null && downloaderAdapter.getSelectionMap().get(fileKey) != null)
                selectState = downloaderAdapter.getSelectionMap().get(fileKey);
            // The new state is the negation of the current one, and a missing entry reads as
            // false. No entry or false becomes true, and true becomes false.
            downloaderAdapter.setItemSelected(fileKey, (selectState == null || selectState) ? false : true, position);
        } else {
            final DownloadDto dto = (DownloadDto) downloaderAdapter.getItem(position);
            if (dto == null)
                return;
            // An incomplete download is not played; the toast asks the user to wait until it
            // finishes.
            if (!dto.getCompete()) {
                Toast.makeText(getApplicationContext(), "视频下载中，请下载完成后播放", Toast.LENGTH_SHORT).show();
                return;
            }

            File file = new File(LocalVideoHelper.getVideoDir(), dto.getLocalName());
            // The file sits in LocalVideoHelper.getVideoDir under the record's local name. The
            // auth code comes from the local lesson stored for the record's lesson id, cast to
            // int.
            String authCode = LocalLessonManager.getInstance().getByLessonId((int) dto.getLessonId()).getAuthCode();
            final Config config = new Config();
            // config is handed to getFileByte together with the file path. Its file sign and
            // encryption random seed are read afterwards for decryption and key computation.
            NativeFile.getFileByte(file.getAbsolutePath(), config);
            String fk;
            // For a guest, the stored auth code is decrypted with this device's id, the file sign
            // parsed as an int and the random seed. The result is parsed from JSON as one KeyDto
            // whose string becomes the key. A logged-in user's auth code goes straight to
            // computeFileKey.
            if (!UserManager.getInstance().isLoggedIn()) {
                authCode = NativeFile.decryptAuthCode(authCode, DeviceIdUtils.getDeviceId(DownloadActivity.this),
                        Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                KeyDto keydto = new GsonBuilder().create().fromJson(authCode, KeyDto.class);
                LogUtils.log("本地json=" + config.toString());
                // A refused licence decrypts to nothing: told as LocalVideoDetailActivity tells it.
                if (keydto == null) {
                    Toast.makeText(getApplicationContext(), "获取授权信息失败。", Toast.LENGTH_LONG).show();
                    return;
                }
                fk = keydto.getStr();
                fk = LocalVideoHelper.computeFileKey(fk, config);
            } else {
                fk = LocalVideoHelper.computeFileKey(authCode, config);
            }
            //开始播放视频
            Toast.makeText(getApplicationContext(), "开始播放", Toast.LENGTH_SHORT).show();
            // The player receives the lesson id, the absolute file path, the local-video flag and
            // the derived key. The local-videos-path flag is false, and unlike
            // LocalVideoDetailActivity nothing is saved to VideoListCache first.
            Intent intent = new Intent();
            intent.setClass(this, VideoPlayActivity.class);
            intent.putExtra("lessonId", (int) dto.getLessonId());
            intent.putExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", false);
            intent.putExtra("videoPath", file.getAbsolutePath());
            intent.putExtra("isLocalVideo", true);
            intent.putExtra("key", fk);
            startActivity(intent);
        }
    }

    /**
     * Cancels the Aria task found by the encoded download path, passing true to cancel, and then
     * deletes the record from storage. Both steps are skipped when downloadPath is empty, so such
     * a record stays stored.
     */
    private void cancelDownloadTask(DownloadDto dto) {
        String downloadPath = dto.getDownloadPath();
        LogUtils.log("downloadPath:" + downloadPath);
        if (!TextUtils.isEmpty(downloadPath)) {
            DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(VideoUtils.encodeFileName(downloadPath)); //读取下载地址
            // When no Aria entity matches there is no task to cancel, but the stored record is
            // still deleted.
            if (entity != null) Aria.download(this).load(entity.getId()).cancel(true);//删除下载任务

            DownloadDtoManager.getInstance().delete(dto);
        }
    }

    /**
     * 刷新下载进度
     */
    public void onDownloadTaskUpdate(DownloadTask task) {
        // Called from the Aria listener proxy for complete, fail, running and stop events. A null
        // task is ignored; any other task is passed to the adapter's updateTask.
        if (task == null) return;
        downloaderAdapter.updateTask(task);
    }

    /**
     * Undoes the Aria registration made in initViews, so no further task events reach this
     * activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        //取消注册
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
