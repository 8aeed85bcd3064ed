package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppRequestManager extends com.bumptech.glide.m_2{

    public AppRequestManager(com.bumptech.glide.e_2 glide, com.bumptech.glide.p.h_2 lifecycle,
            com.bumptech.glide.p.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public AppRequestBuilder<com.bumptech.glide.load.p.g.c_2> asGif() {
        return (AppRequestBuilder<com.bumptech.glide.load.p.g.c_2>) super.e();
    }

    public AppRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.a(resourceId);
    }

    public AppRequestBuilder<Drawable> loadPath(String string) {
        return (AppRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    protected void a(com.bumptech.glide.s.f_2 options) {
        // The parent only ever receives an AppRequestOptions here. Other options are merged into a
        // fresh instance first.
        super.a(options instanceof AppRequestOptions
                ? (AppRequestOptions) options : new AppRequestOptions().a(options));
    }

    public AppRequestBuilder<Drawable> loadUri(Uri uri) {
        return (AppRequestBuilder<Drawable>) super.a(uri);
    }

    @Override
    public AppRequestBuilder<Drawable> d() {
        return (AppRequestBuilder<Drawable>) super.d();
    }

    @Override
    public AppRequestBuilder<Bitmap> c() {
        return (AppRequestBuilder<Bitmap>) super.c();
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Creates this package's builder type. The casts in asGif, loadPath and the others assume
        // the parent obtains builders through this override.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }
}
