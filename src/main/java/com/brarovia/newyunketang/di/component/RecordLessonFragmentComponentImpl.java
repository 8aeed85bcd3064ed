/*
 * Builds two presenters for a RecordLessonFragment and sets them on it. Builder takes two modules
 * and the parent AppComponent, rejecting null at each setter, and build checks that all three were
 * given. On every inject call, each presenter is created anew from one module's view and the
 * parent's apiService, then passed to RecordLessonFragment_MembersInjector.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.AllLessonsViewProvider;
import com.brarovia.newyunketang.di.module.FragmentModule;
import com.brarovia.newyunketang.di.module.LessonInfoModule;
import com.brarovia.newyunketang.di.module.SimilarLessonProvider;
import com.brarovia.newyunketang.presenter.AllLessonsPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class RecordLessonFragmentComponentImpl implements RecordLessonFragmentComponent {
  private final FragmentModule dataModule;

  private final LessonInfoModule lessonModule;

  /**
   * Supplies apiService to both presenters, queried once for each.
   */
  private final AppComponent parentComponent;

  /**
   * Reachable only through build, which has checked every argument, so all three fields are
   * non-null afterwards.
   */
  private RecordLessonFragmentComponentImpl(LessonInfoModule lessonModuleParam,
      FragmentModule dataModuleParam, AppComponent parentComponentParam) {
    this.lessonModule = lessonModuleParam;
    this.parentComponent = parentComponentParam;
    this.dataModule = dataModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AllLessonsPresenter createPresenter() {
    // A null apiService throws NullPointerException with the message given here, before
    // AllLessonsPresenter is constructed.
    return new AllLessonsPresenter(AllLessonsViewProvider.provideAllLessonsView(lessonModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecordLessonPresenterImpl createHelper() {
    // The view comes from SimilarLessonProvider over dataModule and is passed to
    // RecordLessonPresenterImpl along with apiService.
    return new RecordLessonPresenterImpl(SimilarLessonProvider.provideRecordLessonView(dataModule), Preconditions.checkNotNull(parentComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AllLessonsPresenter fills the categoryPresenter slot and RecordLessonPresenterImpl the
   * lessonPresenter slot; each inject call creates both again.
   */
  private RecordLessonFragment injectFragment(RecordLessonFragment instance) {
    RecordLessonFragment_MembersInjector.injectCategoryPresenter(instance, createPresenter());
    RecordLessonFragment_MembersInjector.injectLessonPresenter(instance, createHelper());
    return instance;
  }

  @Override
  public void inject(RecordLessonFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private LessonInfoModule lessonModule;

    private FragmentModule dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Named appComponent here, while the other builders call it parentComponent; the value becomes
     * the component's parentComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder lessonModule(LessonInfoModule lessonModule) {
      this.lessonModule = Preconditions.checkNotNull(lessonModule);
      return this;
    }

    public Builder dataModule(FragmentModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Checks lessonModule, dataModule and appComponent in that order, throwing
     * IllegalStateException that names the first type still unset.
     */
    public RecordLessonFragmentComponent build() {
      Preconditions.checkBuilderRequirement(lessonModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(dataModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RecordLessonFragmentComponentImpl(lessonModule, dataModule, appComponent);
    }
  }
}
