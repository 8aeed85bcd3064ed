/*
 * Keeps watermark records in the greenDAO store behind a lazily created singleton. saveWater marks
 * an incoming record as an update when stored records exist and its time, via
 * TimeFormatter.parseTime, is later than the first stored record's, or when it has no time. An
 * update deletes all stored records before saving; otherwise the record is added beside them.
 */
package com.brarovia.video.local;

import android.app.Application;
import android.content.Context;

import com.brarovia.video.dto.WaterDto;

public class WaterManager {
    private static WaterManager instance;

    private boolean hasWaterRecords() {
        return com.brarovia.video.dao.WaterManager.getInstance().loadAll().size() > 0;
    }
    public static WaterManager getInstance() {
        if (instance == null) {
            instance = new WaterManager();
        }
        return instance;
    }

    public void init(Context context) {
        Application application = (Application) context.getApplicationContext();
    }


    /**
     * 已有记录且新数据不早于最新记录时，清除旧记录后保存
     */
    public void saveWater(WaterDto waterDto) {
        boolean hasWaterRecords = hasWaterRecords();
        boolean isUpdate = true;
        if (hasWaterRecords) {
            WaterDto latest = com.brarovia.video.dao.WaterManager.getInstance().loadAll().get(0);
            // Example: stored time parsing to 100 and incoming 150 means update; incoming 100
            // keeps both records.
            if ((waterDto.getTime() != null) && (TimeFormatter.parseTime(waterDto.getTime()) <= TimeFormatter.parseTime(latest.getTime()))) {
                isUpdate = false;
            }
        } else {
            isUpdate = false;
        }
        waterDto.setUpdate(isUpdate);
        if (isUpdate) {
            com.brarovia.video.dao.WaterManager.getInstance().deleteAll();
        }
        com.brarovia.video.dao.WaterManager.getInstance().save(waterDto);
    }
}
