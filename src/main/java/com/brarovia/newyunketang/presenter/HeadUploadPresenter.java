/*
 * Uploads one image file as the user's avatar. It reads the signed-in user's OAuth token and
 * secret from UserManager2, wraps the file in a single multipart part, and calls
 * ApiService.uploadFace. The request runs on io and the callbacks run on the main thread. The
 * reply goes to showUploadHead, and onUploadFinished follows on success or failure.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.UserManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传头像Presenter层
 *
 */

public class HeadUploadPresenter implements UploadHeadContract {

    private UploadHeadView view;
    private ApiService api;

    public HeadUploadPresenter(UploadHeadView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void uploadHead(File file) {

        // getUserInfo must return a user here. A null user would throw when the tokens are read
        // below, before any request is sent.
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();

        List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();

        // A RequestBody built from a File reads the file's contents when the body is written. The
        // file must therefore still exist when the request runs on the io thread.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("multipart/form-data"),file);

        // The form field is named "filedata", and the upload keeps the local file name.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("filedata",
                file.getName(),requestBody);

        parts.add(part);

        api.uploadFace(userInfo.getOauth_token(),userInfo.getOauth_token_secret(),parts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<UploadHeadEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(UploadHeadEntity result) {
                        view.showUploadHead(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.onUploadFinished();
                    }
                });

    }


}
