/*
 * Glide bitmap transformation that clips an image to a rounded rectangle. transform picks one of
 * three drawing paths from the scaled and shadowEnabled flags: shadowEnabled wins regardless of
 * scaled, scaled alone resizes to a fixed target, and otherwise the bitmap keeps its own size.
 * Constructors take dp values and multiply them by the system display density. setScaleMode
 * chooses between stretching and center-cropping in the scaled path.
 */
package com.brarovia.newyunketang.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RoundedCornerTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    //像素密度
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    private float cornerRadius;
    private float strokeWidth;
    private int shadowColor;
    private boolean shadowEnabled;

    private boolean scaled;
    private float targetWidth;
    private float targetHeight;
    /**
     * 1, the default, stretches the image to the target size; 2 center-crops it; any other value
     * also stretches.
     */
    private int scaleMode = 1;
    private Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        // The x and y factors are independent, so the aspect ratio is not kept: scaling 100x50 to
        // 200x200 gives scaleX 2 and scaleY 4.
        float targetScaleX = targetWidth / bitmap.getWidth();
        float targetScaleY = targetHeight / bitmap.getHeight();

        //非等比缩放
        Matrix matrix = new Matrix();
        matrix.postScale(targetScaleX, targetScaleY);

        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();
        // Far edges of the clip rectangle, pulled in by strokeWidth like the near edges below.
        final float scWidth = width - strokeWidth;
        final float scHeight = height - strokeWidth;

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(result);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader is not offset, so each canvas pixel shows the same source pixel; the
        // rectangle only decides which pixels are visible.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final RectF rectF = new RectF(strokeWidth,strokeWidth,scWidth,scHeight);
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,paint);

        if (strokeWidth>0){
            //绘制边框stroke画笔，直接绘制边框
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            final Rect rect = new Rect(0, 0, width, height);
            canvas.drawRect(rect,paint);
        }
        return result;
    }

    private Bitmap roundCropWithScale(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        Log.d(TAG, "roundCropWithScale: ");
        if (toTransform == null) {
            return null;
        }

        // Output size is the target size in pixels, independent of the source size and of Glide's
        // outWidth and outHeight.
        final int width = Math.round(targetWidth);;
        final int height = Math.round(targetHeight);;
        final float scWidth = targetWidth;
        final float scHeight = targetHeight;

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(result);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Bitmap scaledBitmap;
        // Mode 2 keeps the aspect ratio by scaling to cover the target and cropping the overflow;
        // the else branch stretches.
        if (scaleMode == 2) {
            scaledBitmap = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, Math.round(targetWidth), Math.round(targetHeight));
        } else {
            scaledBitmap = scaleBitmap(toTransform, targetWidth, targetHeight);
        }

        paint.setShader(new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final RectF rectF = new RectF(0,0,scWidth,scHeight);
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,paint);

        return result;
    }



    private Bitmap roundCropWithShadow(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        Log.d(TAG, "roundCropWithScaleAndShadow: ");
        if (toTransform == null) {
            return null;
        }

        final float shadowRadius = 16 * density;
        final float shadowDy = 3 * density;
        final int width = Math.round(targetWidth);;
        final int height = Math.round(targetHeight);;
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);

        Bitmap scaledBitmap = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, Math.round(targetWidth), Math.round(targetHeight));

        RectF rectF = new RectF(shadowRadius,shadowRadius-shadowDy, targetWidth -shadowRadius, targetHeight -shadowRadius -shadowDy);

        Paint paint1 = new Paint();
        paint1.setShadowLayer(shadowRadius,0, shadowDy, shadowColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint1);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        if(scaled){
            if(shadowEnabled){
                return roundCropWithShadow(pool,toTransform);
            } else {
                return roundCropWithScale(pool,toTransform);
            }
        } else if (shadowEnabled) {
            return roundCropWithShadow(pool,toTransform);
        } else {
            // Only this path keeps the source dimensions; the target sizes and scaleMode are
            // ignored here.
            return roundCorners(pool, toTransform);
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every field that shapes the output is part of the key, so calling setScaleMode changes
        // which cache entry is used.
        messageDigest.update((getClass().getName() + ";" + cornerRadius + ";" + strokeWidth + ";"
                + shadowColor + ";" + shadowEnabled + ";" + scaled + ";" + targetWidth + ";"
                + targetHeight + ";" + scaleMode).getBytes(Charset.forName("UTF-8")));
    }
    private static final String TAG = "com.brarovia.newyunketang.utils.r";
    public RoundedCornerTransformation(int _cornerRadius) {
        // Converts dp to px; for example, a radius of 8 at density 3 becomes 24px.
        cornerRadius = _cornerRadius * density;
    }

    public RoundedCornerTransformation(int _cornerRadius, boolean _scaled, float _w, float _h) {
        this.cornerRadius = _cornerRadius * density;
        this.scaled = _scaled;
        // Target size in pixels: 100dp wide at density 3 gives 300, which roundCropWithScale
        // rounds to an int bitmap width.
        this.targetWidth = _w * density;
        this.targetHeight = _h * density;
    }

    public void setScaleMode(int scaleMode) {
        // Set this before the transformation is used, because both the drawing path and the cache
        // key read it.
        this.scaleMode = scaleMode;
    }
}
