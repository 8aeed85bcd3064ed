/*
 * Maps WaterDto objects to rows of the WATER_DTO SQLite table through greenDAO's AbstractDao. The
 * key is the watermark URL text column, so the key comes from the entity and not from SQLite's row
 * id. Nullable Integer and text fields map to SQL NULL when absent, and the boolean isUpdate is
 * stored as INTEGER 1 or 0. The Properties indices, the one-based bind parameters and the cursor
 * offsets all follow one column order and must change together.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WATER_DTO".
*/
public class WaterDtoDao extends AbstractDao<WaterDto, String> {

    public static final String TABLENAME = "WATER_DTO";

    /**
     * Properties of entity WaterDto, used for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes the text URL the primary key, so two watermarks with the same URL
         * share one row.
         */
        public final static Property WatermarkUrl = new Property(0, String.class, "watermarkUrl", true, "WATERMARK_URL");
        public final static Property Is_fix_watermark = new Property(1, Integer.class, "is_fix_watermark", false, "IS_FIX_WATERMARK");
        public final static Property Opacity = new Property(2, Integer.class, "opacity", false, "OPACITY");
        public final static Property Interval = new Property(3, Integer.class, "interval", false, "INTERVAL");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property IsUpdate = new Property(5, boolean.class, "isUpdate", false, "IS_UPDATE");
    }


    public WaterDtoDao(DaoConfig config) {
        super(config);
    }
    
    public WaterDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so without it creating over an existing table
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_DTO\" (" + //
                "\"WATERMARK_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: watermarkUrl
                "\"IS_FIX_WATERMARK\" INTEGER," + // 1: is_fix_watermark
                "\"OPACITY\" INTEGER," + // 2: opacity
                "\"INTERVAL\" INTEGER," + // 3: interval
                "\"TIME\" TEXT," + // 4: time
                "\"IS_UPDATE\" INTEGER NOT NULL );"); // 5: isUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterDto entity) {
        // Clearing makes every skipped null field bind NULL instead of keeping the last entity's
        // value. A null URL leaves parameter 1 NULL, which the NOT NULL primary key rejects.
        stmt.clearBindings();
 
        String watermarkUrl = entity.getWatermarkUrl();
        if (watermarkUrl != null) {
            stmt.bindString(1, watermarkUrl);
        }
 
        Integer is_fix_watermark = entity.getIs_fix_watermark();
        if (is_fix_watermark != null) {
            // The Integer is unboxed and widened to long; an opacity of 50 binds 50.
            stmt.bindLong(2, is_fix_watermark);
        }
 
        Integer opacity = entity.getOpacity();
        if (opacity != null) {
            stmt.bindLong(3, opacity);
        }
 
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(4, interval);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // isUpdate is stored as 1 for true and 0 for false, since the column is INTEGER NOT NULL.
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterDto entity) {
        // Mirrors the SQLiteStatement version; both must keep the same parameter order.
        stmt.clearBindings();
 
        String watermarkUrl = entity.getWatermarkUrl();
        if (watermarkUrl != null) {
            stmt.bindString(1, watermarkUrl);
        }
 
        Integer is_fix_watermark = entity.getIs_fix_watermark();
        if (is_fix_watermark != null) {
            stmt.bindLong(2, is_fix_watermark.intValue());
        }
 
        Integer opacity = entity.getOpacity();
        if (opacity != null) {
            stmt.bindLong(3, opacity.intValue());
        }
 
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(4, interval.intValue());
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is null-checked like the other text columns, so a NULL URL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WaterDto readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL apart from 0, because getInt on a NULL column returns 0. For
        // example, an OPACITY of NULL becomes null, while a stored 0 stays 0.
        WaterDto entity = new WaterDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // watermarkUrl
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // is_fix_watermark
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // opacity
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // interval
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getShort(offset + 5) != 0 // isUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaterDto entity, int offset) {
        entity.setWatermarkUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIs_fix_watermark(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setOpacity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setInterval(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value counts as true, matching the 1 or 0 written by bindValues.
        entity.setIsUpdate(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WaterDto entity, long rowId) {
        // rowId is ignored because the key is the URL the entity already holds, so the entity is
        // not changed.
        return entity.getWatermarkUrl();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WaterDto entity) {
        if(entity != null) {
            return entity.getWatermarkUrl();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WaterDto entity) {
        // An entity has a key only when its URL is set.
        return entity.getWatermarkUrl() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes back to existing rows.
        return true;
    }
    
}
