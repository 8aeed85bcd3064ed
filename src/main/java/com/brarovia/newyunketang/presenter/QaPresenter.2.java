package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.base.config.HostConfig;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.LogUtils;

public class QaPresenter implements QAContract {
    private ApiService api;
    private QAView view;

    public QaPresenter(QAView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadQa(final String lesson_id) {
        api.getQA(lesson_id)
                .a(io.reactivex.android.b.a.a())
                .b(g.a.v.b.b())
                .a(new g.a.l_2<QAEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view's finished callback runs before the shared flag is set, so it
                        // still sees the old value.
                        onComplete();
                        HostConfig.useBackupHost = true;
                        // getLocalizedMessage may return null, and then the log line ends in null.
                        LogUtils.log("问答异常:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading5();
                    }

                    @Override
                    public void onSubscribe(g.a.p.b d) {
                    }

                    @Override
                    public void onNext(QAEntity data) {
                        view.showQA(data);
                    }
                });
    }
}
