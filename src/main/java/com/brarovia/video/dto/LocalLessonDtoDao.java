/*
 * Maps LocalLessonDto objects to rows of a SQLite table through greenDAO, with a nullable Long row
 * id as the primary key. The static schema methods create or drop the table, the bindValues pair
 * copies an entity's fields into an insert or update statement, and the readEntity pair plus
 * readKey turn a cursor row back into an entity. Column order is shared by the Properties
 * ordinals, the CREATE TABLE text, the 1-based bind slots and the 0-based cursor offsets, so a
 * column change must touch all four. Entities that pass through attachEntity get this DAO's
 * session handed to them.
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
 * DAO for table "LOCAL_LESSON_DTO".
 */
public class LocalLessonDtoDao extends AbstractDao<LocalLessonDto, Long> {

    public static final String TABLENAME = "LOCAL_LESSON_DTO";

    /**
     * Properties of entity LocalLessonDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinal 0 backs the "_id" column, and greenDAO treats it as the primary key
         * because the fourth argument is true; every other property passes false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(2, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property LessonCover = new Property(3, String.class, "lessonCover", false, "LESSON_COVER");
        public final static Property Random = new Property(4, int.class, "random", false, "RANDOM");
        public final static Property AuthCode = new Property(5, String.class, "authCode", false, "AUTH_CODE");
        public final static Property DeadLine = new Property(6, long.class, "deadLine", false, "DEAD_LINE");
        public final static Property PlayLimit = new Property(7, int.class, "playLimit", false, "PLAY_LIMIT");
        public final static Property LocalPlayCount = new Property(8, int.class, "localPlayCount", false, "LOCAL_PLAY_COUNT");
        public final static Property CurrentPlay = new Property(9, int.class, "currentPlay", false, "CURRENT_PLAY");
        public final static Property LastPlayVideoPath = new Property(10, String.class, "lastPlayVideoPath", false, "LAST_PLAY_VIDEO_PATH");
        /**
         * Auth and OnLearn use Integer rather than int, so their columns allow NULL and the bind
         * and read code checks for null; every int and long property maps to a NOT NULL column
         * instead.
         */
        public final static Property Auth = new Property(11, Integer.class, "auth", false, "AUTH");
        public final static Property TeacherName = new Property(12, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property OnLearn = new Property(13, Integer.class, "onLearn", false, "ON_LEARN");
    }

    /**
     * Session passed in by the two-argument constructor and handed to each attached entity; it
     * stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public LocalLessonDtoDao(DaoConfig config) {
        super(config);
    }

    public LocalLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table leaves it untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so an insert
        // that leaves it unbound gets an id assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_LESSON_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"LESSON_NAME\" TEXT," + // 2: lessonName
                "\"LESSON_COVER\" TEXT," + // 3: lessonCover
                "\"RANDOM\" INTEGER NOT NULL ," + // 4: random
                "\"AUTH_CODE\" TEXT," + // 5: authCode
                "\"DEAD_LINE\" INTEGER NOT NULL ," + // 6: deadLine
                "\"PLAY_LIMIT\" INTEGER NOT NULL ," + // 7: playLimit
                "\"LOCAL_PLAY_COUNT\" INTEGER NOT NULL ," + // 8: localPlayCount
                "\"CURRENT_PLAY\" INTEGER NOT NULL ," + // 9: currentPlay
                "\"LAST_PLAY_VIDEO_PATH\" TEXT," + // 10: lastPlayVideoPath
                "\"AUTH\" INTEGER," + // 11: auth
                "\"TEACHER_NAME\" TEXT," + // 12: teacherName
                "\"ON_LEARN\" INTEGER);"); // 13: onLearn
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalLessonDto entity) {
        // Clearing first matters because nullable fields are bound only when non-null; without it
        // a reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, so SQLite chooses the row id, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind slots are 1-based and one above the property ordinal: lessonId is ordinal 1 and
        // goes to slot 2, teacherName is ordinal 12 and goes to slot 13.
        stmt.bindLong(2, entity.getLessonId());

        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }

        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(4, lessonCover);
        }
        stmt.bindLong(5, entity.getRandom());

        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(6, authCode);
        }
        stmt.bindLong(7, entity.getDeadLine());
        stmt.bindLong(8, entity.getPlayLimit());
        stmt.bindLong(9, entity.getLocalPlayCount());
        stmt.bindLong(10, entity.getCurrentPlay());

        String lastPlayVideoPath = entity.getLastPlayVideoPath();
        if (lastPlayVideoPath != null) {
            stmt.bindString(11, lastPlayVideoPath);
        }

        Integer auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(12, auth);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }

        Integer onLearn = entity.getOnLearn();
        if (onLearn != null) {
            stmt.bindLong(14, onLearn);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload but through greenDAO's Database abstraction;
     * both must stay identical in slot order and null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalLessonDto entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());

        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }

        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(4, lessonCover);
        }
        stmt.bindLong(5, entity.getRandom());

        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(6, authCode);
        }
        stmt.bindLong(7, entity.getDeadLine());
        stmt.bindLong(8, entity.getPlayLimit());
        stmt.bindLong(9, entity.getLocalPlayCount());
        stmt.bindLong(10, entity.getCurrentPlay());

        String lastPlayVideoPath = entity.getLastPlayVideoPath();
        if (lastPlayVideoPath != null) {
            stmt.bindString(11, lastPlayVideoPath);
        }

        Integer auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(12, auth);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }

        Integer onLearn = entity.getOnLearn();
        if (onLearn != null) {
            stmt.bindLong(14, onLearn);
        }
    }

    @Override
    protected final void attachEntity(LocalLessonDto entity) {
        // Runs the base attach first and then gives the entity this DAO's session, so entities
        // returned from queries or inserts carry it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when the stored id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LocalLessonDto readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, where offset is the cursor index of this table's first
        // column, so the same code can read rows whose columns start later, such as in a join.
        // Nullable columns are checked with isNull first; the NOT NULL columns are read directly.
        LocalLessonDto entity = new LocalLessonDto(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // lessonId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonCover
                cursor.getInt(offset + 4), // random
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // authCode
                cursor.getLong(offset + 6), // deadLine
                cursor.getInt(offset + 7), // playLimit
                cursor.getInt(offset + 8), // localPlayCount
                cursor.getInt(offset + 9), // currentPlay
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastPlayVideoPath
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // auth
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teacherName
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // onLearn
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalLessonDto entity, int offset) {
        // Refreshes an existing entity in place with the same column mapping as the
        // constructor-based readEntity, for example when reloading an object already held in
        // memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getInt(offset + 1));
        entity.setLessonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRandom(cursor.getInt(offset + 4));
        entity.setAuthCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeadLine(cursor.getLong(offset + 6));
        entity.setPlayLimit(cursor.getInt(offset + 7));
        entity.setLocalPlayCount(cursor.getInt(offset + 8));
        entity.setCurrentPlay(cursor.getInt(offset + 9));
        entity.setLastPlayVideoPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuth(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTeacherName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnLearn(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalLessonDto entity, long rowId) {
        // Stores the rowid SQLite assigned during the insert into the entity, so an entity
        // inserted with a null id afterwards has a key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LocalLessonDto entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalLessonDto entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements against existing rows of this table.
        return true;
    }

}
