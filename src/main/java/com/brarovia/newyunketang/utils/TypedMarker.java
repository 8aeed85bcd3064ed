package com.brarovia.newyunketang.utils;

/**
 * Generic marker interface without members.
 */
public interface TypedMarker<T> {}
