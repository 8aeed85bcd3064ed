/*
 * Searches lessons by optional category, keyword, lesson type and sort, one page at a time, and
 * shows the reply through a SearchLessonView. The filters go into a new map, and page and page
 * size are also passed as separate arguments. Normal completion and errors both end in
 * hideLoading. Errors do not touch NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import android.text.TextUtils;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.network.ApiService;

import java.util.HashMap;
import java.util.Map;

public class SearchLessonPresenterImpl implements SearchLessonPresenter {
    private ApiService apiService;
    private SearchLessonView view;

    public SearchLessonPresenterImpl(ApiService apiService, SearchLessonView view) {
        this.apiService = apiService;
        this.view = view;
    }

    /**
     * 搜索课程
     *
     * @param cate       分类
     * @param title      关键词
     * @param lessonType 课程类型
     * @param sortType   排序方案
     * @param page       页码
     */
     public void searchLessons(Integer cate, String title, LessonType lessonType, SortType sortType, int page) {
        Map<String, String> params = new HashMap<>();
        // Page is written into the map and is also passed to searchLessons directly, along with a
        // fixed page size of 10.
        params.put("page", String.valueOf(page));
        if (sortType != null) {
            params.put("sort", String.valueOf(sortType.getSortType()));
        }
        if (lessonType != null) {
            // The type is sent as its string code, so LIVE sends "live", not the 1-based number
            // that the comment request uses.
            params.put("type", lessonType.getLessonType());
        }
        if (cate != null) {
            params.put("cate", String.valueOf(cate));
        }
        if (!TextUtils.isEmpty(title)) {
            // An empty or null keyword is dropped. As an example, title "java", type LIVE, page 1
            // and the other filters null send {page=1, type=live, title=java}.
            params.put("title", title);
        }
        apiService.searchLessons(params, page, 10)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<SearchLessonEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(SearchLessonEntity searchLessonEntity) {
                        view.showSearchLessons(searchLessonEntity);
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
