/*
 * Sends an old mobile and password with an access token, timestamp, uuId, utmSource and signature
 * to api.bindOldAccount, then hands the returned user to a WechatBindView. The request runs on the
 * io scheduler with callbacks on the main thread, and hideLoading runs when the stream ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class WechatBindPresenterImpl implements WechatBindPresenter {

    private WechatBindView view;
    private ApiService api;

    public WechatBindPresenterImpl(WechatBindView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void bindWechat(String oldMobile, String oldPassword, String accessToken,
                           long timesTamp, String uuId, String utmSource, String signature) {
        api.bindOldAccount(oldMobile, oldPassword, accessToken,
                timesTamp, uuId, utmSource, signature)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<UserEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged after loading is hidden; unlike the login flows,
                        // this does not set the backup host flag.
                        onComplete();
                        LogUtils.d("wechatBindYKTAccount:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(UserEntity entity) {
                        if (entity.getData() != null) {
                            // The user data gets the local time in milliseconds before the view
                            // sees it; a reply without data is passed on unstamped.
                            entity.getData().setTime(System.currentTimeMillis());
                        }
                        // onBindSuccess receives every reply, whatever its code.
                        view.onBindSuccess(entity);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }
}
