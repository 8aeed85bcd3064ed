/*
 * Sends user feedback text, contact details and image files as one multipart request, signed with
 * the current user's OAuth token and secret from UserManager2. Each path in imgFiles becomes a
 * form part. The call runs on the io scheduler, and the reply arrives on the main thread at
 * showFeedbackResult; hideLoading runs when the stream ends. A failure also sets the shared
 * NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import android.util.Log;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.UserManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    private FeedbackView view;
    private ApiService api;

    public FeedbackPresenterImpl(FeedbackView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void submitFeedback(String opinion, String contact, ArrayList<String> imgFiles) {
        UserInfo uid = UserManager2.getInstance().getUserInfo();

        List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();
        // Each path becomes a part named by its index: for example, [a.jpg, b.png] gives file0
        // with filename a.jpg and file1 with b.png. An empty list sends no file parts.
        for (int i = 0; i < imgFiles.size(); i++) {
            File file = new File(imgFiles.get(i));
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            parts.add(okhttp3.MultipartBody.Part.createFormData("file" + i, file.getName(), requestFile));
        }

        api.submitFeedback(opinion, contact, uid.getOauth_token(),
                uid.getOauth_token_secret(), parts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // hideLoading runs first, then the error is logged and the static backup
                        // host flag is set to true; nothing here sets it back to false.
                        onComplete();
                        Log.d("FeedBackPresenter", "onError: " + e.getMessage());
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        Log.d("FeedBackPresenter", "onComplete: ");
                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        view.showFeedbackResult(value);
                        Log.d("FeedBackPresenter", "onNext: " + value);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });

    }


}
