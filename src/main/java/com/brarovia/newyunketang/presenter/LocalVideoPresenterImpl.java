/*
 * Requests playback authorization for a downloaded video, named by videoKey, using the user's
 * oauth token pair. The reply goes to a LocalVideoView together with the Aria DownloadTask it
 * belongs to. Code 0 replies are cached under a key built from the token and the video key. Every
 * callback is logged. An error logs its message, hides loading through onComplete and sets
 * NetworkModule.useBackupHost.
 */
package com.brarovia.newyunketang.presenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.CacheManager;
import com.brarovia.newyunketang.utils.LogUtils;

public class LocalVideoPresenterImpl implements BaseModel {
    private LocalVideoView view;
    private ApiService apiService;

    public LocalVideoPresenterImpl(LocalVideoView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     /**
      * task plays no part in the request; the observer holds it and passes it back unchanged with
      * the reply.
      */
     public void loadLocalVideoAuth(final DownloadTask task, String oauth_token,
                                   String oauth_token_secret, final String videoKey) {
        // Token, video key and a fixed API path are joined, so token "t" and key "k" give
        // "tkindex.php?app=api&mod=Video&act=GetVideoInfo". Each user and video pair gets its own
        // entry.
        final String cacheKey = oauth_token + videoKey + "index.php?app=api&mod=Video&act=GetVideoInfo";
        apiService.getVideoAuth(oauth_token, oauth_token_secret, videoKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<LocalVideoAuthEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        LogUtils.debug("onSubscribe");
                    }

                    @Override
                    public void onNext(LocalVideoAuthEntity localVideoAuthEntity) {
                        LogUtils.debug("解析成功");
                        if (localVideoAuthEntity.getCode() == 0) {
                            // Replies with a non-zero code reach the view but are not cached.
                            CacheManager.getInstance().put(cacheKey, localVideoAuthEntity, 86400);
                        }
                        view.showLocalVideoAuth(task, localVideoAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getLocalizedMessage may return null, which the concatenation prints as
                        // "null".
                        LogUtils.error("解析错误" + e.getLocalizedMessage());
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug("onComplete");
                        view.hideLoading2();
                    }
                });
    }
}
