/*
 * Sends a name change through ApiService.changeName and gives the BaseEntity reply to a
 * ReservedView. The request runs on the io scheduler and the callbacks run on the main thread. A
 * failure also sets the shared NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class BaseDataPresenter implements ReservedContract {

    private ReservedView view;
    private ApiService api;

    public BaseDataPresenter(ReservedView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Sends name as given. The response goes to showReserved, and onReservedFinished follows
     * whether the call succeeds or fails.
     */
    public void loadBaseData(String name) {
        api.changeName(name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        // The reply is passed on without checking its contents, so any check of
                        // the reply is left to the view.
                        view.showReserved(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reusing onComplete makes a failure end in the same onReservedFinished
                        // call as a success. The error itself is not passed to the view.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onReservedFinished();
                    }
                });

    }


}
