/*
 * Loads one page of messages filtered by status through ApiService.getMessages on an io thread.
 * Each MessageEntity goes to MessageView.showMessage on the main thread, and onMessagesFinished
 * runs after success or error.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.network.ApiService;

public class MessagePresenter implements MessageContract {
    private MessageView view;
    private ApiService api;

    public MessagePresenter(MessageView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * refresh is never sent to the server. The observer captures it and returns it with the data,
     * so showMessage learns which kind of load the response answers.
     */
    public void loadMessages(final int pageIndex, int pageCount, String status, final boolean refresh) {
        api.getMessages(pageIndex, pageCount, status).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<MessageEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(MessageEntity data) {
                        view.showMessage(data, refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onMessagesFinished();
                    }
                });
    }
}
