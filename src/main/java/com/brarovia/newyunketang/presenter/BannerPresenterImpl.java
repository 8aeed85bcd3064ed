/*
 * Loads banners for the user stored in UserManager2 and passes them to a BannerView2 on the main
 * thread. When no user is stored, nothing is requested and no view method runs. Normal completion
 * and errors both call onBannerFailed, and an error also sets NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.UserManager2;

public class BannerPresenterImpl implements CommentContract  {
    private BannerView2 view;
    private ApiService apiService;

    public BannerPresenterImpl(BannerView2 view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadBanner() {
        // A null UserInfo skips the request, so the view gets neither showBanner nor
        // onBannerFailed.
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        if (userInfo != null) {
            // The token secret goes first and the token second, in that argument order.
            apiService.getBanners(userInfo.getOauth_token_secret(), userInfo.getOauth_token())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<BannerEntity>() {
                        @Override
                        public void onNext(BannerEntity bannerEntity) {
                            view.showBanner(bannerEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onComplete();
                            NetworkModule.useBackupHost = true;
                        }

                        @Override
                        public void onComplete() {
                            // This runs after a normal finish as well as through onError, so it
                            // also follows showBanner when a load succeeds.
                            view.onBannerFailed();
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }
                    });
        }
    }
}
