/*
 * A plain mutable holder with no logic. Nothing here keeps downloadType in line with the task's
 * real state, so whoever changes downloadTask has to set downloadType too.
 */
package com.brarovia.video.dto;

import com.arialyy.aria.core.task.AbsTask;

/**
 * A row's state on the download manager screen: whether it is selected, its Aria task and the
 * task's state (0 wait, 1 running, 2 stop, 3 complete).
 */
public class CustomDownloadInfo {
    private boolean select;
    private AbsTask downloadTask;
    /**
     * Uses the 0 to 3 codes above; a new object starts at 0.
     */
    private int downloadType;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public AbsTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(AbsTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }
}
