/*
 * Requests a share link for a lesson through ApiService.getShareUrl, given the lesson type code
 * and id. The ShareUrlEntity goes to ShareUrlView.showShareUrl on the main thread, and
 * onShareFinished runs once the call succeeds or fails.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.network.ApiService;

public class ShareUrlPresenter implements ShareUrlContract {
    private ApiService api;
    private ShareUrlView view;

    public ShareUrlPresenter(ShareUrlView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * type must be non-null, because getLessonType() is called before the request is built.
     */
    public void loadShareUrl(LessonType type, int lesson_id) {
        api.getShareUrl(type.getLessonType(), lesson_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ShareUrlEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(ShareUrlEntity data) {
                        view.showShareUrl(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onShareFinished();
                    }
                });
    }
}
