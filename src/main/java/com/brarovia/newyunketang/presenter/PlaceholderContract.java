package com.brarovia.newyunketang.presenter;

/**
 * Placeholder
 */
public interface PlaceholderContract {
}
