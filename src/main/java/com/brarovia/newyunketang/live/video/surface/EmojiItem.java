/*
 * Holds an emoji's asset image path and its key text, both set once by the constructor and only
 * read afterwards, since there are no setters.
 */
package com.brarovia.newyunketang.live.video.surface;

/**
 * One emoji: the image path under assets and the key text that stands for it in a message.
 */
public class EmojiItem {
    private String path;
    private String key;

    public EmojiItem(String path, String key) {
        this.path = path;
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }
}
