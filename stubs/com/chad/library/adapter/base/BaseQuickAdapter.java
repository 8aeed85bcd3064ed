/*
 * A RecyclerView adapter over a list it holds by reference. getItemCount and getItemViewType
 * replace an empty list with one empty-view row, and while load more is on they add a footer row
 * at index mData.size(). onBindViewHolder sends each row to the empty box, to the footer, or to
 * convert. The footer posts one onLoadMoreRequested from STATUS_DEFAULT and then stays in
 * STATUS_LOADING until loadMoreComplete or loadMoreEnd. expand and collapse splice sub-items into
 * mData itself, so the positions of later rows shift.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (only 3.x, another API, is
 * served): a RecyclerView adapter over a list that inflates the item layout and binds each item
 * through convert; it reports item, long and child clicks, shows an empty view when the list is
 * empty, adds a load-more footer that asks its listener for the next page, and expands or
 * collapses AbstractExpandableItem rows in place. The list given to it is used, not copied.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOADING_VIEW = 0x10000556;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_END = 3;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private View emptyView;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable = false;
    private boolean loadMoreEndGone = false;
    private int loadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = STATUS_DEFAULT;
        loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- several layouts ----

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    // ---- empty view ----

    /** Shown as the only row while the list is empty; null removes it. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return emptyView != null && mData.isEmpty();
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.loadMoreStatus = STATUS_DEFAULT;
        this.loadMoreEndGone = false;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) {
            notifyItemRemoved(mData.size());
        } else if (before == 0 && after == 1) {
            loadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(mData.size());
        }
    }

    /** The page asked for has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(mData.size());
    }

    /** No more pages: the footer says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        loadMoreStatus = STATUS_END;
        loadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(mData.size());
        } else {
            notifyItemChanged(mData.size());
        }
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) return 0;
        if (loadMoreStatus == STATUS_END && loadMoreEndGone) return 0;
        return 1;
    }

    // ---- expandable rows ----

    /** Inserts the sub-items of the row at position below it; returns how many rows were added. */
    public int expand(int position) {
        return expand(position, false);
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i, true);
        }
    }

    /** Removes the rows below position that belong to it; returns how many rows were removed. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (!expandable.isExpanded()) return 0;
        expandable.setExpanded(false);
        Map<Object, Boolean> descendants = new IdentityHashMap<>();
        collectSubItems(expandable, descendants);
        int count = 0;
        while (position + 1 < mData.size() && descendants.containsKey(mData.get(position + 1))) {
            mData.remove(position + 1);
            count++;
        }
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** The position of the expandable row whose sub-items hold item, or -1. */
    public int getParentPosition(T item) {
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                position = i;
                break;
            }
        }
        for (int i = position - 1; i >= 0; i--) {
            T row = mData.get(i);
            if (row instanceof AbstractExpandableItem) {
                List subItems = ((AbstractExpandableItem) row).getSubItems();
                if (subItems != null && subItems.contains(item)) return i;
            }
        }
        return -1;
    }

    private int expand(int position, boolean all) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (expandable.isExpanded()) return 0;
        expandable.setExpanded(true);
        int count = insertSubItems(position, expandable, all);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeInserted(position + 1, count);
        return count;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, AbstractExpandableItem expandable, boolean all) {
        List subItems = expandable.getSubItems();
        if (subItems == null) return 0;
        int count = 0;
        for (Object sub : subItems) {
            count++;
            mData.add(position + count, (T) sub);
            if (sub instanceof AbstractExpandableItem) {
                AbstractExpandableItem child = (AbstractExpandableItem) sub;
                if (all) child.setExpanded(true);
                if (child.isExpanded()) count += insertSubItems(position + count, child, all);
            }
        }
        return count;
    }

    private void collectSubItems(AbstractExpandableItem expandable, Map<Object, Boolean> into) {
        List subItems = expandable.getSubItems();
        if (subItems == null) return;
        for (Object sub : subItems) {
            into.put(sub, Boolean.TRUE);
            if (sub instanceof AbstractExpandableItem) collectSubItems((AbstractExpandableItem) sub, into);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmptyView()) return 1;
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return EMPTY_VIEW;
        if (position == mData.size()) return LOADING_VIEW;
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        if (multiTypeDelegate != null) return multiTypeDelegate.getDefItemViewType(mData, position);
        return 0;
    }

    protected int getLayoutId(int viewType) {
        if (multiTypeDelegate != null) return multiTypeDelegate.getLayoutId(viewType);
        return mLayoutResId;
    }

    /** In a grid the empty view and the footer take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == EMPTY_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : items.getSpanSize(position);
                }
            });
        }
    }

    /**
     * Every holder here is a plain BaseViewHolder cast to K, so an adapter whose K is a
     * BaseViewHolder subclass fails with a ClassCastException once its convert receives one. The
     * library's adapter instead builds an instance of K by reflection.
     */
    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(box);
        }
        if (viewType == LOADING_VIEW) {
            return (K) new BaseViewHolder(new LoadMoreFooter(mContext));
        }
        final BaseViewHolder holder = new BaseViewHolder(
                mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                ViewGroup box = (ViewGroup) holder.itemView;
                if (emptyView.getParent() != box) {
                    if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    box.removeAllViews();
                    box.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
                break;
            case LOADING_VIEW:
                if (loadMoreStatus == STATUS_DEFAULT) {
                    loadMoreStatus = STATUS_LOADING;
                    View poster = recyclerView != null ? recyclerView : holder.itemView;
                    poster.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
                        }
                    });
                }
                ((LoadMoreFooter) holder.itemView).show(loadMoreStatus == STATUS_END);
                break;
            default:
                convert(holder, getItem(position));
                break;
        }
    }

    /** The footer row: a spinner while a page loads, a line of text once no more pages come. */
    private static class LoadMoreFooter extends LinearLayout {
        private final ProgressBar spinner;
        private final TextView endText;

        LoadMoreFooter(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            endText = new TextView(context);
            endText.setText("没有更多了");
            addView(spinner);
            addView(endText);
        }

        void show(boolean end) {
            spinner.setVisibility(end ? GONE : VISIBLE);
            endText.setVisibility(end ? VISIBLE : GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
