/*
 * Holds one agency's id, name, logo and intro, both as a row that AboutSchoolInfoDao maps to the
 * ABOUT_SCHOOL_INFO table and as a Parcelable passed between Android components. The Parcel
 * constructor reads the four fields in the same order that writeToParcel writes them, so a new
 * field must be added to both at the same position.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutSchoolInfo implements Parcelable {
    /**
     * Primary key, stored in the _id column; on a new object it stays null until the DAO writes
     * the inserted row id back through setAgencyId.
     */
    private Long agencyId;//机构 id
    private String agency_name;
    private String agency_logo;
    private String agency_intro;

    protected AboutSchoolInfo(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag first, so a null id survives
        // the round trip where a plain long could not represent it.
        agencyId = (Long) in.readValue(Long.class.getClassLoader());
        agency_name = in.readString();
        agency_logo = in.readString();
        agency_intro = in.readString();
    }

    public AboutSchoolInfo(Long agencyId, String agency_name, String agency_logo, String agency_intro) {
        this.agencyId = agencyId;
        this.agency_name = agency_name;
        this.agency_logo = agency_logo;
        this.agency_intro = agency_intro;
    }

    public static final Creator<AboutSchoolInfo> CREATOR = new Creator<AboutSchoolInfo>() {
        @Override
        public AboutSchoolInfo createFromParcel(Parcel in) {
            return new AboutSchoolInfo(in);
        }

        @Override
        public AboutSchoolInfo[] newArray(int size) {
            return new AboutSchoolInfo[size];
        }
    };

    public Long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getAgency_logo() {
        return agency_logo;
    }

    public void setAgency_logo(String agency_logo) {
        this.agency_logo = agency_logo;
    }

    public AboutSchoolInfo() {
    }

    public String getAgency_intro() {
        return agency_intro;
    }

    public void setAgency_intro(String agency_intro) {
        this.agency_intro = agency_intro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(agencyId);
        dest.writeString(agency_name);
        dest.writeString(agency_logo);
        dest.writeString(agency_intro);
    }
}
