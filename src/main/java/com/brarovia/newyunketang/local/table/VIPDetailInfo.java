/*
 * Holds one user's VIP record. The no-argument constructor leaves every field at zero or null so
 * it can be filled field by field, and the full constructor sets all five fields at once.
 */
package com.brarovia.newyunketang.local.table;

/**
 * The user's VIP membership (the info of the VIP answer, Gson) and the row type of the
 * VIPDETAIL_INFO table, keyed by the user's uid. stime and etime are in seconds; etime 0 means no
 * end.
 */
public class VIPDetailInfo {
    /**
     * Primitive, so a missing user id reads as 0; it matches the uid under which UserInfo loads
     * this record.
     */
    private long userId;
    private String name;
    private long stime;
    private long etime;
    /**
     * Integer rather than int, so an absent day count stays null instead of 0.
     */
    private Integer days;

    public VIPDetailInfo() {
    }

    public VIPDetailInfo(long userId, String name, long stime, long etime, Integer days) {
        this.userId = userId;
        this.name = name;
        this.stime = stime;
        this.etime = etime;
        this.days = days;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }
}
