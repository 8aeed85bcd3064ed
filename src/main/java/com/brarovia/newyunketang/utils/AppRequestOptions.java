package com.brarovia.newyunketang.utils;

import android.graphics.Bitmap;

/**
 * Each override only re-types the parent's result so chained calls keep this subtype. Every cast
 * relies on the parent returning an instance of this class.
 */
public final class AppRequestOptions extends com.bumptech.glide.s.f_2 implements Cloneable {

    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public AppRequestOptions F() {
        // Returns this after the parent call instead of casting the parent's result.
        super.F();
        return this;
    }

    @Override
    public AppRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public AppRequestOptions H() {
        return (AppRequestOptions) super.H();
    }

    @Override
    public AppRequestOptions I() {
        return (AppRequestOptions) super.I();
    }

    @Override
    public AppRequestOptions b(boolean important) {
        return (AppRequestOptions) super.b(important);
    }

    @Override
    public AppRequestOptions a(float f) {
        return (AppRequestOptions) super.a(f);
    }

    @Override
    public AppRequestOptions a(int i) {
        return (AppRequestOptions) super.a(i);
    }

    @Override
    public AppRequestOptions a(int i, int i1) {
        return (AppRequestOptions) super.a(i, i1);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.j_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.load.g_2 downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public <Y> AppRequestOptions a(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.load.l_2<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.load.n.j_2 diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.load.p.c.k_2 strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public AppRequestOptions a(com.bumptech.glide.s.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b(int i) {
        return (AppRequestOptions) super.b(i);
    }

    @Override
    public AppRequestOptions a(Class<?> aClass) {
        return (AppRequestOptions) super.a(aClass);
    }

    @Override
    public AppRequestOptions a(boolean skip) {
        return (AppRequestOptions) super.a(skip);
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
}
