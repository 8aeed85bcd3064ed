/*
 * Builds and owns the greenDAO DAOs for fourteen entity types over one database. The constructor
 * copies each DAO's config out of the shared map and gives the copy an identity scope of the
 * requested type. It then creates the DAO on that copy with this session as owner, and registers
 * the DAO under its entity class so the base session's generic entity methods can route to it. The
 * getters hand out those same DAO instances. clear() empties every copied config's identity scope,
 * dropping cached entity objects while leaving database rows untouched.
 */
package com.brarovia.newyunketang.local.table;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.Config;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDto;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.dto.WaterDtoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the map's configs; each carries the identity scope (entity cache)
     * that its DAO reads and that clear() resets.
     */
    private final DaoConfig videoInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig aboutSchoolInfoDaoConfig;
    private final DaoConfig vIPDetailInfoDaoConfig;
    private final DaoConfig searchHistoryInfoDaoConfig;
    private final DaoConfig baseLessonInfoDaoConfig;
    private final DaoConfig localLessonDtoDaoConfig;
    private final DaoConfig localVideoDtoDaoConfig;
    private final DaoConfig viewLessonDtoDaoConfig;
    private final DaoConfig onlineVideoPlayStateDtoDaoConfig;
    private final DaoConfig waterDtoDaoConfig;
    private final DaoConfig downloadDtoDaoConfig;
    private final DaoConfig videoKeyDtoDaoConfig;
    private final DaoConfig configDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned as the same instance
     * by its getter.
     */
    private final VideoInfoDao videoInfoDao;
    private final UserInfoDao userInfoDao;
    private final AboutSchoolInfoDao aboutSchoolInfoDao;
    private final VIPDetailInfoDao vIPDetailInfoDao;
    private final SearchHistoryInfoDao searchHistoryInfoDao;
    private final BaseLessonInfoDao baseLessonInfoDao;
    private final LocalLessonDtoDao localLessonDtoDao;
    private final LocalVideoDtoDao localVideoDtoDao;
    private final ViewLessonDtoDao viewLessonDtoDao;
    private final OnlineVideoPlayStateDtoDao onlineVideoPlayStateDtoDao;
    private final WaterDtoDao waterDtoDao;
    private final DownloadDtoDao downloadDtoDao;
    private final VideoKeyDtoDao videoKeyDtoDao;
    private final ConfigDao configDao;

    /**
     * daoConfigMap must hold an entry keyed by each of the fourteen DAO classes used below; a
     * missing key makes get return null, the chained clone() then throws NullPointerException, and
     * the session is never built.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // super(db) stores the database that every DAO of this session reads and writes through.
        super(db);

        // Cloning before initIdentityScope puts the cache on this session's own copy, so the
        // configs left in the shared map, and any other session built from them, do not share this
        // session's cached entities.
        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(identityScopeType);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(identityScopeType);

        aboutSchoolInfoDaoConfig = daoConfigMap.get(AboutSchoolInfoDao.class).clone();
        aboutSchoolInfoDaoConfig.initIdentityScope(identityScopeType);

        vIPDetailInfoDaoConfig = daoConfigMap.get(VIPDetailInfoDao.class).clone();
        vIPDetailInfoDaoConfig.initIdentityScope(identityScopeType);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(identityScopeType);

        baseLessonInfoDaoConfig = daoConfigMap.get(BaseLessonInfoDao.class).clone();
        baseLessonInfoDaoConfig.initIdentityScope(identityScopeType);

        localLessonDtoDaoConfig = daoConfigMap.get(LocalLessonDtoDao.class).clone();
        localLessonDtoDaoConfig.initIdentityScope(identityScopeType);

        localVideoDtoDaoConfig = daoConfigMap.get(LocalVideoDtoDao.class).clone();
        localVideoDtoDaoConfig.initIdentityScope(identityScopeType);

        viewLessonDtoDaoConfig = daoConfigMap.get(ViewLessonDtoDao.class).clone();
        viewLessonDtoDaoConfig.initIdentityScope(identityScopeType);

        onlineVideoPlayStateDtoDaoConfig = daoConfigMap.get(OnlineVideoPlayStateDtoDao.class).clone();
        onlineVideoPlayStateDtoDaoConfig.initIdentityScope(identityScopeType);

        waterDtoDaoConfig = daoConfigMap.get(WaterDtoDao.class).clone();
        waterDtoDaoConfig.initIdentityScope(identityScopeType);

        downloadDtoDaoConfig = daoConfigMap.get(DownloadDtoDao.class).clone();
        downloadDtoDaoConfig.initIdentityScope(identityScopeType);

        videoKeyDtoDaoConfig = daoConfigMap.get(VideoKeyDtoDao.class).clone();
        videoKeyDtoDaoConfig.initIdentityScope(identityScopeType);

        configDaoConfig = daoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(identityScopeType);

        // The DAOs are built only after all configs are ready, since each DAO takes its config
        // copy and this session in its constructor.
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        aboutSchoolInfoDao = new AboutSchoolInfoDao(aboutSchoolInfoDaoConfig, this);
        vIPDetailInfoDao = new VIPDetailInfoDao(vIPDetailInfoDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        baseLessonInfoDao = new BaseLessonInfoDao(baseLessonInfoDaoConfig, this);
        localLessonDtoDao = new LocalLessonDtoDao(localLessonDtoDaoConfig, this);
        localVideoDtoDao = new LocalVideoDtoDao(localVideoDtoDaoConfig, this);
        viewLessonDtoDao = new ViewLessonDtoDao(viewLessonDtoDaoConfig, this);
        onlineVideoPlayStateDtoDao = new OnlineVideoPlayStateDtoDao(onlineVideoPlayStateDtoDaoConfig, this);
        waterDtoDao = new WaterDtoDao(waterDtoDaoConfig, this);
        downloadDtoDao = new DownloadDtoDao(downloadDtoDaoConfig, this);
        videoKeyDtoDao = new VideoKeyDtoDao(videoKeyDtoDaoConfig, this);
        configDao = new ConfigDao(configDaoConfig, this);

        // registerDao keys each DAO by its entity class; without it, generic session calls such as
        // insert(entity) or load(Class, key) would find no DAO for that class.
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(AboutSchoolInfo.class, aboutSchoolInfoDao);
        registerDao(VIPDetailInfo.class, vIPDetailInfoDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(BaseLessonInfo.class, baseLessonInfoDao);
        registerDao(LocalLessonDto.class, localLessonDtoDao);
        registerDao(LocalVideoDto.class, localVideoDtoDao);
        registerDao(ViewLessonDto.class, viewLessonDtoDao);
        registerDao(OnlineVideoPlayStateDto.class, onlineVideoPlayStateDtoDao);
        registerDao(WaterDto.class, waterDtoDao);
        registerDao(DownloadDto.class, downloadDtoDao);
        registerDao(VideoKeyDto.class, videoKeyDtoDao);
        registerDao(Config.class, configDao);
    }

    /**
     * Clears each config's identity scope, so later queries rebuild entity objects from the
     * database instead of returning previously cached instances; no stored rows are deleted.
     */
    public void clear() {
        videoInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        aboutSchoolInfoDaoConfig.clearIdentityScope();
        vIPDetailInfoDaoConfig.clearIdentityScope();
        searchHistoryInfoDaoConfig.clearIdentityScope();
        baseLessonInfoDaoConfig.clearIdentityScope();
        localLessonDtoDaoConfig.clearIdentityScope();
        localVideoDtoDaoConfig.clearIdentityScope();
        viewLessonDtoDaoConfig.clearIdentityScope();
        onlineVideoPlayStateDtoDaoConfig.clearIdentityScope();
        waterDtoDaoConfig.clearIdentityScope();
        downloadDtoDaoConfig.clearIdentityScope();
        videoKeyDtoDaoConfig.clearIdentityScope();
        configDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO created in the constructor, so repeated calls share one instance
     * and its identity-scope cache.
     */
    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AboutSchoolInfoDao getAboutSchoolInfoDao() {
        return aboutSchoolInfoDao;
    }

    public VIPDetailInfoDao getVIPDetailInfoDao() {
        return vIPDetailInfoDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    public BaseLessonInfoDao getBaseLessonInfoDao() {
        return baseLessonInfoDao;
    }

    public LocalLessonDtoDao getLocalLessonDtoDao() {
        return localLessonDtoDao;
    }

    public LocalVideoDtoDao getLocalVideoDtoDao() {
        return localVideoDtoDao;
    }

    public OnlineVideoPlayStateDtoDao getOnlineVideoPlayStateDtoDao() {
        return onlineVideoPlayStateDtoDao;
    }

    public WaterDtoDao getWaterDtoDao() {
        return waterDtoDao;
    }

    public DownloadDtoDao getDownloadDtoDao() {
        return downloadDtoDao;
    }

    public VideoKeyDtoDao getVideoKeyDtoDao(){
        return videoKeyDtoDao;
    }

    public ConfigDao getConfigDao(){return configDao;}

    /**
     * Returns the DAO registered for ViewLessonDto; its config copy is among those reset by
     * clear().
     */
    public ViewLessonDtoDao getViewLessonDtoDao() {
        return viewLessonDtoDao;
    }
}
