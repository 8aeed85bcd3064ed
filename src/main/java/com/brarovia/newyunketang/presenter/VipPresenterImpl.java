/*
 * Loads a user's VIP status and shows it through a VipView on the main thread, ending with
 * hideLoading11 after normal completion or an error. Errors leave NetworkModule.useBackupHost
 * unchanged.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.network.ApiService;

public class VipPresenterImpl implements VipPresenter {
    private VipView view;
    private ApiService apiService;

    public VipPresenterImpl(VipView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     /**
      * userId and oauth_token go straight to getVipStatus. showVip receives the raw reply with no code
      * check.
      */
     public void loadVip(String userId, String oauth_token) {
        apiService.getVipStatus(userId, oauth_token)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<VIPEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(VIPEntity vipEntity) {
                        view.showVip(vipEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips showVip, so the view only sees hideLoading11 and receives
                        // no data.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading11();
                    }
                });
    }
}
