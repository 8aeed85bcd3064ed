/*
 * Maps ViewLessonDto objects to rows of the VIEW_LESSON_DTO SQLite table through greenDAO's
 * AbstractDao, keyed by the long lesson id stored in the "_id" column. The column layout appears
 * in three places that must change together: the Properties indices 0 to 6, the one-based
 * statement parameters 1 to 7 in both bindValues methods, and the cursor positions offset+0 to
 * offset+6 in readKey and both readEntity methods. Nullable text fields are left unbound on write
 * and read back as null, while the primitive fields map to NOT NULL columns. createTable and
 * dropTable are static, so they can run before any DAO instance exists.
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
 * DAO for table "VIEW_LESSON_DTO".
*/
public class ViewLessonDtoDao extends AbstractDao<ViewLessonDto, Long> {

    public static final String TABLENAME = "VIEW_LESSON_DTO";

    /**
     * Properties of entity ViewLessonDto, used for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; its column is "_id", so the id doubles as
         * the SQLite row id.
         */
        public final static Property LessonId = new Property(0, long.class, "LessonId", true, "_id");
        public final static Property LessonName = new Property(1, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property StudyCount = new Property(2, int.class, "studyCount", false, "STUDY_COUNT");
        public final static Property TeacherName = new Property(3, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property LessonCover = new Property(4, String.class, "lessonCover", false, "LESSON_COVER");
        public final static Property Price = new Property(5, float.class, "price", false, "PRICE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
    }


    public ViewLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ViewLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "VIEW_LESSON_DTO"
        // (...), so running it against an existing table does nothing; with false, SQLite fails if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_LESSON_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: lessonId
                "\"LESSON_NAME\" TEXT," + // 1: lessonName
                "\"STUDY_COUNT\" INTEGER NOT NULL ," + // 2: studyCount
                "\"TEACHER_NAME\" TEXT," + // 3: teacherName
                "\"LESSON_COVER\" TEXT," + // 4: lessonCover
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"TIME\" INTEGER NOT NULL );"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite fail rather than do
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewLessonDto entity) {
        // Clearing first matters when a statement is reused: a null lessonName, teacherName or
        // lessonCover skips its bind, so without the clear the previous entity's value would stay
        // bound instead of NULL.
        stmt.clearBindings();
 
        // The id is always bound, so an entity whose id was never set is written with _id 0.
        stmt.bindLong(1, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(2, lessonName);
        }
        stmt.bindLong(3, entity.getStudyCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(5, lessonCover);
        }
        // The float price is widened to double for the REAL column; readEntity narrows it back
        // with getFloat.
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewLessonDto entity) {
        // Same binding as the SQLiteStatement version, through greenDAO's Database wrapper; both
        // must keep identical parameter order.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(2, lessonName);
        }
        stmt.bindLong(3, entity.getStudyCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(5, lessonCover);
        }
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider cursor; with offset 3,
        // the key comes from column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ViewLessonDto readEntity(Cursor cursor, int offset) {
        // Text columns are null-checked because they are nullable, while the NOT NULL numeric
        // columns are read directly; with offset 0, column 5 gives price and column 6 gives time.
        ViewLessonDto entity = new ViewLessonDto( //
            cursor.getLong(offset + 0), // lessonId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonName
            cursor.getInt(offset + 2), // studyCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teacherName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lessonCover
            cursor.getFloat(offset + 5), // price
            cursor.getLong(offset + 6) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ViewLessonDto entity, int offset) {
        // Refills an existing instance in place, using the same column positions as the
        // constructor-based readEntity.
        entity.setLessonId(cursor.getLong(offset + 0));
        entity.setLessonName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudyCount(cursor.getInt(offset + 2));
        entity.setTeacherName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLessonCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.getFloat(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ViewLessonDto entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, SQLite's rowId equals the key, so copying it
        // back keeps the entity in step with its row.
        entity.setLessonId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ViewLessonDto entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLessonId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ViewLessonDto entity) {
        // The key is long, so it can really be 0 for a managed object,
        // except when the entity is non-standard created (e.g. for use with callbacks, via the constructor).
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes back to rows of this entity.
        return true;
    }
    
}
