/*
 * Holds one school's sign-in settings: its name, a numeric id, two nullable integers named
 * open_password and open_register, and an int login_way. It has only a no-argument constructor
 * plus setters. It round-trips through a Parcel in this order: name, id, open_password,
 * open_register, login_way.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolAuthInfo implements Parcelable {

    private String agency_name;
    private Integer agencyId;
    private Integer open_password;
    private Integer open_register;
    private int login_way;

    public SchoolAuthInfo() {
    }

    /**
     * The three boxed Integers use readValue so that nulls survive. login_way uses readInt and
     * yields 0 when it was never set. Changing the order here without changing writeToParcel
     * corrupts every field after the change.
     */
    protected SchoolAuthInfo(Parcel in) {
        agency_name = in.readString();
        agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        open_password = (Integer) in.readValue(Integer.class.getClassLoader());
        open_register = (Integer) in.readValue(Integer.class.getClassLoader());
        login_way = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agency_name);
        dest.writeValue(agencyId);
        dest.writeValue(open_password);
        dest.writeValue(open_register);
        dest.writeInt(login_way);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. newArray only
     * allocates an array filled with nulls.
     */
    public static final Creator<SchoolAuthInfo> CREATOR = new Creator<SchoolAuthInfo>() {
        @Override
        public SchoolAuthInfo createFromParcel(Parcel in) {
            return new SchoolAuthInfo(in);
        }

        @Override
        public SchoolAuthInfo[] newArray(int size) {
            return new SchoolAuthInfo[size];
        }
    };

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getOpen_password() {
        return open_password;
    }

    public void setOpen_password(Integer open_password) {
        this.open_password = open_password;
    }

    public Integer getOpen_register() {
        return open_register;
    }

    public void setOpen_register(Integer open_register) {
        this.open_register = open_register;
    }

    public int getLogin_way() {
        return login_way;
    }

    public void setLogin_way(int login_way) {
        this.login_way = login_way;
    }
}
