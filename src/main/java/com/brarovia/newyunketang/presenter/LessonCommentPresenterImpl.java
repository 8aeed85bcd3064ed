/*
 * Loads one page of comments for a lesson and shows it through a LessonCommentView. Loading is
 * hidden after normal completion or an error. Errors do not touch NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonCommentPresenterImpl implements LessonCommentPresenter {
    private LessonCommentView view;
    private ApiService apiService;

    public LessonCommentPresenterImpl(LessonCommentView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadLessonComments(int lessonId, LessonType type, int page) {
        // The type becomes the 1-based number that LessonType.parseLessonType(int) reads back:
        // RECORD sends 1, LIVE 2 and CLASS 3. A null type throws before any request is made. The
        // page size is fixed at 10.
        apiService.getLessonComments(lessonId, type.ordinal() + 1, page, 10)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<LessonCommentEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(LessonCommentEntity lessonCommentEntity) {
                        view.showLessonComments(lessonCommentEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
