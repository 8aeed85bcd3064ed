/*
 * Maps AboutSchoolInfo objects to and from the ABOUT_SCHOOL_INFO table for greenDAO, keyed by
 * agencyId. Properties fixes each field's column index, and createTable, both bindValues methods
 * and both readEntity methods depend on that same order: _id first, then name, logo and intro. On
 * insert, a null agencyId lets SQLite assign the row id, which updateKeyAfterInsert then copies
 * back into the entity.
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
 * 数据表操作类。DAO class for entity "ABOUT_SCHOOL_INFO".
 */
public class AboutSchoolInfoDao extends AbstractDao<AboutSchoolInfo, Long> {

	/**
	* 表名 "ABOUT_SCHOOL_INFO".
	*/
    public static final String TABLENAME = "ABOUT_SCHOOL_INFO";

    /**
     * 属性对应字段名。
     */
    public static class Properties {
	/**
	 * The true flag marks this as the primary key, and ordinal 0 is the column position that
	 * readEntity and readKey read it from.
	 */
	public final static Property AgencyId = new Property(0, Long.class, "agencyId", true, "_id");
	public final static Property Agency_name = new Property(1, String.class, "agency_name", false, "AGENCY_NAME");
	public final static Property Agency_logo = new Property(2, String.class, "agency_logo", false, "AGENCY_LOGO");
	public final static Property Agency_intro = new Property(3, String.class, "agency_intro", false, "AGENCY_INTRO");
    }


    public AboutSchoolInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AboutSchoolInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 如果不存在，则创建一张表.*/
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ABOUT_SCHOOL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: agencyId
                "\"AGENCY_NAME\" TEXT," + // 1: agency_name
                "\"AGENCY_LOGO\" TEXT," + // 2: agency_logo
                "\"AGENCY_INTRO\" TEXT);"); // 3: agency_intro
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABOUT_SCHOOL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AboutSchoolInfo entity) {
        // The statement is reused across entities. Clearing resets every parameter to NULL, so a
        // field skipped below because it is null is written as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            // Because _id is an INTEGER PRIMARY KEY, leaving it unbound on insert makes SQLite
            // choose the next row id.
            stmt.bindLong(1, agencyId);
        }
 
        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }
 
        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }
 
        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AboutSchoolInfo entity) {
        // Binds the same way as the SQLiteStatement version, but through greenDAO's Database
        // abstraction. Parameter positions 1 to 4 must stay in step with the column order in
        // createTable.
        stmt.clearBindings();
 
        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindLong(1, agencyId.longValue());
        }
 
        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }
 
        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }
 
        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    @Override
    public Long getKey(AboutSchoolInfo entity) {
        if(entity != null) {
            return entity.getAgencyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AboutSchoolInfo entity) {
        return entity.getAgencyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public AboutSchoolInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Properties ordinal. With offset 5, for instance,
        // agencyId comes from column 5 and agency_intro from column 8. An SQL NULL becomes a Java
        // null.
        AboutSchoolInfo entity = new AboutSchoolInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // agencyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // agency_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // agency_logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // agency_intro
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AboutSchoolInfo entity, int offset) {
        entity.setAgencyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgency_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgency_logo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgency_intro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AboutSchoolInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY, rowId is the _id value that SQLite assigned, so after this
        // call the entity carries its real key.
        entity.setAgencyId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
