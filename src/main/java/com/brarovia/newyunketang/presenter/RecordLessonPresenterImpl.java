/*
 * Builds a filter map for the recorded lesson list, fetches one page and shows the reply through a
 * RecordLessonView. Page is always sent, while sort, category, price and search text are added
 * only when given. Normal completion and errors both end in hideLoading9. Errors also log their
 * message and set NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.network.ApiService;

import java.util.HashMap;
import java.util.Map;

public class RecordLessonPresenterImpl implements BasePresenter {
    private RecordLessonView view;
    private ApiService apiService;

    public RecordLessonPresenterImpl(RecordLessonView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadRecordLessons(int page, SortType sortType, Integer cate,
                                  String price, String title) {
        // A new map on each call keeps filters from earlier calls out. For example, page 2 with
        // cate 5 and every other filter null sends {page=2, cate=5}.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (sortType != null) {
            // Sort is sent as the string form of sortType.getSortType().
            params.put("sort", String.valueOf(sortType.getSortType()));
        }
        if (cate != null) {
            params.put("cate", String.valueOf(cate));
        }
        // Any non-null price is added, so an empty string is still sent, whereas title must be
        // non-empty to be added.
        if (price != null) {
            params.put("price", price);
        }
        if (!TextUtils.isEmpty(title)) {
            // The search text goes under "content" here, while SearchLessonPresenterImpl sends it
            // as "title".
            params.put("content", title);
        }
        apiService.getAllLessons(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RecordLessonEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(RecordLessonEntity recordLessonEntity) {
                        view.showRecordLessons(recordLessonEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("发现课程", "onError: " + e.getLocalizedMessage());
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading9();
                    }
                });
    }
}
