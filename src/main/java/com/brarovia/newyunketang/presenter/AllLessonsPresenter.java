/*
 * Loads page 1 of recorded lessons, adds an "all courses" category to the front of the returned
 * category list, and passes the whole entity to an AllLessonsView. The request runs on the io
 * scheduler and the callbacks run on the main thread. Success and failure both end in hideLoading.
 * A failure also sets the shared NetworkModule.useBackupHost flag and logs the message.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

import java.util.List;

/**
 * 全部录播课Presenter层
 *
 */

public class AllLessonsPresenter implements AllLessonsContract {

    private AllLessonsView view;
    private ApiService api;

    public AllLessonsPresenter(AllLessonsView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadAllRecordLessons() {
        api.getAllLessonsPage(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RecordLessonEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(RecordLessonEntity result) {
                        // Only a zero code gets the extra category. Any other code is still passed
                        // to the view below, with the list unchanged.
                        if (result.getCode() == 0) {
                            List<RecordLessonEntity.RecordLessonDto.CateInfo> cateInfos = result.getData()
                                    .getCate();
                            RecordLessonEntity.RecordLessonDto.CateInfo allCate =
                                    new RecordLessonEntity.RecordLessonDto.CateInfo();
                            allCate.setTitle("全部课程");
                            allCate.setZy_video_category_id(0);
                            // Inserts at index 0 of the list inside result, so getData() and
                            // getCate() must be non-null and the list must accept add. For
                            // example, [A, B] becomes [全部课程 (id 0), A, B].
                            cateInfos.add(0, allCate);
                        }
                        view.showAllLessons(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends either onError or onComplete, never both. Calling
                        // onComplete here hides the loading indicator on failure too; the view is
                        // not told about the error.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                        LogUtils.info("NewGetAllVideo:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

}
