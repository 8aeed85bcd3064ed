/*
 * Maps a LessonType to a numeric video type, then sends it with the lesson and course ids through
 * ApiService.collectVideo on an io thread. The SimpleEntity reply goes to
 * SimpleStatusView.showStatus on the main thread, and onStatusFinished follows both outcomes. A
 * failure also sets NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.network.ApiService;

public class SimpleStatusPresenter implements SimpleStatusContract {
    private SimpleStatusView view;
    private ApiService api;

    public SimpleStatusPresenter(SimpleStatusView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadSimpleStatus(int lesson_id, int course_id, LessonType type) {
        // 直播为 6，班级课为 7，其余为 2
        int video_type = 2;
        // Switching on an enum throws NullPointerException when type is null, so type must be set.
        // For example, LESSON_TYPE_CLASS gives 7, and any type not listed falls to default and
        // keeps 2.
        switch (type) {
            case LESSON_TYPE_LIVE:
                video_type = 6;
                break;
            case LESSON_TYPE_CLASS:
                video_type = 7;
                break;
            default:
                break;
        }
        api.collectVideo(lesson_id, video_type, course_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SimpleEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleEntity data) {
                        view.showStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        // The flag is set after the finish hook, and this class never clears it.
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onStatusFinished();
                    }
                });
    }
}
