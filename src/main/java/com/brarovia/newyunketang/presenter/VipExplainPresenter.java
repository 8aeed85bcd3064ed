package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.network.ApiService;

/**
 * VIP说明Presenter层
 *
 */

public class VipExplainPresenter implements VipExplainContract {

    private VipExplainView view;
    private ApiService api;

    public VipExplainPresenter(VipExplainView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Takes no arguments. The response goes to showVipExplain, and hideLoading runs on success and
     * on failure.
     */
    public void loadVipExplain() {
        api.getVipExplain()
                .b(g.a.v.b.b())
                .a(io.reactivex.android.b.a.a())
                .a(new g.a.l_2<VIPExplainEntity>() {
                    @Override
                    public void onSubscribe(g.a.p.b disposable) {
                    }

                    @Override
                    public void onNext(VIPExplainEntity result) {
                        view.showVipExplain(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure reaches the view only as hideLoading. The backup-host flag is
                        // not touched here.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

}
