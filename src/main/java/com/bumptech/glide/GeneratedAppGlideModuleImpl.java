/*
 * Gives Glide a module that turns off manifest module parsing, excludes no modules and installs a
 * factory. Through that factory, every request manager Glide builds is an AppRequestManager. Glide
 * creates this class reflectively through the Context constructor, which keeps no state.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.brarovia.newyunketang.utils.AppRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module. Glide loads it by this name (in this package, as its annotation
 * processor would write it) and takes its RequestManagerFactory, so that Glide.with(..) returns
 * the app's AppRequestManager, which GlideUtils hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Builds one manager per lifecycle and passes Glide's arguments through unchanged.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
