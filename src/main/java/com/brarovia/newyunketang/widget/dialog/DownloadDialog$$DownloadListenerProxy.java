/*
 * Forwards Aria download events to the DownloadDialog passed to setListener: running tasks go to
 * refreshTaskProgress, completed tasks to refreshTaskState. setListener must run first, since obj
 * starts null.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class DownloadDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>  {
  private DownloadDialog obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.refreshTaskState(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.refreshTaskProgress(task);
  }

  @Override
  public void setListener(Object listener) {
    this.obj = (DownloadDialog) listener;
  }
}
