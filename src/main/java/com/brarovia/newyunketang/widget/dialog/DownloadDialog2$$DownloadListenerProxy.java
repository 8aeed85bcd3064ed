/*
 * Forwards Aria download events to the DownloadDialog2 passed to setListener; both running and
 * completed tasks go to refreshTaskState. setListener must run first, since obj starts null.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class DownloadDialog2$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>  {
  private DownloadDialog2 obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.refreshTaskState(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.refreshTaskState(task);
  }

  @Override
  public void setListener(Object listener) {
    this.obj = (DownloadDialog2) listener;
  }
}
