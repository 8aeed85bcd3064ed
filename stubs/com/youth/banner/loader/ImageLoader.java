package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Banner 1.x's ImageLoader (com.youth.banner 1.x is not served; 2.x has another
 * API): the caller's way to put one banner item into the ImageView of its page.
 */
public abstract class ImageLoader<T> {

    public abstract void displayImage(Context context, T path, ImageView imageView);
}
