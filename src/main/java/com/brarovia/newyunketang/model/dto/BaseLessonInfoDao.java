/*
 * Maps BaseLessonInfo objects to rows of the BASE_LESSON_INFO SQLite table for greenDAO.
 * createTable and dropTable manage the schema. The bindValues overloads copy entity fields into
 * statement parameters for inserts and updates, and the readEntity overloads copy cursor columns
 * back. Column positions are fixed by the Properties ordinals: the table lists columns in that
 * order, bind positions are the ordinal plus one, and cursor reads use the offset plus the
 * ordinal. Entities that pass through attachEntity receive this DAO's session, which lets them
 * load their download list and use delete, refresh or update.
 */
package com.brarovia.newyunketang.model.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BaseLessonInfoDao extends AbstractDao<BaseLessonInfo, Long> {

    public static final String TABLENAME = "BASE_LESSON_INFO";

    /**
     * Properties of entity BaseLessonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal argument, 0 to 8, must match the column order in createTable and the offsets
         * in readEntity; Id maps to the _id column and is flagged as the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Video_title = new Property(1, String.class, "video_title", false, "VIDEO_TITLE");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property V_price = new Property(3, Float.class, "v_price", false, "V_PRICE");
        public final static Property Is_vip_free = new Property(4, Integer.class, "is_vip_free", false, "IS_VIP_FREE");
        public final static Property TeacherName = new Property(5, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property Is_best = new Property(6, String.class, "is_best", false, "IS_BEST");
        public final static Property Auth = new Property(7, int.class, "auth", false, "AUTH");
        public final static Property TeacherPic = new Property(8, String.class, "teacherPic", false, "TEACHER_PIC");
    }

    /**
     * Null when the single-argument constructor is used, so entities attached by such a DAO get a
     * null session and stay detached.
     */
    private DaoSession daoSession;


    public BaseLessonInfoDao(DaoConfig config) {
        super(config);
    }

    public BaseLessonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id and AUTH are NOT NULL, matching the primitive long and int fields; the other
        // columns take NULL for null wrapper or String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_LESSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VIDEO_TITLE\" TEXT," + // 1: video_title
                "\"COVER\" TEXT," + // 2: cover
                "\"V_PRICE\" REAL," + // 3: v_price
                "\"IS_VIP_FREE\" INTEGER," + // 4: is_vip_free
                "\"TEACHER_NAME\" TEXT," + // 5: teacherName
                "\"IS_BEST\" TEXT," + // 6: is_best
                "\"AUTH\" INTEGER NOT NULL ," + // 7: auth
                "\"TEACHER_PIC\" TEXT);"); // 8: teacherPic
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_LESSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseLessonInfo entity) {
        // Clearing first matters because statements are reused: a parameter skipped below for a
        // null field would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Position 1 is _id, so an entity with id 42 inserts or updates the row whose _id is 42.
        stmt.bindLong(1, entity.getId());

        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(2, video_title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        Float v_price = entity.getV_price();
        if (v_price != null) {
            // The Float widens to double for binding and is read back with getFloat, so the REAL
            // value returns as the same float.
            stmt.bindDouble(4, v_price);
        }

        Integer is_vip_free = entity.getIs_vip_free();
        if (is_vip_free != null) {
            stmt.bindLong(5, is_vip_free);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(6, teacherName);
        }

        String is_best = entity.getIs_best();
        if (is_best != null) {
            stmt.bindString(7, is_best);
        }
        // auth needs no null check because it is a primitive int and its column is NOT NULL.
        stmt.bindLong(8, entity.getAuth());

        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(9, teacherPic);
        }


    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseLessonInfo entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the platform
        // SQLiteStatement; change both together so both paths store identical rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(2, video_title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        Float v_price = entity.getV_price();
        if (v_price != null) {
            stmt.bindDouble(4, v_price);
        }

        Integer is_vip_free = entity.getIs_vip_free();
        if (is_vip_free != null) {
            stmt.bindLong(5, is_vip_free);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(6, teacherName);
        }

        String is_best = entity.getIs_best();
        if (is_best != null) {
            stmt.bindString(7, is_best);
        }
        stmt.bindLong(8, entity.getAuth());

        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(9, teacherPic);
        }


    }

    @Override
    protected final void attachEntity(BaseLessonInfo entity) {
        super.attachEntity(entity);
        // Injects this DAO's session into each entity greenDAO attaches, which enables
        // getDownloadInfos and the active-entity helpers.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at the given offset.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BaseLessonInfo readEntity(Cursor cursor, int offset) {
        // offset allows reading a row whose columns start partway through the cursor; each
        // nullable column is checked with isNull first, because getFloat and getInt return 0 for a
        // NULL cell.
        BaseLessonInfo entity = new BaseLessonInfo( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // v_price
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_vip_free
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teacherName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_best
                cursor.getInt(offset + 7), // auth
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // teacherPic
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BaseLessonInfo entity, int offset) {
        // Overwrites an existing instance in place, as refresh does; lessonType and the cached
        // download list keep their current values.
        entity.setId(cursor.getLong(offset + 0));
        entity.setVideo_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV_price(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setIs_vip_free(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTeacherName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_best(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAuth(cursor.getInt(offset + 7));
        entity.setTeacherPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BaseLessonInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id equals the _id value, which is
        // copied back into the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BaseLessonInfo entity) {
        // Returns null only for a null entity; any other entity yields its id, including 0.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BaseLessonInfo entity) {
        // Every call throws UnsupportedOperationException; because id is a primitive long, an
        // entity always holds some key value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits AbstractDao.update calls for this entity type.
        return true;
    }

}
