/*
 * Holds one search keyword together with a long time value, built either empty and filled by
 * setters or in one step by the two-argument constructor; toString prints both fields.
 */
package com.brarovia.newyunketang.local.table;

public class SearchHistoryInfo {
    private String searchKeyWord;
    private long time;

    /**
     * Leaves searchKeyWord null and time 0 until the setters run.
     */
    public SearchHistoryInfo() {
    }

    public SearchHistoryInfo(String searchKeyWord, long time) {
        this.searchKeyWord = searchKeyWord;
        this.time = time;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "SearchHistoryInfo{" +
                "searchKeyWord='" + searchKeyWord + '\'' +
                ", time=" + time +
                '}';
    }
}
