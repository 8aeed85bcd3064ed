/*
 * Maps LocalVideoDto objects to a SQLite table through greenDAO, using the video path string as
 * the primary key instead of a numeric row id. Table setup, statement binding and cursor reading
 * share one column order: path, name, signature, last seek position. Because the key comes from
 * the entity itself, inserts never write a generated id back. A lazily built, shared query lists
 * rows matching a lesson id, with each calling thread working on its own copy.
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
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * DAO for table "LOCAL_VIDEO_DTO".
 */
public class LocalVideoDtoDao extends AbstractDao<LocalVideoDto, String> {

    public static final String TABLENAME = "LOCAL_VIDEO_DTO";

    /**
     * Properties of entity LocalVideoDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property FileSign = new Property(2, long.class, "fileSign", false, "FILE_SIGN");
        public final static Property LastSeek = new Property(3, long.class, "lastSeek", false, "LAST_SEEK");
    }

    /**
     * Built on first use inside a synchronized block and reused afterwards; forCurrentThread gives
     * each caller a thread-bound instance, so parameters set by one thread do not affect another.
     */
    private Query<LocalVideoDto> localLessonDto_LocalVideoInfosQuery;


    public LocalVideoDtoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class and is not kept in a field, and this DAO has no
     * attachEntity override.
     */
    public LocalVideoDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PATH is TEXT PRIMARY KEY NOT NULL, so two entities with the same path map to one row and
        // an insert with a null path is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_VIDEO_DTO\" (" +
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"VIDEO_NAME\" TEXT," + // 1: videoName
                "\"FILE_SIGN\" INTEGER NOT NULL ," + // 2: fileSign
                "\"LAST_SEEK\" INTEGER NOT NULL );"); // 3: lastSeek
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_VIDEO_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalVideoDto entity) {
        stmt.clearBindings();

        // A null path leaves slot 1 as NULL after clearBindings, which the NOT NULL key column
        // refuses on insert.
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
        // fileSign and lastSeek are primitive longs and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getFileSign());
        stmt.bindLong(4, entity.getLastSeek());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalVideoDto entity) {
        stmt.clearBindings();

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
        stmt.bindLong(3, entity.getFileSign());
        stmt.bindLong(4, entity.getLastSeek());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the path key from the first column of this table's slice of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LocalVideoDto readEntity(Cursor cursor, int offset) {
        // Uses the four-argument constructor, so config stays null on every loaded entity because
        // it has no column.
        LocalVideoDto entity = new LocalVideoDto(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoName
                cursor.getLong(offset + 2), // fileSign
                cursor.getLong(offset + 3) // lastSeek
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalVideoDto entity, int offset) {
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVideoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileSign(cursor.getLong(offset + 2));
        entity.setLastSeek(cursor.getLong(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LocalVideoDto entity, long rowId) {
        // The rowId from SQLite is ignored; the key is the path the entity already carries, so
        // nothing on the entity changes.
        return entity.getPath();
    }

    /** @inheritdoc */
    @Override
    public String getKey(LocalVideoDto entity) {
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalVideoDto entity) {
        // Needs a non-null entity; a video counts as keyed as soon as its path is set.
        return entity.getPath() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "localVideoInfos" to-many relationship of LocalLessonDto. */
    public List<LocalVideoDto> _queryLocalLessonDto_LocalVideoInfos(long lessonId) {
        // Locking on the DAO keeps two threads from building the cached query at the same time.
        synchronized (this) {
            if (localLessonDto_LocalVideoInfosQuery == null) {
                QueryBuilder<LocalVideoDto> queryBuilder = queryBuilder();
                // The condition compares the FILE_SIGN column with query parameter 0; the empty
                // WhereCondition array adds no further conditions.
                queryBuilder.where(Properties.FileSign.eq(null), new WhereCondition[0]);
                localLessonDto_LocalVideoInfosQuery = queryBuilder.build();
            }
        }
        Query<LocalVideoDto> query = localLessonDto_LocalVideoInfosQuery.forCurrentThread();
        // Parameter 0 is set to lessonId on the thread-bound copy, so the result lists rows whose
        // FILE_SIGN equals that value.
        query.setParameter(0, lessonId);
        return query.list();
    }

}
