/*
 * Pairs a user id with the SurfaceView that shows that user's video, and records when the entry
 * was last refreshed. Entries are ordered by uid alone. An entry counts as expired once
 * refreshUpdateTime has not been called for more than 5000 ms.
 */
package com.brarovia.newyunketang.live.video.surface;

import android.os.SystemClock;
import android.view.SurfaceView;

import com.brarovia.newyunketang.utils.LogUtils;

public class SurfaceEntry implements Comparable<SurfaceEntry> {
    private int uid;
    private SurfaceView surfaceView;

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    private long updateTime;

    public SurfaceEntry(int uid, SurfaceView surfaceView, boolean local) {
        this.uid = uid;
        this.surfaceView = surfaceView;
        refreshUpdateTime();
    }

    @Override
    public int compareTo(SurfaceEntry o) {
        return Integer.compare(getUid(), o.getUid());
    }

    public int getUid() {
        return uid;
    }

    /**
     * Returns true if the entry has not been refreshed for more than 5 seconds.
     */
    public boolean isExpired() {
        // elapsedRealtime is not affected by wall-clock changes. An entry refreshed at 10000 ms is
        // still live at 15000 and expired at 15001.
        return SystemClock.elapsedRealtime() - updateTime > 5000L;
    }

    public void refreshUpdateTime() {
        updateTime = SystemClock.elapsedRealtime();
        LogUtils.log(new Object[]{"更新时间：" + updateTime, "uid:" + uid});
    }

    @Override
    public String toString() {
        return "uid=" + uid;
    }
}
