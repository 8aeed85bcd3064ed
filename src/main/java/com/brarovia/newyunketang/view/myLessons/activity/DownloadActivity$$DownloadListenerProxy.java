/*
 * Forwards the four Aria task events handled here (complete, fail, running and stop) to
 * DownloadActivity.onDownloadTaskUpdate, and discards the failure exception. setListener must
 * receive the activity before any event arrives, since obj starts out null.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadActivity obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onDownloadTaskUpdate(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onDownloadTaskUpdate(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.onDownloadTaskUpdate(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.onDownloadTaskUpdate(task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = (DownloadActivity)obj;
  }
}
