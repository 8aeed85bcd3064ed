/*
 * Declares the single method that fills a LiveDetailFragment's injected presenter.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;

public interface LiveDetailFragmentInjector {
  void inject(LiveDetailFragment fragment);
}
