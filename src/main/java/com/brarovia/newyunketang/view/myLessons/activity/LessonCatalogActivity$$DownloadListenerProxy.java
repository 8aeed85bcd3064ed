/*
 * Forwards download-task callbacks to a LessonCatalogActivity: setListener stores the target,
 * after which completed tasks go to refreshCompletedItem and running tasks go to
 * refreshRunningItem on that same activity.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class LessonCatalogActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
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
