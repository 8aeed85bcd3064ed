/*
 * Holds one lesson record that plays three roles at once: a greenDAO entity stored through
 * BaseLessonInfoDao, an expandable list item whose children are DownloadDto objects, and a
 * Parcelable passed between Android components. The DAO fills the scalar fields from table rows,
 * and the parcel constructor fills them from parcels. The download list is loaded lazily from the
 * DaoSession that the DAO injects through __setDaoSession. The delete, refresh and update helpers
 * go through the DAO taken from that same session. The lessonType field travels in parcels but has
 * no table column.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class BaseLessonInfo extends AbstractExpandableItem<DownloadDto> implements MultiItemEntity, Parcelable {
    private long id;
    private String video_title;
    private String cover;
    /**
     * The wrapper-typed fields v_price and is_vip_free may be null, which the DAO stores as SQL
     * NULL and the parcel keeps through writeValue; the primitives id and auth always carry a
     * value.
     */
    private Float v_price;
    private Integer is_vip_free;
    private String teacherName;
    private String is_best;
    private int auth;
    private String teacherPic;

    /**
     * Kept only in memory and in parcels, since BaseLessonInfoDao has no column for it, so
     * entities read from the table start with it null.
     */
    private LessonType lessonType;

    public static final Creator<BaseLessonInfo> CREATOR = new Creator<BaseLessonInfo>() {
        @Override
        public BaseLessonInfo createFromParcel(Parcel in) {
            return new BaseLessonInfo(in);
        }

        @Override
        public BaseLessonInfo[] newArray(int size) {
            return new BaseLessonInfo[size];
        }
    };

    /**
     * Every instance reports item type 0 to the multi-type adapter, so all lessons share one view
     * type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places each lesson at the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public String toString() {
        // Reads the downloadInfos field directly instead of calling getDownloadInfos, so printing
        // never runs a query or throws the detached-entity exception; an unloaded list prints as
        // null.
        return "BaseLessonInfo{" +
                "downloadInfos=" + downloadInfos +
                ", id=" + id +
                ", video_title='" + video_title + '\'' +
                ", cover='" + cover + '\'' +
                ", v_price=" + v_price +
                ", is_vip_free=" + is_vip_free +
                ", teacherName='" + teacherName + '\'' +
                ", is_best='" + is_best + '\'' +
                ", auth=" + auth +
                ", teacherPic='" + teacherPic + '\'' +
                ", lessonType=" + lessonType +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    private List<DownloadDto> downloadInfos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BaseLessonInfoDao myDao;

    /**
     * Called by BaseLessonInfoDao.readEntity with the arguments in column order; lessonType,
     * downloadInfos and the session fields stay unset.
     */
    public BaseLessonInfo(long id, String video_title, String cover, Float v_price, Integer is_vip_free, String teacherName,
            String is_best, int auth, String teacherPic) {
        this.id = id;
        this.video_title = video_title;
        this.cover = cover;
        this.v_price = v_price;
        this.is_vip_free = is_vip_free;
        this.teacherName = teacherName;
        this.is_best = is_best;
        this.auth = auth;
        this.teacherPic = teacherPic;
    }

    /**
     * Leaves every field at its default, so the entity has no DaoSession until a DAO attaches it.
     */
    public BaseLessonInfo() {
    }

    /**
     * Convert a flat parcelable into an entity.
     */
    protected BaseLessonInfo(Parcel in) {
        // Reads must follow the order of writeToParcel exactly, starting with the download list; a
        // null list written by writeTypedList comes back as null, so the next getDownloadInfos
        // call then needs a session.
        downloadInfos = in.createTypedArrayList(DownloadDto.CREATOR);
        id = in.readLong();
        video_title = in.readString();
        cover = in.readString();
        // readValue returns null where writeValue stored null, so a missing price or VIP flag
        // survives the round trip.
        v_price = (Float) in.readValue(Float.class.getClassLoader());
        is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
        teacherName = in.readString();
        is_best = in.readString();
        auth = in.readInt();
        teacherPic = in.readString();
        // -1 stands for a null lessonType and any other value is an ordinal; for example, the
        // third constant is written as 2 and read back as LessonType.values()[2], so reordering
        // the enum constants between writing and reading changes the decoded type.
        int tmpLessonType = in.readInt();
        lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    public List<DownloadDto> getDownloadInfos() {
        // A list that is already set, whether by an earlier query, setDownloadInfos or a parcel,
        // is returned without touching the database.
        if (downloadInfos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached only when the list is still null and no session was injected, as for
                // instances built by the public constructors.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; the synchronized
            // re-check keeps whichever result was stored first and drops the other.
            List<DownloadDto> downloadInfosNew = daoSession.getDownloadDtoDao()._queryBaseLessonInfo_DownloadInfos(id);
            synchronized (this) {
                if (downloadInfos == null) {
                    downloadInfos = downloadInfosNew;
                }
            }
        }
        return downloadInfos;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetDownloadInfos() {
        // Clears the cache only; the next getDownloadInfos call queries again and therefore needs
        // an attached session.
        downloadInfos = null;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, after which the relation lookup and the delete,
        // refresh and update helpers all throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBaseLessonInfoDao() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format read by the parcel constructor and extended by
        // ClassLessonInfo.writeToParcel, so any added field must be written and read at the same
        // position.
        dest.writeTypedList(downloadInfos);
        dest.writeLong(id);
        dest.writeString(video_title);
        dest.writeString(cover);
        dest.writeValue(v_price);
        dest.writeValue(is_vip_free);
        dest.writeString(teacherName);
        dest.writeString(is_best);
        dest.writeInt(auth);
        dest.writeString(teacherPic);
        // Encodes lessonType as its ordinal, or as -1 when null, matching the decode in the parcel
        // constructor.
        dest.writeInt(lessonType == null ? -1 : lessonType.ordinal());
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideo_title() {
        return this.video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Float getV_price() {
        return this.v_price;
    }

    public void setV_price(Float v_price) {
        this.v_price = v_price;
    }

    public Integer getIs_vip_free() {
        return this.is_vip_free;
    }

    public void setIs_vip_free(Integer is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIs_best() {
        return this.is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public int getAuth() {
        return this.auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getTeacherPic() {
        return this.teacherPic;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    /**
     * A non-null list set here is what getDownloadInfos returns, with no query and no session
     * needed; nothing is written to the database.
     */
    public void setDownloadInfos(List<DownloadDto> downloadInfos) {
        this.downloadInfos = downloadInfos;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so an entity not attached by a DAO built with
        // a session fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        // Follows the same attachment rule as delete; refresh overwrites the scalar fields from
        // the stored row through readEntity.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        // update writes the nine table columns through bindValues, keyed by id; lessonType is not
        // stored.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public LessonType getLessonType() {
        return this.lessonType;
    }

    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }


}
