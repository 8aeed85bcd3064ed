package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * Forwards Aria download events to LessonCatalogActivity; targetObj is null until setListener
 * runs.
 */
public final class LessonCatalogActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private LessonCatalogActivity targetObj;

  @Override
  public void setListener(Object obj) {
    targetObj = (LessonCatalogActivity)obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    targetObj.refreshCompletedItem(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    targetObj.refreshRunningItem(task);
  }
}
