/*
 * Maps VideoInfo objects to rows of the VIDEO_INFO SQLite table through greenDAO's AbstractDao,
 * using the course id text as the primary key. createTable and dropTable manage the schema, and
 * bindValues copies an entity's seven strings into a statement. readKey and both readEntity
 * methods read cursor rows back. The Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind positions and the offset+n cursor reads all run in the same order from courseId to
 * courseTitle, so a column change must be made in each of them. Unlike VIPDetailInfoDao, the key
 * is not the SQLite row id, so an insert leaves it unchanged.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_INFO".
*/ 
public class VideoInfoDao extends AbstractDao<VideoInfo, String> {

    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * Properties of entity VideoInfo.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * CourseId is the only key property and maps to COURSE_ID, a TEXT PRIMARY KEY NOT NULL, so
         * two VideoInfo objects with the same course id refer to the same row.
         */
        public final static Property CourseId = new Property(0, String.class, "courseId", true, "COURSE_ID");
        public final static Property TechId = new Property(1, String.class, "techId", false, "TECH_ID");
        public final static Property WaterTime = new Property(2, String.class, "waterTime", false, "WATER_TIME");
        public final static Property WaterPlace = new Property(3, String.class, "waterPlace", false, "WATER_PLACE");
        public final static Property IsUpdateWater = new Property(4, String.class, "isUpdateWater", false, "IS_UPDATE_WATER");
        public final static Property WaterMd5 = new Property(5, String.class, "waterMd5", false, "WATER_MD5");
        public final static Property CourseTitle = new Property(6, String.class, "courseTitle", false, "COURSE_TITLE");
    }


    public VideoInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE fails if VIDEO_INFO already exists, since
        // SQLite rejects creating a table twice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" +
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: courseId
                "\"TECH_ID\" TEXT," + // 1: techId
                "\"WATER_TIME\" TEXT," + // 2: waterTime
                "\"WATER_PLACE\" TEXT," + // 3: waterPlace
                "\"IS_UPDATE_WATER\" TEXT," + // 4: isUpdateWater
                "\"WATER_MD5\" TEXT," + // 5: waterMd5
                "\"COURSE_TITLE\" TEXT);"); // 6: courseTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true it does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        // Clearing first means any null field skipped below is bound as SQL NULL instead of the
        // value from the entity bound last; for courseId, a NULL meets the NOT NULL constraint on
        // COURSE_ID and SQLite rejects the write.
        stmt.clearBindings();
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            // Positions run from 1 for courseId to 7 for courseTitle, one above each Properties
            // ordinal.
            stmt.bindString(1, courseId);
        }
 
        String techId = entity.getTechId();
        if (techId != null) {
            stmt.bindString(2, techId);
        }
 
        String waterTime = entity.getWaterTime();
        if (waterTime != null) {
            stmt.bindString(3, waterTime);
        }
 
        String waterPlace = entity.getWaterPlace();
        if (waterPlace != null) {
            stmt.bindString(4, waterPlace);
        }
 
        String isUpdateWater = entity.getIsUpdateWater();
        if (isUpdateWater != null) {
            stmt.bindString(5, isUpdateWater);
        }
 
        String waterMd5 = entity.getWaterMd5();
        if (waterMd5 != null) {
            stmt.bindString(6, waterMd5);
        }
 
        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(7, courseTitle);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        // Binds exactly like the SQLiteStatement version above, but for greenDAO's
        // DatabaseStatement wrapper; the two must be kept identical.
        stmt.clearBindings();
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
 
        String techId = entity.getTechId();
        if (techId != null) {
            stmt.bindString(2, techId);
        }
 
        String waterTime = entity.getWaterTime();
        if (waterTime != null) {
            stmt.bindString(3, waterTime);
        }
 
        String waterPlace = entity.getWaterPlace();
        if (waterPlace != null) {
            stmt.bindString(4, waterPlace);
        }
 
        String isUpdateWater = entity.getIsUpdateWater();
        if (isUpdateWater != null) {
            stmt.bindString(5, isUpdateWater);
        }
 
        String waterMd5 = entity.getWaterMd5();
        if (waterMd5 != null) {
            stmt.bindString(6, waterMd5);
        }
 
        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(7, courseTitle);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key cell yields null instead of being read with getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in constructor order, which matches the column order; for example,
        // the value at offset + 5 becomes waterMd5.
        VideoInfo entity = new VideoInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // techId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // waterTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waterPlace
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isUpdateWater
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // waterMd5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // courseTitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        // Overwrites every field of the given object from the row, so nothing from its earlier
        // state remains.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTechId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWaterTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaterPlace(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsUpdateWater(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWaterMd5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCourseTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(VideoInfo entity, long rowId) {
        // rowId is ignored because the SQLite row id is separate from COURSE_ID, so the key stays
        // the course id the entity already had.
        return entity.getCourseId();
    }
    
    @Override
    public String getKey(VideoInfo entity) {
        if(entity != null) {
            return entity.getCourseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfo entity) {
        // An entity counts as keyed once its course id is non-null; a null entity throws
        // NullPointerException here, whereas getKey returns null for it.
        return entity.getCourseId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
