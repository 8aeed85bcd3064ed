/*
 * Holds one user's login data, filled either by Gson from the login reply or by UserInfoDao from a
 * USER_INFO row, and resolves the user's school and VIP detail lazily. Once the DAO attaches a
 * DaoSession, getAboutSchoolInfo and getVipDetailInfo load the related rows by aboutSchoolId and
 * by uid. Each getter remembers which key it resolved and reloads only after that key changes. The
 * transient fields are skipped by Gson and are not columns, so they exist only in memory.
 */
package com.brarovia.newyunketang.local.table;

/**
 * The signed-in user: the data of the login answer (Gson, so field names are the JSON keys) and
 * the row type of the USER_INFO table. The newest row by time is the remembered user.
 */
public class UserInfo {
    private Long uid;
    private String uname;
    private String login;
    private String password;
    private String phone;
    private String userface;
    private String openid;
    private String oauth_token;
    private String oauth_token_secret;
    /**
     * Primitive int, so an absent value reads as 0, and the SEX column is NOT NULL to match; age
     * stays an Integer so that null survives as a NULL AGE.
     */
    private int sex;
    private Integer age;
    private boolean wechatLogin;
    private Long aboutSchoolId;
    private long time;
    /** "new" when a WeChat login has no account bound yet; not stored. */
    private String type;

    private AboutSchoolInfo aboutSchoolInfo;
    /**
     * Key the cached aboutSchoolInfo was last loaded for; null means nothing is resolved yet, so
     * the next get checks again.
     */
    private transient Long aboutSchoolInfo__resolvedKey;
    private VIPDetailInfo vipDetailInfo;
    private transient Long vipDetailInfo__resolvedKey;
    /**
     * Set only by __setDaoSession; while it is null the relation getters return the fields as they
     * are, such as whatever Gson filled in, without touching the database.
     */
    private transient DaoSession daoSession;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public boolean isWechatLogin() {
        return wechatLogin;
    }

    public void setWechatLogin(boolean wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    public Long getAboutSchoolId() {
        return aboutSchoolId;
    }

    public void setAboutSchoolId(Long aboutSchoolId) {
        this.aboutSchoolId = aboutSchoolId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    /** To-one by aboutSchoolId, loaded from ABOUT_SCHOOL_INFO on first access after a DB read. */
    public AboutSchoolInfo getAboutSchoolInfo() {
        // Read once so the check and the load use the same id. If the cache was resolved for 5 and
        // aboutSchoolId is now 7, the keys differ and row 7 is loaded; a null id yields null
        // without a query.
        Long key = this.aboutSchoolId;
        if (daoSession != null && (aboutSchoolInfo__resolvedKey == null || !aboutSchoolInfo__resolvedKey.equals(key))) {
            AboutSchoolInfo infoNew = key == null ? null : daoSession.getAboutSchoolInfoDao().load(key);
            // Only the assignment is locked and the load runs outside, so two threads may both
            // query, but the field and its resolved key are always written together.
            synchronized (this) {
                aboutSchoolInfo = infoNew;
                aboutSchoolInfo__resolvedKey = key;
            }
        }
        return aboutSchoolInfo;
    }

    public void setAboutSchoolInfo(AboutSchoolInfo aboutSchoolInfo) {
        synchronized (this) {
            this.aboutSchoolInfo = aboutSchoolInfo;
            // Keeps the id and the resolved key in step with the given object, so the next get
            // sees matching keys and returns it without a query.
            aboutSchoolId = aboutSchoolInfo == null ? null : aboutSchoolInfo.getAgencyId();
            aboutSchoolInfo__resolvedKey = aboutSchoolId;
        }
    }

    /** To-one by uid, loaded from VIPDETAIL_INFO on first access after a DB read. */
    public VIPDetailInfo getVipDetailInfo() {
        Long key = this.uid;
        if (daoSession != null && (vipDetailInfo__resolvedKey == null || !vipDetailInfo__resolvedKey.equals(key))) {
            VIPDetailInfo infoNew = key == null ? null : daoSession.getVIPDetailInfoDao().load(key);
            synchronized (this) {
                vipDetailInfo = infoNew;
                vipDetailInfo__resolvedKey = key;
            }
        }
        return vipDetailInfo;
    }

    public void setVipDetailInfo(VIPDetailInfo vipDetailInfo) {
        synchronized (this) {
            this.vipDetailInfo = vipDetailInfo;
            // Marks the current uid as resolved, so getVipDetailInfo returns this object until uid
            // changes.
            vipDetailInfo__resolvedKey = uid;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
