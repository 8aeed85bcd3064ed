/*
 * Sets up greenDAO for the app's database at schema version 24: it lists each table's DAO, creates
 * or drops all of them, and hands out DaoSessions built from the registered DAO configs. A caller
 * opens a database through an OpenHelper subclass, wraps it in a DaoMaster, then calls newSession.
 * The helper creates every table on a fresh database. DevOpenHelper answers an upgrade by dropping
 * and recreating all tables, so stored data is lost. A new table must be added to createAllTables,
 * dropAllTables and the constructor alike.
 */
package com.brarovia.newyunketang.local.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDtoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 主数据表，可配置数据表版本号。
 * 构建会话对象 session
 * 主要管理数据表的配置和创建
 */
public class DaoMaster extends AbstractDaoMaster {
	
	/** 当前数据表版本 24. */
 	public static final int SCHEMA_VERSION = 24;

	/**
	* 创建所有表.
	* @param ifNotExists 表不存在的时候才创建，Defines whether exceptions should be thrown if the tables already exist.
	*/
    public static void createAllTables(Database db, boolean ifNotExists) {
		// With ifNotExists false, a table that already exists raises an SQL error instead of being
		// skipped.
		VideoInfoDao.createTable(db, ifNotExists);
		UserInfoDao.createTable(db, ifNotExists);
		AboutSchoolInfoDao.createTable(db, ifNotExists);
		VIPDetailInfoDao.createTable(db, ifNotExists);
		SearchHistoryInfoDao.createTable(db, ifNotExists);
		BaseLessonInfoDao.createTable(db, ifNotExists);
		LocalLessonDtoDao.createTable(db, ifNotExists);
		LocalVideoDtoDao.createTable(db, ifNotExists);
		ViewLessonDtoDao.createTable(db, ifNotExists);
		OnlineVideoPlayStateDtoDao.createTable(db, ifNotExists);
		WaterDtoDao.createTable(db, ifNotExists);
		DownloadDtoDao.createTable(db, ifNotExists);
		VideoKeyDtoDao.createTable(db, ifNotExists);
		ConfigDao.createTable(db,ifNotExists);
    }
	
	/** 删除所有表. */
    public static void dropAllTables(Database db, boolean ifExists) {
		// Run with ifExists true, as DevOpenHelper does, so that a table absent from the current
		// file does not stop the others from being dropped.
		VideoInfoDao.dropTable(db, ifExists);
		UserInfoDao.dropTable(db, ifExists);
		AboutSchoolInfoDao.dropTable(db, ifExists);
		VIPDetailInfoDao.dropTable(db, ifExists);
		SearchHistoryInfoDao.dropTable(db, ifExists);
		BaseLessonInfoDao.dropTable(db, ifExists);
		LocalLessonDtoDao.dropTable(db, ifExists);
		LocalVideoDtoDao.dropTable(db, ifExists);
		ViewLessonDtoDao.dropTable(db, ifExists);
		OnlineVideoPlayStateDtoDao.dropTable(db, ifExists);
		WaterDtoDao.dropTable(db, ifExists);
		DownloadDtoDao.dropTable(db, ifExists);
		VideoKeyDtoDao.dropTable(db, ifExists);
		ConfigDao.dropTable(db,ifExists);
    }
	
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed, so
        // through DevOpenHelper a file stored at a version older than 24 loses all its data here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
	
    /**
     * 数据表操作管理，构建数据表会话。
     */
    public DaoMaster(SQLiteDatabase db) {
    	this(new StandardDatabase(db));
    }

    /**
     * 初始化数据表配置。
     */
    public DaoMaster(Database db) {
    	// Each registered DAO class gets a DaoConfig in daoConfigMap, and newSession passes that
    	// map on, so a session receives configs only for the DAOs registered here.
    	super(db, SCHEMA_VERSION);
        registerDaoClass(VideoInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(AboutSchoolInfoDao.class);
        registerDaoClass(VIPDetailInfoDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
        registerDaoClass(BaseLessonInfoDao.class);
        registerDaoClass(LocalLessonDtoDao.class);
        registerDaoClass(LocalVideoDtoDao.class);
        registerDaoClass(ViewLessonDtoDao.class);
        registerDaoClass(OnlineVideoPlayStateDtoDao.class);
        registerDaoClass(WaterDtoDao.class);
        registerDaoClass(DownloadDtoDao.class);
        registerDaoClass(VideoKeyDtoDao.class);
        registerDaoClass(ConfigDao.class);

    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities per session, so loading the same key
        // twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
	
    /**
     * 创建数据表。
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
		
        public OpenHelper(Context context, String name) {
            // The version passed here is compared with the one stored in the database file to
            // decide whether onCreate or onUpgrade runs.
            super(context, name, SCHEMA_VERSION);
        }
 
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate is reached on a newly created file or right after dropAllTables, when none
            // of these tables exist, so strict creation with false does not collide.
            createAllTables(db, false);
        }
    }
    
    /**
     * 数据表版本更新监听。
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
 
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
 
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			dropAllTables(db, true);
            onCreate(db);
        }
    }

}
