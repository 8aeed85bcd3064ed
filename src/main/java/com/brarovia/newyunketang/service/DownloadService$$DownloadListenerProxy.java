/*
 * Relays Aria download callbacks to the DownloadService passed to setListener, which must be
 * called before any task completes or fails.
 */
package com.brarovia.newyunketang.service;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadService obj;

  @Override public void onTaskComplete(DownloadTask task) {
    obj.onDownloadComplete(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.onDownloadFailed(task, e);
  }

  @Override public void setListener(Object obj) {
    this.obj = (DownloadService) obj;
  }
}
