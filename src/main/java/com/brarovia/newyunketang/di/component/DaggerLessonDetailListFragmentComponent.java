/*
 * Component that gives LessonDetailListFragment three presenters: a class-category presenter, a
 * record-chapter presenter and a chapter-videos presenter. Each is built from the parent
 * AppComponent's apiService and a view from one of three modules. The component implements
 * LessonDetailListFragmentInjector, and its Builder returns that type. The Builder needs all three
 * modules and the parent before build succeeds, and every inject call creates new presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ChapterModule;
import com.brarovia.newyunketang.di.module.ChapterProvider;
import com.brarovia.newyunketang.di.module.ClassLessonModule;
import com.brarovia.newyunketang.di.module.FragmentModule3;
import com.brarovia.newyunketang.di.module.FragmentProvider;
import com.brarovia.newyunketang.di.module.LessonListProvider;
import com.brarovia.newyunketang.presenter.RecordChapterPresenter;
import com.brarovia.newyunketang.presenter.ChapterVideosPresenter;
import com.brarovia.newyunketang.presenter.ClassCategoryPresenterImpl;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLessonDetailListFragmentComponent implements LessonDetailListFragmentInjector {
  private final AppComponent appComponent;

  private final ClassLessonModule lessonModule;

  private final FragmentModule3 fragmentModule;

  private final ChapterModule listModule;

  /**
   * Takes the fragment, list and lesson modules and then the parent, in the same order
   * Builder.build passes them, though the fields are assigned in a different order.
   */
  private DaggerLessonDetailListFragmentComponent(FragmentModule3 fragmentModuleParam,
      ChapterModule listModuleParam,
      ClassLessonModule lessonModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.lessonModule = lessonModuleParam;
    this.fragmentModule = fragmentModuleParam;
    this.listModule = listModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class presenter from the lesson list view of lessonModule; apiService comes first
   * in this constructor, and a null one throws a NullPointerException with the given message.
   */
  private ClassCategoryPresenterImpl createPresenter() {
    return new ClassCategoryPresenterImpl(
        Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"),
        LessonListProvider.provideLessonList(lessonModule));
  }

  /**
   * The three new presenters are written into the fragment through
   * LessonDetailListFragment_MembersInjector, so re-injecting replaces them.
   */
  private LessonDetailListFragment injectLessonDetailListFragment(
      LessonDetailListFragment instance) {
    LessonDetailListFragment_MembersInjector.injectClassPresenter(instance, createPresenter());
    LessonDetailListFragment_MembersInjector.injectRecordPresenter(instance, createFragmentAdapter());
    LessonDetailListFragment_MembersInjector.injectChapterDownloader(instance, createListAdapter());
    return instance;
  }

  /**
   * Fills the record presenter slot with the view that FragmentProvider draws from fragmentModule.
   */
  private RecordChapterPresenter createFragmentAdapter() {
    return new RecordChapterPresenter(Preconditions.checkNotNull(appComponent.apiService(),"Cannot return null from a non-@Nullable component method"), FragmentProvider.provideFragment(fragmentModule));
  }

  /**
   * Fills the chapter downloader slot with a ChapterVideosPresenter whose view comes from
   * listModule.
   */
  private ChapterVideosPresenter createListAdapter() {
    return new ChapterVideosPresenter(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"), ChapterProvider.provideChapter(listModule));
  }

  @Override
  public void inject(LessonDetailListFragment fragment) {
    injectLessonDetailListFragment(fragment);
  }

  public static final class Builder {
    private FragmentModule3 fragmentModule;

    private ChapterModule listModule;

    private ClassLessonModule lessonModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Like the other setters, rejects null at once and returns the builder for chaining.
     */
    public Builder fragmentModule(FragmentModule3 fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder listModule(ChapterModule listModule) {
      this.listModule = Preconditions.checkNotNull(listModule);
      return this;
    }

    public Builder lessonModule(ClassLessonModule lessonModule) {
      this.lessonModule = Preconditions.checkNotNull(lessonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Any of the four inputs left unset makes build throw IllegalStateException naming its class.
     */
    public LessonDetailListFragmentInjector build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule3.class);
      Preconditions.checkBuilderRequirement(listModule, ChapterModule.class);
      Preconditions.checkBuilderRequirement(lessonModule, ClassLessonModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonDetailListFragmentComponent(fragmentModule, listModule, lessonModule, appComponent);
    }
  }
}
