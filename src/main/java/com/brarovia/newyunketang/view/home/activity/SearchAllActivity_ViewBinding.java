/*
 * Connects SearchAllActivity's fields and handlers to its layout. It looks up the result and
 * history lists, the search box, the sort, category and screen labels, the containers and the
 * refresh layout. It wires editor actions and text changes of the search box, sends clicks from
 * back, clear-history and the three filter triggers to one onClick, and loads the sort-type
 * strings from resources. Every lookup is required, so a missing id or a wrong view type throws
 * during construction. unbind reverses all of this once, nulling target first so that a second
 * call throws.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
    private SearchAllActivity target;
    /**
     * These views are kept only so that unbind can detach their listeners; field assignments on
     * target are cleared separately.
     */
    private View searchView;
    private View backView;
    private View clearHistoryView;
    private View sortTypeClickView;
    private View categoryTypeClickView;
    private View screenTypeClickView;

    public SearchAllActivity_ViewBinding(SearchAllActivity target, View source) {
        this.target = target;
                target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field \'searchRecycler\'", RecyclerView.class);
                target.historyContainer = Utils.findRequiredView(source, R.id.history_container, "field \'historyContainer\'");
        
                View view;
// One lookup serves three bindings, hence the combined description used in the error message if
// R.id.search is missing.
view = Utils.findRequiredView(source, R.id.search, "field \'searchET\', method \'onEditorAction\', and method \'afterTextChanged\'");
                // castView checks that the view found is an EditText before storing it in
                // searchET.
                target.searchET = Utils.castView(view, R.id.search, "field \'searchET\'", EditText.class);
                searchView = view;
                ((TextView)view).setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                            // The activity's return value is passed back, so the activity decides
                            // whether the editor action is consumed.
                            return target.onEditorAction(textView,actionId,event);
                        }
                    }
                );
                // Text changes reach target.afterTextChanged from onTextChanged, not from the
                // watcher's own afterTextChanged, which stays empty. castParam casts the
                // CharSequence to Editable and throws if it is not one. Typing one character gives
                // one call, made after the text has already changed.
                this.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        target.afterTextChanged(Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
                    }
        
                    @Override
                    public void afterTextChanged(Editable editable) {}
                };
                ((TextView)view).addTextChangedListener(textWatcher);
                target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field \'historyRecycler\'", RecyclerView.class);
                target.categoryTypeTV = Utils.findRequiredViewAsType(source, R.id.category_type, "field \'categoryTypeTV\'", TextView.class);
                target.sortTypeTV = Utils.findRequiredViewAsType(source, R.id.sort_type, "field \'sortTypeTV\'", TextView.class);
                target.spinnerContainer = Utils.findRequiredView(source, R.id.spinner_container, "field \'spinnerContainer\'");
                target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field \'parent\'", ViewGroup.class);
                target.topView = Utils.findRequiredView(source, R.id.top_view, "field \'topView\'");
                target.screenTypeTV = Utils.findRequiredViewAsType(source, R.id.screen_type, "field \'screenTypeTV\'", TextView.class);
                target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field \'refreshLayout\'", SwipeRefreshLayout.class);
                // The local view is reused for each click target, and each result is saved in its
                // own field before the next lookup overwrites it.
                view = Utils.findRequiredView(source, R.id.back, "method \'onClick\'");
                backView = view;
                // All five click listeners call the same target.onClick and pass the clicked view.
                // Debouncing is shared across these listeners, so a click on one is ignored if
                // another has just fired.
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                target.onClick(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.clear_history, "method \'onClick\'");
                clearHistoryView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                target.onClick(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.sort_type_click, "method \'onClick\'");
                sortTypeClickView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                target.onClick(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.category_type_click, "method \'onClick\'");
                categoryTypeClickView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                target.onClick(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.screen_type_click, "method \'onClick\'");
                screenTypeClickView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                target.onClick(v);
            }
        });

                // Read once from the source view's context resources at bind time; unbind does not
                // clear it.
                target.sortType = source.getContext().getResources()
            .getStringArray(R.array.spinner_sort_type);
            }

    @Override
    public void unbind() {
        SearchAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are nulled; sortType keeps its value.
        target.searchRecycler = null;
        target.historyContainer = null;
        target.searchET = null;
        target.historyRecycler = null;
        target.categoryTypeTV = null;
        target.sortTypeTV = null;
        target.spinnerContainer = null;
        target.parent = null;
        target.topView = null;
        target.screenTypeTV = null;
        target.refreshLayout = null;

        ((TextView) searchView).setOnEditorActionListener(null);
        ((TextView) searchView).removeTextChangedListener(textWatcher);
        // The same watcher instance was kept so that removeTextChangedListener could find it;
        // after removal the field is dropped.
        textWatcher = null;
        searchView = null;
        // Each click view's listener is removed before its reference is dropped, releasing the
        // target captured by the listener.
        backView.setOnClickListener(null);
        backView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
        sortTypeClickView.setOnClickListener(null);
        sortTypeClickView = null;
        categoryTypeClickView.setOnClickListener(null);
        categoryTypeClickView = null;
        screenTypeClickView.setOnClickListener(null);
        screenTypeClickView = null;
    }
            /**
             * Set in the constructor and used by unbind to remove exactly the watcher that was
             * added.
             */
            private TextWatcher textWatcher;
}
