/*
 * Maps UserInfo to the USER_INFO table for greenDAO. createTable defines the fourteen columns,
 * bindValues writes an entity into an insert or update statement, and readEntity fills one back
 * from a cursor. All three follow the order of Properties: the ordinals are the cursor columns and
 * the ordinals plus one are the binding slots, so a column added in one place must be added in all
 * of them. attachEntity hands the DaoSession to each entity so that its relation getters can load
 * related rows.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO". uid is the key; the user's school and VIP detail are to-one
 * relations that UserInfo loads through the session that attachEntity gives it.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        /**
         * Only uid is the primary key, and it maps to the "_id" column; every other property maps
         * to an upper-case column named after its field.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Uname = new Property(1, String.class, "uname", false, "UNAME");
        public final static Property Login = new Property(2, String.class, "login", false, "LOGIN");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Userface = new Property(5, String.class, "userface", false, "USERFACE");
        public final static Property Openid = new Property(6, String.class, "openid", false, "OPENID");
        public final static Property Oauth_token = new Property(7, String.class, "oauth_token", false, "OAUTH_TOKEN");
        public final static Property Oauth_token_secret = new Property(8, String.class, "oauth_token_secret", false, "OAUTH_TOKEN_SECRET");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(10, Integer.class, "age", false, "AGE");
        public final static Property WechatLogin = new Property(11, boolean.class, "wechatLogin", false, "WECHAT_LOGIN");
        public final static Property AboutSchoolId = new Property(12, Long.class, "aboutSchoolId", false, "ABOUT_SCHOOL_ID");
        public final static Property Time = new Property(13, long.class, "time", false, "TIME");
    }

    /**
     * Stays null with the one-argument constructor, and then attached entities get a null session
     * and cannot lazy-load their relations.
     */
    private DaoSession daoSession;

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as it is, so a changed column set would
        // not reach it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: uid
                "\"UNAME\" TEXT," + // 1: uname
                "\"LOGIN\" TEXT," + // 2: login
                "\"PASSWORD\" TEXT," + // 3: password
                "\"PHONE\" TEXT," + // 4: phone
                "\"USERFACE\" TEXT," + // 5: userface
                "\"OPENID\" TEXT," + // 6: openid
                "\"OAUTH_TOKEN\" TEXT," + // 7: oauth_token
                "\"OAUTH_TOKEN_SECRET\" TEXT," + // 8: oauth_token_secret
                "\"SEX\" INTEGER NOT NULL," + // 9: sex
                "\"AGE\" INTEGER," + // 10: age
                "\"WECHAT_LOGIN\" INTEGER NOT NULL," + // 11: wechatLogin
                "\"ABOUT_SCHOOL_ID\" INTEGER," + // 12: aboutSchoolId
                "\"TIME\" INTEGER NOT NULL);"); // 13: time
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Statements are reused, so old bindings are cleared first; a null field is then simply
        // not bound, and its slot stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            // Slots are one-based: uid, with ordinal 0, binds to slot 1, and time, with ordinal
            // 13, binds to slot 14.
            stmt.bindLong(1, uid);
        }
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(2, uname);
        }
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(3, login);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        String userface = entity.getUserface();
        if (userface != null) {
            stmt.bindString(6, userface);
        }
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(7, openid);
        }
        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(8, oauth_token);
        }
        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(9, oauth_token_secret);
        }
        // sex, wechatLogin and time are primitives and are always bound, matching their NOT NULL
        // columns; the boolean is stored as 1 or 0.
        stmt.bindLong(10, entity.getSex());
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(11, age);
        }
        stmt.bindLong(12, entity.isWechatLogin() ? 1L : 0L);
        Long aboutSchoolId = entity.getAboutSchoolId();
        if (aboutSchoolId != null) {
            stmt.bindLong(13, aboutSchoolId);
        }
        stmt.bindLong(14, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(UserInfo entity) {
        // The base call runs first, and then the entity gets the session its relation getters need
        // to query.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 0 the key is
        // column 0, and with offset 14 it is column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        // Delegates to the overload below so that the column-to-field mapping exists only once.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserface(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOpenid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOauth_token(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOauth_token_secret(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // NOT NULL columns are read without an isNull check, while nullable ones map a NULL to a
        // null wrapper.
        entity.setSex(cursor.getInt(offset + 9));
        entity.setAge(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // Any nonzero stored value reads as true, so the 1 and 0 written by bindValues round-trip.
        entity.setWechatLogin(cursor.getShort(offset + 11) != 0);
        entity.setAboutSchoolId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTime(cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY and therefore the SQLite rowid, so the inserted rowid is
        // the uid, including one SQLite chose when uid was null.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        return entity != null ? entity.getUid() : null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Expects a non-null entity; returns true whenever uid is set, even if no row with that
        // uid exists.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this entity.
        return true;
    }
}
