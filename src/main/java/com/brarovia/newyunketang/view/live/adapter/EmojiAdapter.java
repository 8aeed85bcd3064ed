/*
 * Shows each emoji item's picture from the app assets in an item_emoji cell, loading it with Glide
 * through an android_asset file URI.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.live.video.surface.EmojiItem;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiItem, BaseViewHolder> {

    /**
     * Every cell uses the same layout; the list is passed straight to the base adapter as its
     * data.
     */
    public EmojiAdapter(List<EmojiItem> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EmojiItem emojiItem) {
        // getPath() is relative to the assets root; ChatMessageAdapter opens the same path
        // through AssetManager.
        GlideUtils.getRequestManager(mContext)
                .load("file:///android_asset/" + emojiItem.getPath())
                .into((ImageView) baseViewHolder.getView(R.id.emoji));
    }
}
