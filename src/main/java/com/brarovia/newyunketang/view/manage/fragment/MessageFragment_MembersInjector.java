/*
 * Sets MessageFragment's presenter field from a Dagger provider, taking one instance on each
 * injectMembers call. The static setter can also be called on its own.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import com.brarovia.newyunketang.presenter.MessagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        // A new get() happens on each injection, so the provider decides whether instances are
        // shared.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MessageFragment instance, MessagePresenter presenter) {
        instance.presenter = presenter;
    }

}
