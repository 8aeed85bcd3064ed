/*
 * Fills a ClassLessonFragment's presenter with a new ClassLessonsPresenter. The presenter is built
 * from the AppComponent's ApiService and the ClassLessonsView that ClassLessonsProvider draws from
 * the LessonModule3 instance. The nested Builder collects both dependencies, and build() will not
 * create the injector until each one has been set. After that the two references stay fixed for
 * the injector's life. Each inject() call runs createPresenter() again, so no two fragments share
 * a presenter instance.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.di.module.ClassLessonsProvider;
import com.brarovia.newyunketang.di.module.LessonModule3;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.presenter.ClassLessonsPresenter;
import com.brarovia.newyunketang.presenter.ClassLessonsView;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class ClassLessonFragmentInjectorImpl implements ClassLessonFragmentInjector {
  /**
   * Asked for the ApiService every time a presenter is built; the result is not cached in this
   * class.
   */
  private final AppComponent module;

  private final LessonModule3 component;

  private ClassLessonFragmentInjectorImpl(
      LessonModule3 componentParam, AppComponent moduleParam) {
    module = moduleParam;
    component = componentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If apiService() returns null, Preconditions.checkNotNull throws NullPointerException with the
   * shown message before the view is looked up, and no presenter is made.
   */
  private ClassLessonsPresenter createPresenter() {
    ApiService apiService =
        Preconditions.checkNotNull(
            module.apiService(), "Cannot return null from a non-@Nullable component method");
    ClassLessonsView classLessonsView =
        ClassLessonsProvider.provideClassLessonsView(component);
    return new ClassLessonsPresenter(apiService, classLessonsView);
  }

  private ClassLessonFragment injectFragment(ClassLessonFragment fragment) {
    // The presenter is created just before it is assigned, so each injected fragment receives its
    // own instance.
    ClassLessonFragment_MembersInjector.injectPresenter(fragment, createPresenter());
    return fragment;
  }

  @Override
  public void inject(ClassLessonFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private LessonModule3 component;

    private AppComponent module;

    private Builder() {}

    public ClassLessonFragmentInjector build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so build()
      // fails at once if either setter was skipped; LessonModule3 is checked first.
      Preconditions.checkBuilderRequirement(component, LessonModule3.class);
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new ClassLessonFragmentInjectorImpl(component, module);
    }

    public Builder setModule(AppComponent moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    /**
     * Rejects null right away with NullPointerException, so a stored value is never null; calling
     * it again replaces the earlier value.
     */
    public Builder setComponent(LessonModule3 componentParam) {
      this.component = Preconditions.checkNotNull(componentParam);
      return this;
    }
  }
}
