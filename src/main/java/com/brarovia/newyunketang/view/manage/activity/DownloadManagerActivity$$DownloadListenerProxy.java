/*
 * Forwards Aria download-task events to a DownloadManagerActivity, mapping the wait event to
 * onTaskWait. The other three events go to methods of the same name. setListener must supply the
 * activity before any event arrives.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class DownloadManagerActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadManagerActivity obj;

  @Override public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override public void onWait(DownloadTask task) {
    obj.onTaskWait(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (DownloadManagerActivity) obj;
  }
}
