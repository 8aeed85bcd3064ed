/*
 * Declares the two row kinds of a class lesson's category list. The outer entity adds no data
 * field, so a parsed reply fills only code and msg.
 */
package com.brarovia.newyunketang.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A class lesson's categories as the deprecated home ClassLessonCategoryAdapter shows them: recorded
 * (view type 10) and live (view type 11) rows, each expanding into its videos.
 */
public class ClassCategoryEntity extends BaseEntity {

    public static class DataBean {

        /**
         * Level 0 puts the row at the top of the expandable tree; its children are added through
         * AbstractExpandableItem, not read from JSON.
         */
        public static class VideoBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
            private String video_title;

            public String getVideo_title() {
                return video_title;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            @Override
            public int getItemType() {
                return 10;
            }
        }

        public static class LiveBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
            /**
             * video_title has no setter, so only reflection-based parsing such as Gson fills it.
             */
            private String video_title;

            public String getVideo_title() {
                return video_title;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            @Override
            public int getItemType() {
                return 11;
            }
        }
    }
}
