package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Mirrors the parent's chain methods with this subtype as the return type. The casts assume the
 * parent returns an instance of this class.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.l_2<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created from this package, as AppRequestManager does.
     */
    AppRequestBuilder(com.bumptech.glide.e_2 glide, com.bumptech.glide.m_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> G() {
        return (AppRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public AppRequestBuilder<TranscodeType> H() {
        return (AppRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public AppRequestBuilder<TranscodeType> I() {
        return (AppRequestBuilder<TranscodeType>) super.I();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.j_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g_2 downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.j_2 diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.p.c.k_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.s.a<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * A named wrapper over the parent's no-argument b(), typed as this builder.
     */
    public AppRequestBuilder<TranscodeType> applyDefaults() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(int defaultPlaceholderId) {
        return (AppRequestBuilder<TranscodeType>) super.b(defaultPlaceholderId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(boolean isTransformationAllowed) {
        return (AppRequestBuilder<TranscodeType>) super.b(isTransformationAllowed);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.a(isTransformationRequired);
    }

    /**
     * The load-source and listener overrides return this builder itself, whatever the parent
     * returns, so chains stay on the same instance.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(Object o) {
        super.a(o);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.s.e_2<TranscodeType> targetListener) {
        super.a(targetListener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
