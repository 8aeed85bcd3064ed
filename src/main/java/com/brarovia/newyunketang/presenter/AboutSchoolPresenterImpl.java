/*
 * Fetches a school's about information for one agency id on the io scheduler and gives the reply
 * to an AboutSchoolView on the main thread. For a code 0 reply, it writes the requested agency id
 * into the returned data before showing it. Normal completion and errors both end in hideLoading,
 * and an error also sets the static NetworkModule.useBackupHost flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.network.ApiService;

public class AboutSchoolPresenterImpl implements AboutSchoolPresenter {
    private AboutSchoolView view;
    private ApiService apiService;

    public AboutSchoolPresenterImpl(AboutSchoolView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

     public void loadAboutSchool(final long agencyId) {
        apiService.getAboutSchool(agencyId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<AboutSchoolEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(AboutSchoolEntity aboutSchoolEntity) {
                        // Only a code 0 reply with non-null data gets the id stamped in; every
                        // other reply still reaches the view unchanged.
                        if (aboutSchoolEntity.getCode() == 0) {
                            if (aboutSchoolEntity.getData() != null)
                                aboutSchoolEntity.getData().setAgencyId(agencyId);
                        }
                        view.showAboutSchool(aboutSchoolEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error showAboutSchool is skipped and onComplete is reused so that
                        // loading is still hidden.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
