/*
 * Posts a lesson comment with a message and score and reports the server's reply to a
 * LessonCommentView2. The loading state is cleared when the request ends either way.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.network.ApiService;

public class LessonCommentPresenterImpl2 implements LessonCommentPresenter2 {

    private ApiService api;
    private LessonCommentView2 view;

    public LessonCommentPresenterImpl2(ApiService api, LessonCommentView2 view) {
        this.api = api;
        this.view = view;
    }

    public void sendLessonComment(int lessonId, LessonType lessonType, String msg, int score) {
        // The type is sent as its enum position plus one: the first LessonType constant sends 1
        // and the third sends 3. Reordering the constants therefore changes what the server
        // receives.
        api.sendLessonComment(lessonId, lessonType.ordinal() + 1, msg, score)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<SendLessonCommentEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failure is silent apart from hiding the loading state.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(SendLessonCommentEntity entity) {
                        view.showCommentResult(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
