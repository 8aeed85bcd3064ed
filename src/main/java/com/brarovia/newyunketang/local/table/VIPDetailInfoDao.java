/*
 * Maps VIPDetailInfo objects to rows of the VIPDETAIL_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the user id. The static createTable and dropTable build and remove the
 * schema. bindValues writes an entity's fields into an insert or update statement, and readKey and
 * the readEntity methods turn cursor rows back into objects. The Properties ordinals, the CREATE
 * TABLE column list, the 1-based bind positions and the cursor offsets must all agree, so adding a
 * column means changing every one of these places.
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
 * DAO for table "VIPDETAIL_INFO".
*/ 
public class VIPDetailInfoDao extends AbstractDao<VIPDetailInfo, Long> {

    public static final String TABLENAME = "VIPDETAIL_INFO";

    /**
     * Properties of entity VIPDetailInfo.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * UserId maps to "_id", an INTEGER PRIMARY KEY, which SQLite treats as the row id, so the
         * user id and the row id are the same number.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true,
                "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Stime = new Property(2, long.class, "stime", false, "STIME");
        public final static Property Etime = new Property(3, long.class, "etime", false, "ETIME");
        public final static Property Days = new Property(4, Integer.class, "days", false, "DAYS");
    }


    public VIPDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VIPDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VIPDETAIL_INFO"
        // (...), which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIPDETAIL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"STIME\" INTEGER NOT NULL ," + // 2: stime
                "\"ETIME\" INTEGER NOT NULL ," + // 3: etime
                "\"DAYS\" INTEGER);"); // 4: days
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIPDETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VIPDetailInfo entity) {
        // The statement is reused between calls, so earlier bindings are cleared first; a field
        // skipped below, such as a null name, is then bound as SQL NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
        // Bind positions are the Properties ordinals plus one: userId at 1, name at 2, stime at 3,
        // etime at 4, days at 5.
        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getStime());
        stmt.bindLong(4, entity.getEtime());
 
        Integer days = entity.getDays();
        if (days != null) {
            stmt.bindLong(5, days);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VIPDetailInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getStime());
        stmt.bindLong(4, entity.getEtime());
 
        Integer days = entity.getDays();
        if (days != null) {
            stmt.bindLong(5, days);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset is the cursor column where those
        // columns begin.
        return cursor.getLong(offset + 0);
    }    
    
    @Override
    public VIPDetailInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, because getInt on a NULL column
        // would give 0; a row with DAYS NULL therefore reads back as days null, not 0. STIME and
        // ETIME are NOT NULL columns and are read directly.
        VIPDetailInfo entity = new VIPDetailInfo(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // stime
            cursor.getLong(offset + 3), // etime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // days
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VIPDetailInfo entity, int offset) {
        // Refills an existing object in the same column order as the constructor path above,
        // replacing every field.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStime(cursor.getLong(offset + 2));
        entity.setEtime(cursor.getLong(offset + 3));
        entity.setDays(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VIPDetailInfo entity, long rowId) {
        // The row id SQLite assigns to the new row is the "_id" value, so it is written back into
        // the entity as its user id.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VIPDetailInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VIPDetailInfo entity) {
        // Every call throws; because the key is a primitive long, the entity always carries some
        // key value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
