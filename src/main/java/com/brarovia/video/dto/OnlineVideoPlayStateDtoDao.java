/*
 * Maps OnlineVideoPlayStateDto objects to rows of one SQLite table through greenDAO, using the
 * string path as the primary key. createTable and dropTable manage the schema. Both bindValues
 * overloads copy the nine fields into statement parameters 1 to 9. Both readEntity overloads read
 * them back from cursor columns offset+0 to offset+8. The column order in Properties, createTable,
 * bindValues and readEntity must stay the same, or values land in the wrong fields.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ONLINE_VIDEO_PLAY_STATE_DTO".
*/
public class OnlineVideoPlayStateDtoDao extends AbstractDao<OnlineVideoPlayStateDto, String> {

    public static final String TABLENAME = "ONLINE_VIDEO_PLAY_STATE_DTO";

    /**
     * Properties of entity OnlineVideoPlayStateDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 8 match both the column order in createTable and the cursor offsets in
         * readEntity. Only Path passes true for the primary-key flag.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property DownloadPath = new Property(1, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property LastSeek = new Property(2, long.class, "lastSeek", false, "LAST_SEEK");
        public final static Property VideoId = new Property(3, int.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property Key = new Property(5, String.class, "key", false, "KEY");
        public final static Property LessonId = new Property(6, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(7, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
    }


    public OnlineVideoPlayStateDtoDao(DaoConfig config) {
        super(config);
    }
    
    public OnlineVideoPlayStateDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on an existing schema does nothing. With false it fails if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields map to INTEGER NOT NULL columns. The String fields map to TEXT
        // columns that accept NULL, except PATH, which is the non-null primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_VIDEO_PLAY_STATE_DTO\" (" +
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"DOWNLOAD_PATH\" TEXT," + // 1: downloadPath
                "\"LAST_SEEK\" INTEGER NOT NULL ," + // 2: lastSeek
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 3: videoId
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"KEY\" TEXT," + // 5: key
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 6: lessonId
                "\"LESSON_NAME\" TEXT," + // 7: lessonName
                "\"TIME\" INTEGER NOT NULL );"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS ", so dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_VIDEO_PLAY_STATE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineVideoPlayStateDto entity) {
        // Statements are reused between entities, so clearing first matters. A null String field
        // skips its bind, and that parameter must read as NULL rather than keep the previous
        // entity's value.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            // When path is null, parameter 1 stays NULL, and the PRIMARY KEY NOT NULL column makes
            // the database reject the row.
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        // Primitive fields are always bound, so an unset lastSeek or videoId is stored as 0, not
        // NULL.
        stmt.bindLong(3, entity.getLastSeek());
        stmt.bindLong(4, entity.getVideoId());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }
        stmt.bindLong(7, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(8, lessonName);
        }
        // Parameter indexes are 1-based, so time, which is column 8, goes to parameter 9.
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineVideoPlayStateDto entity) {
        // Mirrors the SQLiteStatement overload step for step for greenDAO's database abstraction.
        // Any column change must be made in both overloads.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        stmt.bindLong(3, entity.getLastSeek());
        stmt.bindLong(4, entity.getVideoId());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }
        stmt.bindLong(7, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(8, lessonName);
        }
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on rows it has already stored.
        return true;
    }
    
    @Override
    public String getKey(OnlineVideoPlayStateDto entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(OnlineVideoPlayStateDto entity) {
        // An entity counts as keyed only when its path is non-null.
        return entity.getPath() != null;
    }

    /** @inheritdoc */
    @Override
    public OnlineVideoPlayStateDto readEntity(Cursor cursor, int offset) {
        // offset lets the row start at any column. For example, with offset 3, path is read from
        // column 3 and time from column 11. Nullable TEXT columns are checked with isNull so that
        // NULL becomes a Java null.
        OnlineVideoPlayStateDto entity = new OnlineVideoPlayStateDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadPath
            cursor.getLong(offset + 2), // lastSeek
            cursor.getInt(offset + 3), // videoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // key
            cursor.getInt(offset + 6), // lessonId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lessonName
            cursor.getLong(offset + 8) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OnlineVideoPlayStateDto entity, int offset) {
        // Refills an existing instance in the same column order, instead of allocating a new one.
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastSeek(cursor.getLong(offset + 2));
        entity.setVideoId(cursor.getInt(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLessonId(cursor.getInt(offset + 6));
        entity.setLessonName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OnlineVideoPlayStateDto entity, long rowId) {
        // The key is the caller-supplied path, so the SQLite rowId is not used.
        return entity.getPath();
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the path column, the first column of the row at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
        
}
