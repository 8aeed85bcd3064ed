/*
 * Sets up process-wide services when the app starts. One greenDAO database session is opened and
 * handed to every data manager, then utility singletons, the download library, crash reporting and
 * the share SDK are initialised in onCreate. A static list tracks live activities: BaseActivity
 * adds and removes entries, so other code can reach every open screen through getActivities.
 * Multidex is installed in attachBaseContext, which runs before onCreate, so classes from
 * secondary dex files can be loaded by the time initialisation starts.
 */
package com.brarovia.newyunketang;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.arialyy.aria.core.Aria;
import com.brarovia.newyunketang.dao.AboutSchoolInfoManager;
import com.brarovia.newyunketang.dao.SearchHistoryManager;
import com.brarovia.newyunketang.dao.UserInfoManager;
import com.brarovia.newyunketang.dao.VipDetailManager;
import com.brarovia.newyunketang.local.table.DaoMaster;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.utils.Utils;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.video.dao.VideoKeyManager;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dao.BaseLessonInfoManager;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dao.ViewLessonManager;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dao.OnlinePlayStateManager;
import com.brarovia.video.local.WaterManager;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class YKTApplication extends MultiDexApplication {
    /**
     * Holds a strong reference to each registered activity until BaseActivity.onDestroy removes
     * it; getActivities returns this list itself, not a copy.
     */
    private static final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * 初始化数据库，升级时删除并重建所有表
     */
    private void initDatabase() {
        // Opens or creates the database file csd-db, with the schema version taken from DaoMaster;
        // onUpgrade runs only when that version is higher than the one stored in the file.
        DaoMaster.OpenHelper h = new DaoMaster.DevOpenHelper(getApplicationContext(),"csd-db",null){
            @Override
            public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
                super.onUpgrade(db, oldVersion, newVersion);
                // After the superclass step, every table is dropped (ignoring ones that do not
                // exist) and recreated (skipping ones that do), so all locally stored rows are
                // lost on any schema upgrade.
                DaoMaster.dropAllTables(db,true);
                DaoMaster.createAllTables(db,true);
            }
        };
        // getWritableDb opens the file on the calling thread, so any create or upgrade work runs
        // here, inside onCreate.
        org.greenrobot.greendao.database.Database db = h.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        // Every manager receives the same session object, so all of them share one connection and
        // one greenDAO identity scope; any manager call that needs the database has to come after
        // this.
        UserInfoManager.getInstance().setDaoSession(daoSession);
        AboutSchoolInfoManager.getInstance().setDaoSession(daoSession);
        LocalLessonManager.getInstance().setDaoSession(daoSession);
        DownloadDtoManager.getInstance().setDaoSession(daoSession);
        ViewLessonManager.getInstance().setDaoSession(daoSession);
        // Written in full because a different WaterManager, from com.brarovia.video.local, is
        // imported and initialised later in onCreate.
        com.brarovia.video.dao.WaterManager.getInstance().setDaoSession(daoSession);
        LocalVideoManager.getInstance().setDaoSession(daoSession);
        VideoKeyManager.getInstance().setDaoSession(daoSession);
        OnlinePlayStateManager.getInstance().setDaoSession(daoSession);
        SearchHistoryManager.getInstance().setDaoSession(daoSession);
        BaseLessonInfoManager.getInstance().setDaoSession(daoSession);
        VipDetailManager.getInstance().setDaoSession(daoSession);
    }

    public static ArrayList<Activity> getActivities() {
        return activities;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Placed in attachBaseContext because it runs before onCreate and before any class from a
        // secondary dex is needed.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts before the other initialisers, so failures in them are captured;
        // the false flag turns off the SDK's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        //初始化工具类
        Context context = getApplicationContext();
        // The database comes before the other initialisers, so any of them that reach the managers
        // find a session already set.
        initDatabase();
        Utils.init(context);
        // Init component
        AppModule.init();
        AppInfo.init(context);
        DimensionUtils.init(context);
        WaterManager.getInstance().init(context);
        UserManager.getInstance().init(context);
        HostPreferences.getInstance().init(context);
        Aria.get(this).getAppConfig().setLogLevel(4);
        // Any exception from reading the logged-in user is printed and swallowed, so startup
        // continues and crash reports carry no user id.
        try{
            if(UserManager2.getInstance().isLoggedIn()) {
                CrashReport.setUserId(UserManager2.getInstance().getUserInfo().getUname());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        MobSDK.init(this);
    }
}
