/*
 * Attaches the views of the lesson-discovery layout to fields of a DiscoverLessonFragment and
 * routes eight clickable views to that fragment's single onClick(View), which must therefore tell
 * them apart by view id. The constructor does every lookup against the root view it is given and
 * assigns each field as it goes. unbind() reverses that work by nulling the fragment's fields and
 * detaching every click listener, and it may run only once per binding. The instance keeps only
 * the target and the clickable views, because those are what unbind needs to reach again.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class DiscoverLessonFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null target is how a second unbind call is detected.
     */
    private DiscoverLessonFragment target;
    /**
     * Clickable views are kept so unbind can remove their listeners. The anonymous listeners
     * capture the fragment, so each view keeps the fragment reachable until its listener is
     * removed.
     */
    private View backTopView;
    private View goLiveView;
    private View searchView;
    private View searchManagerView;
    private View lessonFineView;
    private View goLiveListView;
    private View myLessonView;
    private View goExamView;

    public DiscoverLessonFragment_ViewBinding(final DiscoverLessonFragment discoverLessonFragment, View view) {
        this.target = discoverLessonFragment;
        // Each required lookup throws an exception naming the quoted field or method when the id
        // is missing from the layout or the view has another type. A layout change that drops or
        // retypes one of these ids therefore fails at bind time rather than later.
        discoverLessonFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        discoverLessonFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        discoverLessonFragment.schoolNameTV = Utils.findRequiredViewAsType(view, R.id.school_name, "field 'schoolNameTV'", TextView.class);
        // The back-top view serves both a field and a click handler. It is looked up once without
        // a type and then cast, so the same instance receives the listener and is stored on the
        // fragment.
        View backTopView = Utils.findRequiredView(view, R.id.back_top, "field 'backTopIV' and method 'onClick'");
        discoverLessonFragment.backTopIV = Utils.castView(backTopView, R.id.back_top, "field 'backTopIV'", ImageView.class);
        this.backTopView = backTopView;
        // DebouncingOnClickListener ignores clicks that arrive after one click and before the
        // re-enable step it posts to the main thread has run. The flag is shared by all such
        // listeners, so a fast double tap, even across two of these views, reaches onClick once.
        backTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        discoverLessonFragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        discoverLessonFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // Bound as a plain View, so no type check is made on the header container.
        discoverLessonFragment.headerContainer = Utils.findRequiredView(view, R.id.header_container, "field 'headerContainer'");
        discoverLessonFragment.barLayout = Utils.findRequiredViewAsType(view, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        discoverLessonFragment.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinator, "field 'coordinatorLayout'", CircularRevealCoordinatorLayout.class);
        // Like the back-top view, the live entry is both stored on the fragment as
        // recommendLiveView and wired to onClick.
        View goLiveView = Utils.findRequiredView(view, R.id.go_live, "field 'recommendLiveView' and method 'onClick'");
        discoverLessonFragment.recommendLiveView = goLiveView;
        this.goLiveView = goLiveView;
        goLiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        discoverLessonFragment.lessonNameTV = Utils.findRequiredViewAsType(view, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
        discoverLessonFragment.lessonPicIV = Utils.findRequiredViewAsType(view, R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
        discoverLessonFragment.lessonStartTimeTV = Utils.findRequiredViewAsType(view, R.id.start_time, "field 'lessonStartTimeTV'", TextView.class);
        discoverLessonFragment.teacherHeadIV = Utils.findRequiredViewAsType(view, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
        discoverLessonFragment.teacherNameTV = Utils.findRequiredViewAsType(view, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
        discoverLessonFragment.buyLessonTV = Utils.findRequiredViewAsType(view, R.id.buy_lesson, "field 'buyLessonTV'", TextView.class);
        discoverLessonFragment.markTV = Utils.findRequiredViewAsType(view, R.id.mark, "field 'markTV'", TextView.class);
        // The remaining six click targets have no fragment field; only this binding keeps them,
        // for unbind.
        searchView = Utils.findRequiredView(view, R.id.search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        searchManagerView = Utils.findRequiredView(view, R.id.search_manager, "method 'onClick'");
        searchManagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        lessonFineView = Utils.findRequiredView(view, R.id.lesson_fine, "method 'onClick'");
        lessonFineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        goLiveListView = Utils.findRequiredView(view, R.id.go_live_list, "method 'onClick'");
        goLiveListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        myLessonView = Utils.findRequiredView(view, R.id.my_lesson, "method 'onClick'");
        myLessonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
        goExamView = Utils.findRequiredView(view, R.id.go_exam, "method 'onClick'");
        goExamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                discoverLessonFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before any other step, so a second call always reaches the
        // IllegalStateException.
        DiscoverLessonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment itself lives on. Fragment code that touches these fields after unbind sees
        // null.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.schoolNameTV = null;
        target.backTopIV = null;
        target.banner = null;
        target.tabLayout = null;
        target.headerContainer = null;
        target.barLayout = null;
        target.coordinatorLayout = null;
        target.recommendLiveView = null;
        target.lessonNameTV = null;
        target.lessonPicIV = null;
        target.lessonStartTimeTV = null;
        target.teacherHeadIV = null;
        target.teacherNameTV = null;
        target.buyLessonTV = null;
        target.markTV = null;

        // Removing each listener breaks the view-to-fragment link held by the anonymous listener
        // before this binding drops the view.
        backTopView.setOnClickListener(null);
        backTopView = null;
        goLiveView.setOnClickListener(null);
        goLiveView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchManagerView.setOnClickListener(null);
        searchManagerView = null;
        lessonFineView.setOnClickListener(null);
        lessonFineView = null;
        goLiveListView.setOnClickListener(null);
        goLiveListView = null;
        myLessonView.setOnClickListener(null);
        myLessonView = null;
        goExamView.setOnClickListener(null);
        goExamView = null;
    }
}
