/*
 * Holds the licence that an offline lesson's auth code decrypts to. It has getters but no
 * constructor arguments or setters, so only a deserialiser that writes fields directly can fill
 * it; otherwise every getter returns null.
 */
package com.brarovia.video.dto;

/**
 * The play licence of an offline lesson, as the auth code decrypts to (JSON): str is the play
 * key, deadline its end in seconds, vid the lesson id.
 */
public class KeyDto {
    private String str;
    private Long deadline;
    private Integer vid;

    public String getStr() {
        return str;
    }

    public Long getDeadline() {
        return deadline;
    }

    public Integer getVid() {
        return vid;
    }
}
