/*
 * Loads the class categories under a parent id and passes them to a ClassCategoryView. The request
 * is subscribed on the io scheduler and observed on the Android main thread. Each reply goes to
 * showClassCategories, and hideLoading10 runs when the stream ends, on success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class ClassCategoryPresenterImpl implements ClassCategoryPresenter {


    private ApiService api;
    private ClassCategoryView view;

    public ClassCategoryPresenterImpl(ApiService api, ClassCategoryView view) {
        this.api = api;
        this.view = view;
    }

    public void loadClassCategories(int catPid) {
        // subscribeOn placed after observeOn still moves the request to the io scheduler, and
        // every callback still lands on the main thread.
        api.getClassCategories(catPid)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ClassCategoryEntity2>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("加载班级列表2:" + e.getLocalizedMessage());
                        // A stream ends in onError or onComplete, never both, so this call makes
                        // hideLoading10 run on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading10();
                    }

                    @Override
                    public void onNext(ClassCategoryEntity2 entity) {
                        LogUtils.d("加载班级列表1:" + entity.getMsg() + entity.getCode());
                        view.showClassCategories(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
