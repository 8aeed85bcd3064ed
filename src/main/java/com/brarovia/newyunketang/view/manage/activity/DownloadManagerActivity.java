/*
 * Shows saved downloads grouped by lesson, lets the user select and delete them, and reflects live
 * download state. loadDownloads reads all records and builds one header per run of equal lesson
 * names, with its downloads as sub-items. It also seeds selectedInfos with an unselected entry per
 * path. Manage-mode clicks, the select-all box and Aria task callbacks all write into that one
 * map, and each change is pushed to the adapter. Deleting cancels the task, removes finished files
 * and the record, then reloads everything.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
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
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.manage.adapter.DownloadManagerAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.VirtualLessonDto;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DownloadManagerActivity extends BaseActivity {

    /**
     * The adapter wraps this very list, so loadDownloads refills it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    final private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    final private DownloadManagerAdapter adapter = new DownloadManagerAdapter(dataList);

    //选择项的变化
    private HashMap<String, CustomDownloadInfo> selectedInfos = new HashMap<>();

    /**
     * These view fields are assigned by DownloadManagerActivity_ViewBinding and stay null until
     * binding has run.
     */
    TextView freeSpaceTV;
    RecyclerView recyclerView;

    CheckBox manageCB;
    View downloadControlTop;
    View downloadControlBottom;
    CheckBox cancelSelectAllCB;
    CheckBox startAllCB;

    @Override
    protected int attachLayoutRes() {
        return R.layout.actvity_download_manager;
    }

    @Override
    protected void initInjector() {
    }

    /**
     * The list is loaded before the RecyclerView is set up. Registering with Aria is what makes
     * the task callbacks below fire, and onDestroy undoes it.
     */
    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        loadDownloads();
        initRecyclerView();

        showFreeSpace(); //显示剩余空间
        //注册Aria
        Aria.download(this).register();
    }

    private void showFreeSpace() {
        // Reads the free bytes on external storage and formats them as a readable size string for
        // the label.
        String freeSpace = Formatter.formatFileSize(this, Environment.getExternalStorageDirectory().getFreeSpace());
        freeSpaceTV.setText(freeSpace);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //空布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_order, null, false);
        // Shown by the adapter whenever dataList is empty, for example after every download is
        // deleted.
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks only change selection in manage mode, and only rows holding a DownloadDto
                // count; lesson header rows are ignored.
                if (manageCB.isChecked()) {
                    if (dataList.get(position) instanceof DownloadDto) {
                        DownloadDto downloadDto = (DownloadDto) dataList.get(position);

                        CustomDownloadInfo downloadInfo;
                        // A path missing from the map becomes selected on its first click; an
                        // existing entry flips, so repeated clicks go false, true, false.
                        if (!selectedInfos.containsKey(downloadDto.getPath())) {
                            downloadInfo = new CustomDownloadInfo();
                            downloadInfo.setSelect(true);
                        } else {
                            downloadInfo = selectedInfos.get(downloadDto.getPath());
                            //从该路径取出 downloadInfo
                            downloadInfo.setSelect(!downloadInfo.isSelect());
                        }
                        selectedInfos.put(downloadDto.getPath(), downloadInfo);
                        LogUtils.log("选择列表=" + selectedInfos);
                        // The whole map is handed over again so the adapter redraws its checkboxes
                        // from the new flags.
                        DownloadManagerActivity.this.adapter.setDownloadInfoMap(selectedInfos);
                    }
                }
            }
        });
    }

    private void loadDownloads() {
        dataList.clear();
        selectedInfos.clear();
        List<DownloadDto> downloadDtos = DownloadDtoManager.getInstance().loadAll();
        // On a null result, dataList and selectedInfos stay empty from the clears above, and the
        // adapter is not notified.
        if (downloadDtos == null) {
            return;
        }
        // Grouping below only merges neighbouring entries, so it relies on this sort to keep
        // downloads of one lesson next to each other.
        Collections.sort(downloadDtos);

        //初始化选择列表
        for (DownloadDto v : downloadDtos) {
            // Every path starts unselected, so any selection made before a reload is dropped.
            CustomDownloadInfo downloadInfo = new CustomDownloadInfo();
            downloadInfo.setSelect(false);
            selectedInfos.put(v.getPath(), downloadInfo);
        }
        adapter.setDownloadInfoMap(selectedInfos);

        String lastLessonName = "";
        VirtualLessonDto lessonDto = null;
        // A new header starts whenever the lesson name differs from the previous entry. Example:
        // names A, A, B give header A with two sub-items, then header B with one.
        for (DownloadDto v : downloadDtos) {
            String lessonName = v.getLessonName();
            if (!lastLessonName.equals(lessonName)) {
                lessonDto = new VirtualLessonDto();
                lessonDto.setName(lessonName);
                lessonDto.addSubItem(v);
                dataList.add(lessonDto);
                lastLessonName = lessonName;
            } else {
                lessonDto.addSubItem(v);
            }
        }

        adapter.notifyDataSetChanged();
        // Headers start expanded so their downloads are visible at once; this is skipped when
        // there are no groups.
        if (dataList.size() > 0) {
            adapter.expandAll();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete: //删除
                boolean isSelect = false;
                // Any single selected entry is enough to enable deletion; with none, only a toast
                // is shown.
                for (Map.Entry<String, CustomDownloadInfo> entry : selectedInfos.entrySet()) {
                    if (entry.getValue().isSelect()) {
                        isSelect = true;
                    }
                }
                if (isSelect) {
                    showDeleteConfirm();
                } else {
                    Toast.makeText(getApplicationContext(), "请选择要删除的文件", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showDeleteConfirm() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle arguments = new Bundle();
        arguments.putString("Tips_Dialog_DIALOG_TITLE", "删除所选内容");
        arguments.putString("Tips_Dialog_DIALOG_MSG", "确定删除所选视频吗？");
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "deleteDialog");
        dialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onConfirm() {
                // Map keys are record paths, so each selected key is looked up through getById;
                // keys with no matching record are skipped.
                for (Map.Entry<String, CustomDownloadInfo> entry : selectedInfos.entrySet()) {
                    if (entry.getValue().isSelect()) {
                        DownloadDto downloadDto = DownloadDtoManager.getInstance().getById(entry.getKey());
                        if (downloadDto != null) {
                            removeDownload(downloadDto);
                        }
                    }
                }
                // This runs after the loop ends because loadDownloads clears selectedInfos, which
                // must not happen while the map is being iterated.
                loadDownloads();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.manage: //管理
                setManageMode(isChecked);
                break;
            case R.id.cancel_select_all: //取消全选
                for (Map.Entry<String, CustomDownloadInfo> entry : selectedInfos.entrySet()) {
                    entry.getValue().setSelect(isChecked);
                }
                // The label names the next action: once everything is selected it offers to clear
                // the selection.
                cancelSelectAllCB.setText(isChecked ? "取消全选" : "全选");
                adapter.setDownloadInfoMap(selectedInfos);
                break;
            case R.id.start_all: //全部开始
                // Resumes or stops every Aria download task, not only the selected ones, and flips
                // the label to the opposite action.
                if (isChecked) {
                    startAllCB.setText("全部暂停");
                    Aria.download(this).resumeAllTask();
                    Toast.makeText(getApplicationContext(), "下载已开始", Toast.LENGTH_SHORT).show();
                } else { //暂停全部
                    startAllCB.setText("全部开始");
                    Aria.download(this).stopAllTask();
                    Toast.makeText(getApplicationContext(), "下载已暂停", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void recordTask(int downloadType, DownloadTask task) {
        // The task key is turned into a map key by dropping everything from the first question
        // mark and URL-decoding the rest, so "a%20b.mp4?x=1" becomes "a b.mp4".
        String downloadPath = task.getKey();
        downloadPath = downloadPath.split("\\?")[0];
        try {
            downloadPath = URLDecoder.decode(downloadPath, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CustomDownloadInfo downloadInfo;
        // An unknown key gets a new unselected entry; a known one keeps its selection flag and
        // only gains the task and state.
        if (!selectedInfos.containsKey(downloadPath)) {
            downloadInfo = new CustomDownloadInfo();
            downloadInfo.setSelect(false);
        } else {
            downloadInfo = selectedInfos.get(downloadPath);
            selectedInfos.put(downloadPath, downloadInfo);
        }

        downloadInfo.setDownloadTask(task);
        downloadInfo.setDownloadType(downloadType);
        selectedInfos.put(downloadPath, downloadInfo);
        adapter.setDownloadInfoMap(selectedInfos);
    }

    private void removeDownload(DownloadDto downloadDto) {
        String downloadPath = downloadDto.getDownloadPath();
        // A record with an empty download path is left untouched, including its database entry.
        if (!TextUtils.isEmpty(downloadPath)) {
            DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(downloadPath);
            // Cancels the first Aria entity found for this download path, if there is one.
            if (entity != null) Aria.download(this).load(entity.getId()).cancel(true);

            //文件删除
            if (downloadDto.getCompete()) {
                // Only finished downloads have a local file to remove; its path is downloadDir
                // plus the local name, and a failed delete is only logged.
                String filePath = StoragePaths.downloadDir + downloadDto.getLocalName();
                File file = new File(filePath);
                boolean isDelete = file.delete();
                LogUtils.log("isDelete=" + isDelete + "  filePath=" + filePath);
            }

            // The record is deleted last, after the task and the file are dealt with.
            DownloadDtoManager.getInstance().delete(downloadDto);
        }
    }

    /**
     * recordTask gets a state code per callback: 0 waiting, 1 running, 2 stopped and 3 complete.
     */
    public void onTaskWait(DownloadTask task) {
        //更新选择任务列表
        recordTask(0, task);
    }

    public void onTaskRunning(DownloadTask task) {
        //更新选择任务列表
        recordTask(1, task);
    }

    public void onTaskStop(DownloadTask task) {
        //更新选择任务列表
        recordTask(2, task);
    }

    public void onTaskComplete(DownloadTask task) {
        //更新选择任务列表
        recordTask(3, task);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super pairs with the register call in initViews, so Aria stops
        // sending callbacks to a destroyed activity.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Manage mode swaps the top and bottom control bars, relabels the toggle and tells the adapter
     * whether to show checkboxes.
     */
    private void setManageMode(boolean manageMode) {
        if (manageMode) {
            manageCB.setText("完成");
            downloadControlTop.setVisibility(View.GONE);
            downloadControlBottom.setVisibility(View.VISIBLE);
        } else {
            manageCB.setText("管理");
            downloadControlTop.setVisibility(View.VISIBLE);
            downloadControlBottom.setVisibility(View.GONE);
        }
        adapter.setShowCheckbox(manageMode);
    }
}
