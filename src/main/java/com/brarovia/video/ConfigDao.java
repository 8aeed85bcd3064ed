/*
 * Maps Config objects to the CONFIG SQLite table for greenDAO. The table has eleven columns and no
 * primary key. createTable and dropTable manage the schema. bindValues copies an entity into a
 * prepared statement at positions 1 to 11. readEntity reads cursor columns offset+0 to offset+10
 * back into a new or existing Config. Column order must agree across createTable, both bindValues
 * overloads, both readEntity overloads and Properties, because each refers to columns only by
 * position.
 */
package com.brarovia.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means rows have no identity: readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false.
 */
public class ConfigDao extends AbstractDao<Config, Void> {
    public static final String TABLENAME = "CONFIG";

    public ConfigDao(DaoConfig dbConfig, DaoSession daoSession) {
        super(dbConfig, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts CREATE TABLE IF NOT EXISTS "CONFIG", so a second
        // call is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three string fields are nullable TEXT columns. The other columns are INTEGER NOT
        // NULL, and VIDEO_SIZE holds the long value in SQLite's 64-bit integer.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG\" (" + "\"STRUCT_VERSION\" INTEGER NOT NULL ," + "\"PWD_CREATER_VERSION\" INTEGER NOT NULL ," + "\"FILE_SIGN\" TEXT," + "\"RANDOM_SEED__ENC\" INTEGER NOT NULL ," + "\"USER_HASH_KEY\" TEXT," + "\"VIDEO_KEY\" TEXT," + "\"I_ENCRYPT_TYPE\" INTEGER NOT NULL ," + "\"I_FILE_TYPE\" INTEGER NOT NULL ," + "\"WIDTH\" INTEGER NOT NULL ," + "\"HEIGHT\" INTEGER NOT NULL ," + "\"VIDEO_SIZE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Config entity) {
        // Clearing comes first because a null string is skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's text in that slot instead of storing
        // NULL.
        stmt.clearBindings();
        // Bind positions are 1-based, so Properties ordinal 0 (STRUCT_VERSION) goes to position 1.
        stmt.bindLong(1, entity.getStructVersion());
        stmt.bindLong(2, entity.getPwdCreaterVersion());
        // A null FileSign leaves position 3 unbound, which SQLite stores as NULL. The same rule
        // applies to positions 5 and 6.
        String FileSign = entity.getFileSign();
        if (FileSign != null) {
            stmt.bindString(3, FileSign);
        }
        stmt.bindLong(4, entity.getRandomSeed_Enc());
        String UserHashKey = entity.getUserHashKey();
        if (UserHashKey != null) {
            stmt.bindString(5, UserHashKey);
        }
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(6, videoKey);
        }
        stmt.bindLong(7, entity.getIEncryptType());
        stmt.bindLong(8, entity.getIFileType());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getVideoSize());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Config entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStructVersion());
        stmt.bindLong(2, entity.getPwdCreaterVersion());
        String FileSign = entity.getFileSign();
        if (FileSign != null) {
            stmt.bindString(3, FileSign);
        }
        stmt.bindLong(4, entity.getRandomSeed_Enc());
        String UserHashKey = entity.getUserHashKey();
        if (UserHashKey != null) {
            stmt.bindString(5, UserHashKey);
        }
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(6, videoKey);
        }
        stmt.bindLong(7, entity.getIEncryptType());
        stmt.bindLong(8, entity.getIFileType());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getVideoSize());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Config readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. Only the three TEXT
        // columns are checked with isNull, so a NULL column comes back as a Java null. The NOT
        // NULL integer columns are read directly.
        Config entity = new Config(cursor.getInt(offset + 0), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.getInt(offset + 6), cursor.getInt(offset + 7), cursor.getInt(offset + 8), cursor.getInt(offset + 9), cursor.getLong(offset + 10));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {
        entity.setStructVersion(cursor.getInt(offset + 0));
        entity.setPwdCreaterVersion(cursor.getInt(offset + 1));
        entity.setFileSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRandomSeed_Enc(cursor.getInt(offset + 3));
        entity.setUserHashKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIEncryptType(cursor.getInt(offset + 6));
        entity.setIFileType(cursor.getInt(offset + 7));
        entity.setWidth(cursor.getInt(offset + 8));
        entity.setHeight(cursor.getInt(offset + 9));
        entity.setVideoSize(cursor.getLong(offset + 10));
    }

    @Override
    public Void getKey(Config entity) {
        return null;
    }

    @Override
    public boolean hasKey(Config entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update a loaded entity's fields from the cursor instead of
        // always building a new one.
        return true;
    }

    @Override
    protected final Void updateKeyAfterInsert(Config entity, long rowId) {
        return null;
    }

    /**
     * Each ordinal equals the cursor offset and the bind position minus one. For example, ordinal
     * 5 is videoKey, read at offset+5, bound at position 6, stored in column VIDEO_KEY.
     */
    public static class Properties {
        public static final Property StructVersion = new Property(0, int.class, "structVersion", false, "STRUCT_VERSION");
        public static final Property PwdCreaterVersion = new Property(1, int.class, "PwdCreaterVersion", false, "PWD_CREATER_VERSION");
        public static final Property FileSign = new Property(2, String.class, "FileSign", false, "FILE_SIGN");
        /**
         * The column name has a double underscore and must match the name used in createTable
         * exactly.
         */
        public static final Property RandomSeed_Enc = new Property(3, int.class, "RandomSeed_Enc", false, "RANDOM_SEED__ENC");
        public static final Property UserHashKey = new Property(4, String.class, "UserHashKey", false, "USER_HASH_KEY");
        public static final Property VideoKey = new Property(5, String.class, "videoKey", false, "VIDEO_KEY");
        public static final Property IEncryptType = new Property(6, int.class, "iEncryptType", false, "I_ENCRYPT_TYPE");
        public static final Property IFileType = new Property(7, int.class, "iFileType", false, "I_FILE_TYPE");
        public static final Property Width = new Property(8, int.class, "width", false, "WIDTH");
        public static final Property Height = new Property(9, int.class, "height", false, "HEIGHT");
        public static final Property VideoSize = new Property(10, long.class, "videoSize", false, "VIDEO_SIZE");
    }

}
