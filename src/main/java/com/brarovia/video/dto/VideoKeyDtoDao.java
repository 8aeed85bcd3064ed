/*
 * Stores VideoKeyDto objects through greenDAO in a two-column table keyed by the video_key string.
 * The QA list is not stored as rows. Both bindValues overloads turn it into one TEXT value with
 * QAListConverter, and both readEntity overloads turn that text back into a list. A null list
 * becomes SQL NULL and reads back as null.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.local.QAListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO_KEY_DTO".
*/
public class VideoKeyDtoDao extends AbstractDao<VideoKeyDto, String> {

    public static final String TABLENAME = "VIDEO_KEY_DTO";

    /**
     * Properties of entity VideoKeyDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Video_key = new Property(0, String.class, "video_key", true, "VIDEO_KEY");
        /**
         * Declared as String, not List, because the column holds the converter's text form of the
         * QA list.
         */
        public final static Property QA = new Property(1, String.class, "QA", false, "QA");
    }

    /**
     * One converter instance per DAO handles both directions: list to text when binding, text to
     * list when reading.
     */
    private final QAListConverter QAConverter = new QAListConverter();

    public VideoKeyDtoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoKeyDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is skipped when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_KEY_DTO\" (" +
                "\"VIDEO_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: video_key
                "\"QA\" TEXT);"); // 1: QA
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_KEY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoKeyDto entity) {
        // Clearing matters because statements are reused. A null key or list skips its bind, and
        // that parameter must then be NULL rather than keep the last entity's value.
        stmt.clearBindings();
 
        String video_key = entity.getVideo_key();
        if (video_key != null) {
            stmt.bindString(1, video_key);
        }
 
        List<QADto> QA = entity.getQA();
        // Only a non-null list is converted, so a null QA is stored as NULL instead of being
        // passed to the converter.
        if (QA != null) {
            stmt.bindString(2, QAConverter.convertToDatabaseValue(QA));
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoKeyDto entity) {
        stmt.clearBindings();
 
        String video_key = entity.getVideo_key();
        if (video_key != null) {
            stmt.bindString(1, video_key);
        }
 
        List<QADto> QA = entity.getQA();
        if (QA != null) {
            // Same conversion as the SQLiteStatement overload. Keep the two in step when columns
            // change.
            stmt.bindString(2, QAConverter.convertToDatabaseValue(QA));
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String getKey(VideoKeyDto entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getVideo_key();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(VideoKeyDto entity) {
        return entity.getVideo_key() != null;
    }

    /** @inheritdoc */
    @Override
    public VideoKeyDto readEntity(Cursor cursor, int offset) {
        VideoKeyDto entity = new VideoKeyDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // video_key
            cursor.isNull(offset + 1) ? null : QAConverter.convertToEntityProperty(cursor.getString(offset + 1)) // QA
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoKeyDto entity, int offset) {
        entity.setVideo_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Refills an existing entity using the same null check and conversion as the
        // constructor-based readEntity.
        entity.setQA(cursor.isNull(offset + 1) ? null : QAConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(VideoKeyDto entity, long rowId) {
        // The key is the caller-supplied video_key, so the rowId from the insert is ignored.
        return entity.getVideo_key();
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
        
}
