package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;

public class BaseDataPresenter implements BaseDataContract {

    private BaseDataView view;
    private ApiService api;

    public BaseDataPresenter(BaseDataView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Sends name as given. The response goes to showBaseData, and onBaseDataFinished follows
     * whether the call succeeds or fails.
     */
    public void loadBaseData(String name) {
        api.getBaseData(name)
                .b(g.a.v.b.b())
                .a(io.reactivex.android.b.a.a())
                .a(new g.a.l_2<BaseEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b disposable) {
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        view.showBaseData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling onComplete here makes the failure path end like success. The
                        // view is told the call finished but gets no error.
                        onComplete();
                        // Every failed base-data call sets the shared flag. It is never cleared
                        // here.
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onBaseDataFinished();
                    }
                });

    }


}
