/*
 * Maps DownloadDto to its greenDAO table. Properties fixes each field's column index and name, and
 * createTable writes the schema in the same order. bindValues fills statements with 1-based
 * indexes and readEntity reads cursors with 0-based offsets from the same order. The key is the
 * path string, not a row id. The lesson query is built once and then reused as a per-thread copy.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "DOWNLOAD_DTO", keyed by path. LESSON_ID holds the to-many "downloadInfos" of
 * BaseLessonInfo.
 */
public class DownloadDtoDao extends AbstractDao<DownloadDto, String> {

    public static final String TABLENAME = "DOWNLOAD_DTO";

    /**
     * Each ordinal equals the column position in createTable and the cursor offset in readEntity,
     * so a reorder must change all three.
     */
    public static class Properties {
        /**
         * The true flag marks path as the primary key.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property DownloadPath = new Property(1, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property Compete = new Property(2, boolean.class, "compete", false, "COMPETE");
        public final static Property LessonName = new Property(3, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property LocalName = new Property(5, String.class, "localName", false, "LOCAL_NAME");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property LessonId = new Property(7, long.class, "lessonId", false, "LESSON_ID");
        public final static Property FileSign = new Property(8, String.class, "fileSign", false, "FILE_SIGN");
    }

    /**
     * Built lazily on first use and then reused.
     */
    private Query<DownloadDto> baseLessonInfo_DownloadInfosQuery;

    public DownloadDtoDao(DaoConfig config) {
        super(config);
    }

    public DownloadDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists the statement does not fail when the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_DTO\" (" +
                "\"PATH\" TEXT PRIMARY KEY NOT NULL," + // 0: path
                "\"DOWNLOAD_PATH\" TEXT," + // 1: downloadPath
                "\"COMPETE\" INTEGER NOT NULL," + // 2: compete
                "\"LESSON_NAME\" TEXT," + // 3: lessonName
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"LOCAL_NAME\" TEXT," + // 5: localName
                "\"SIZE\" INTEGER NOT NULL," + // 6: size
                "\"LESSON_ID\" INTEGER NOT NULL," + // 7: lessonId
                "\"FILE_SIGN\" TEXT);"); // 8: fileSign
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadDto entity) {
        // Clearing first means a field that is skipped below because it is null is bound as NULL,
        // not as the value from the statement's last use.
        stmt.clearBindings();
        String path = entity.getPath();
        if (path != null) {
            // A null path is left NULL, and the NOT NULL key column then rejects the row, so path
            // must be set before an insert.
            stmt.bindString(1, path);
        }
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        // The boolean is stored as 1 or 0, which readEntity turns back with != 0.
        stmt.bindLong(3, entity.getCompete() ? 1L : 0L);
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(6, localName);
        }
        // Primitive fields are always bound, since they can never be null.
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getLessonId());
        String fileSign = entity.getFileSign();
        if (fileSign != null) {
            stmt.bindString(9, fileSign);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadDto entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset 0 is the PATH column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownloadDto readEntity(Cursor cursor, int offset) {
        DownloadDto entity = new DownloadDto();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadDto entity, int offset) {
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompete(cursor.getShort(offset + 2) != 0);
        entity.setLessonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
        entity.setLessonId(cursor.getLong(offset + 7));
        entity.setFileSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(DownloadDto entity, long rowId) {
        // The key is the path the entity already holds, so the SQLite row id is ignored.
        return entity.getPath();
    }

    @Override
    public String getKey(DownloadDto entity) {
        return entity != null ? entity.getPath() : null;
    }

    @Override
    public boolean hasKey(DownloadDto entity) {
        // An entity with a null path counts as having no key.
        return entity.getPath() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "downloadInfos" to-many relationship of BaseLessonInfo. */
    public List<DownloadDto> _queryBaseLessonInfo_DownloadInfos(long lessonId) {
        // The lock only guards the one-time build of the shared query.
        synchronized (this) {
            if (baseLessonInfo_DownloadInfosQuery == null) {
                QueryBuilder<DownloadDto> queryBuilder = queryBuilder();
                // eq(null) reserves the parameter that setParameter fills in below.
                queryBuilder.where(Properties.LessonId.eq(null));
                baseLessonInfo_DownloadInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // affect other threads using the query.
        Query<DownloadDto> query = baseLessonInfo_DownloadInfosQuery.forCurrentThread();
        // Parameter 0 is the LESSON_ID placeholder from the where clause above.
        query.setParameter(0, lessonId);
        return query.list();
    }
}
