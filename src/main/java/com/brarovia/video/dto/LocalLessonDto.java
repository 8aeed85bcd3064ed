/*
 * Holds one offline lesson's licence and play state. It travels between components as a Parcelable
 * and is the top-level item of an expandable list whose children are its videos. greenDAO attaches
 * its session through __setDaoSession, and getLocalVideoInfos uses that session to query the child
 * videos by id the first time they are asked for. The Parcel constructor and writeToParcel must
 * keep the same field order. The session is never written to the parcel, so an unparcelled copy
 * has the video list it was sent with but cannot query one.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * An offline lesson (the header row of the local catalog) and the row type of LOCAL_LESSON_DTO.
 * id is the file sign that its videos (LOCAL_VIDEO_DTO.FILE_SIGN) carry.
 */
public class LocalLessonDto extends AbstractExpandableItem<LocalVideoDto> implements Parcelable, MultiItemEntity {
    /**
     * Nullable key: the no-arg constructor leaves it null, and it is the value handed to the video
     * query in getLocalVideoInfos.
     */
    private Long id;
    private int lessonId;
    private String lessonName;
    private String lessonCover;
    private int random;
    private String authCode;
    private long deadLine;
    private int playLimit;
    private int localPlayCount;
    private int currentPlay;
    private String lastPlayVideoPath;
    /**
     * Boxed, like onLearn, so it can be null; both go through writeValue/readValue, which carry a
     * null, where writeInt would not.
     */
    private Integer auth;
    private String teacherName;
    private Integer onLearn;
    /**
     * Cached child list: null means not yet loaded, and getLocalVideoInfos fills it on first
     * access.
     */
    private List<LocalVideoDto> localVideoInfos;
    /**
     * Set only by __setDaoSession and never parcelled, so it is null on any copy made with new or
     * from a Parcel.
     */
    private transient DaoSession daoSession;

    public LocalLessonDto() {
    }

    /**
     * Takes every stored column except the video list, which stays null until getLocalVideoInfos
     * or setLocalVideoInfos fills it.
     */
    public LocalLessonDto(Long id, int lessonId, String lessonName, String lessonCover, int random, String authCode, long deadLine, int playLimit, int localPlayCount, int currentPlay, String lastPlayVideoPath, Integer auth, String teacherName, Integer onLearn) {
        this.id = id;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonCover = lessonCover;
        this.random = random;
        this.authCode = authCode;
        this.deadLine = deadLine;
        this.playLimit = playLimit;
        this.localPlayCount = localPlayCount;
        this.currentPlay = currentPlay;
        this.lastPlayVideoPath = lastPlayVideoPath;
        this.auth = auth;
        this.teacherName = teacherName;
        this.onLearn = onLearn;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A list written as null comes
     * back null from createTypedArrayList, so a lesson sent before its videos were loaded arrives
     * with no list and no session.
     */
    protected LocalLessonDto(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        lessonId = in.readInt();
        lessonName = in.readString();
        lessonCover = in.readString();
        random = in.readInt();
        authCode = in.readString();
        deadLine = in.readLong();
        playLimit = in.readInt();
        localPlayCount = in.readInt();
        currentPlay = in.readInt();
        lastPlayVideoPath = in.readString();
        auth = (Integer) in.readValue(Integer.class.getClassLoader());
        teacherName = in.readString();
        onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
        localVideoInfos = in.createTypedArrayList(LocalVideoDto.CREATOR);
    }

    public static final Creator<LocalLessonDto> CREATOR = new Creator<LocalLessonDto>() {
        @Override
        public LocalLessonDto createFromParcel(Parcel in) {
            return new LocalLessonDto(in);
        }

        @Override
        public LocalLessonDto[] newArray(int size) {
            return new LocalLessonDto[size];
        }
    };

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * field after it is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(lessonId);
        dest.writeString(lessonName);
        dest.writeString(lessonCover);
        dest.writeInt(random);
        dest.writeString(authCode);
        dest.writeLong(deadLine);
        dest.writeInt(playLimit);
        dest.writeInt(localPlayCount);
        dest.writeInt(currentPlay);
        dest.writeString(lastPlayVideoPath);
        dest.writeValue(auth);
        dest.writeString(teacherName);
        dest.writeValue(onLearn);
        dest.writeTypedList(localVideoInfos);
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public int getPlayLimit() {
        return playLimit;
    }

    public void setPlayLimit(int playLimit) {
        this.playLimit = playLimit;
    }

    public int getLocalPlayCount() {
        return localPlayCount;
    }

    public void setLocalPlayCount(int localPlayCount) {
        this.localPlayCount = localPlayCount;
    }

    public int getCurrentPlay() {
        return currentPlay;
    }

    public void setCurrentPlay(int currentPlay) {
        this.currentPlay = currentPlay;
    }

    public String getLastPlayVideoPath() {
        return lastPlayVideoPath;
    }

    public void setLastPlayVideoPath(String lastPlayVideoPath) {
        this.lastPlayVideoPath = lastPlayVideoPath;
    }

    public Integer getAuth() {
        return auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Integer getOnLearn() {
        return onLearn;
    }

    public void setOnLearn(Integer onLearn) {
        this.onLearn = onLearn;
    }

    /** To-many: the lesson's videos, queried by file sign on first access. */
    public List<LocalVideoDto> getLocalVideoInfos() {
        // Double-checked fill: the query runs outside the lock, so two threads may both query, but
        // only the first result is stored and both return that one.
        if (localVideoInfos == null) {
            // Fails instead of returning null when the row has no session, as with a copy built by
            // new or from a Parcel.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<LocalVideoDto> infosNew = daoSession.getLocalVideoDtoDao()._queryLocalLessonDto_LocalVideoInfos(id);
            synchronized (this) {
                if (localVideoInfos == null) {
                    localVideoInfos = infosNew;
                }
            }
        }
        return localVideoInfos;
    }

    /**
     * A list set here skips the lazy query; setting null makes the next get query again, or throw
     * if there is no session.
     */
    public void setLocalVideoInfos(List<LocalVideoDto> localVideoInfos) {
        this.localVideoInfos = localVideoInfos;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Every lesson reports type 0 and level 0, the top level of the expandable list.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
