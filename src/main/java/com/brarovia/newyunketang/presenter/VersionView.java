package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VersionEntity;

/**
 * Callbacks for a version reply and for ending its loading state.
 */
public interface VersionView {
    void showVersion(VersionEntity versionEntity);

    void hideLoading();
}
