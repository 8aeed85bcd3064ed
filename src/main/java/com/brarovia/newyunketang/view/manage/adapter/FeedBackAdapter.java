/*
 * Shows the picked feedback images followed by one add tile. Taps on the add tile and on each
 * image's delete button go to listeners the caller registers. The adapter reads the caller's path
 * list directly, so the caller changes that list and notifies the adapter itself.
 * onCreateViewHolder stores the context and rounded-corner transformation that onBindViewHolder
 * later uses for image loading.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.RoundedCornerTransformation;

import java.util.ArrayList;

/**
 * 意见反馈适配器
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {
    private OnAddListener addListener;
    private OnDeleteListener deleteListener;
    private RoundedCornerTransformation imageConfig;
    private Context context;
    private ArrayList<String> imagePaths;
    /**
     * View type 0 is the add tile and 1 is an image.
     */
    private int viewTypeAdd = 0;
    private int viewTypeImage = 1;

    public FeedBackAdapter(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == viewTypeImage) {
            GlideUtils.getRequestManager(context)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(imageConfig))
                    .load(imagePaths.get(position))
                    .into(holder.imgIV);
            holder.deleteIV.setVisibility(View.VISIBLE);
            holder.deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the index still matches imagePaths
                    // after earlier removals.
                    deleteListener.onDelete(holder.getAdapterPosition());
                }
            });
        } else {
            holder.imgIV.setImageResource(R.mipmap.ic_dhf35);
            holder.imgIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addListener != null) {
                        addListener.onAdd();
                    }
                }
            });
            holder.deleteIV.setVisibility(View.GONE);
        }
    }

    /**
     * 添加图片点击监听
     *
     * @param listener OnAddListener
     */
    public void setOnAddListener(OnAddListener listener) {
        // A null listener is ignored, so a listener that was set stays until it is replaced.
        if (listener != null) {
            this.addListener = listener;
        }
    }

    /**
     * 删除图片点击监听
     *
     * @param listener OnDeleteListener
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        if (listener != null) {
            this.deleteListener = listener;
        }
    }

    @Override
    public int getItemCount() {
        // One more row than there are images, for the trailing add tile: 3 paths give 4 rows with
        // the add tile at position 3, and a null list gives only the add tile.
        return (imagePaths != null) ? imagePaths.size() + 1 : 1;
    }

    /**
     * 添加图片
     */
    public interface OnAddListener {
        /**
         * 添加图片
         */
        void onAdd();
    }

    /**
     * 删除图片
     */
    public interface OnDeleteListener {
        /**
         * 删除图片
         *
         * @param position 图片所在位置
         */
        void onDelete(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list and the index just past the last path both map to the add tile; every
        // other position is an image.
        if (imagePaths.size() == 0) {
            return viewTypeAdd;//显示加号
        }
        if (position == imagePaths.size()) {
            return viewTypeAdd;//显示加号
        }
        return viewTypeImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder relies on these two fields, which RecyclerView sets here before any
        // bind.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_back, parent, false);
        imageConfig = new RoundedCornerTransformation(5, true, 70f, 90f);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIV;
        ImageView deleteIV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills imgIV and deleteIV through the ViewHolder binding class in this package.
            ButterKnife.bind(this, itemView);
        }
    }
}
