/*
 * Persists two video lists as JSON strings through CacheManager, one of local lessons and one of
 * online catalog entries, and reads them back with Gson. getInstance creates both the singleton
 * and the shared Gson, so all access goes through it.
 */
package com.brarovia.newyunketang.utils;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.video.dto.LocalLessonDto;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 缓存onlineCatalogType和localVideoType
 */
public class VideoListCache {
    private static VideoListCache instance;

    private static com.google.gson.Gson gson;

    public static VideoListCache getInstance() {
        if (instance == null) {
            instance = new VideoListCache();
            gson = new com.google.gson.GsonBuilder().create();
        }
        return instance;
    }

    /**
     * TypeToken keeps the generic element type, which Gson needs to rebuild list elements as the
     * right class instead of as generic maps.
     */
    private Type onlineCatalogType = new com.google.gson.reflect.TypeToken<ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo>>() {
    }.getType();
    private Type localVideoType = new com.google.gson.reflect.TypeToken<ArrayList<LocalLessonDto>>() {
    }.getType();

    public ArrayList<LocalLessonDto> getLocalVideos(){
        String json = CacheManager.getInstance().getString("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH");
        // If the cached string is null, Gson returns null rather than an empty list.
        return gson.fromJson(json,localVideoType);
    }

    public void saveLocalVideos(ArrayList<LocalLessonDto> list) {
        // A null list is ignored, so it never overwrites a previously saved list.
        if (list != null) {
            String json = gson.toJson(list);
            CacheManager.getInstance().putString("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH",json);
        }
    }

    public ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> getOnlineVideos(){
        String json = CacheManager.getInstance().getString("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH");
        return gson.fromJson(json, onlineCatalogType);
    }

    public void saveOnlineVideos(ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> list) {
        if (list != null) {
            String json = gson.toJson(list);
            CacheManager.getInstance().putString("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH",json);
        }
    }

    public void clearVideos(){
        CacheManager.getInstance().remove("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH");
        CacheManager.getInstance().remove("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH");
    }
}
