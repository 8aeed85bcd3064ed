/*
 * Glide bitmap transformation that crops an image to a centered circle and draws a colored ring
 * around it; a separate drop-shadow drawing path is chosen when shadowWidth is positive. The
 * constructor converts the border width from dp to pixels using the system display density. One
 * Paint instance is reused across calls, so each drawing method sets the style and shader it needs
 * before drawing. The disk cache key covers the fields that change the output.
 */
package com.brarovia.newyunketang.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    //像素密度
    private float density = Resources.getSystem().getDisplayMetrics().density;
    private int shadowColor;

    private float borderWidth;
    private int borderColor;
    private float shadowDx;
    private float shadowDy;
    private float shadowWidth;
    private Paint paint;
    private Bitmap cropWithBorder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        // Side of the square crop is the shorter edge minus half the border, truncated. For
        // example, a 200x300 bitmap with a 4px border gives 198, cropped from x=1, y=51.
        final int realSize = (int) (Math.min(toTransform.getWidth(),toTransform.getHeight()) - borderWidth / 2);

        final int x = (toTransform.getWidth() - realSize) / 2;
        final int y = (toTransform.getHeight() - realSize) / 2;

        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, realSize, realSize);

        Bitmap result = pool.get(realSize, realSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        // The shared paint may still be in stroke mode with no shader after the previous call's
        // border, so the fill style and shader are set again here.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float realRadius = realSize / 2f;
        // The image circle's radius is realRadius minus the full border. With realSize 198 and
        // border 4 that is 95, and the ring below, centered at radius 97 with width 4, covers 95
        // to 99.
        canvas.drawCircle(realRadius, realRadius, realRadius - borderWidth, paint);

        //添加边框border
        float borderRadius = realRadius - borderWidth/2;
        // Clearing the shader makes the ring use borderColor instead of the image pixels.
        paint.setShader(null);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(realRadius, realRadius, borderRadius, paint);

        return result;
    }

    private Bitmap cropWithShadow(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        shadowDx = 0;
        // The shadow offset is fixed on each call: straight down by shadowWidth.
        shadowDy = shadowWidth;

        final int realSize = (int) (Math.min(toTransform.getWidth(),toTransform.getHeight()) - borderWidth - shadowWidth );
        final int x = (toTransform.getWidth() - realSize) / 2;
        final int y = (toTransform.getHeight() - realSize) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, realSize, realSize);

        Bitmap result = pool.get(realSize, realSize, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(result);

        final float centerX = realSize / 2f;
        final float centerY = realSize / 2f;
        final float maxBlurRadius = 20f;

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setShadowLayer(maxBlurRadius, shadowDx, shadowDy, shadowColor);
        canvas.drawCircle(centerX - shadowDx, centerY - shadowDy, centerX - shadowWidth * 2, paint);

        Paint pImage = new Paint();
        pImage.setStyle(Paint.Style.FILL);
        pImage.setShader(new BitmapShader(squared,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        pImage.setAntiAlias(true);
        canvas.drawCircle(centerX - shadowDx, centerY - shadowDy, centerX - (shadowWidth * 2) -borderWidth,  pImage);

        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (shadowWidth>0){
            return cropWithShadow(pool, toTransform);
        }else {
            return cropWithBorder(pool, toTransform);
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each setting is appended, so transformations with different settings get distinct cache
        // entries.
        messageDigest.update((getClass().getName() + ";" + borderWidth + ";" + borderColor + ";"
                + shadowWidth + ";" + shadowColor).getBytes(Charset.forName("UTF-8")));
    }

    public CircleCropTransformation(float _borderWidth, int _borderColor) {
        borderWidth = _borderWidth * density;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        borderColor = _borderColor;
    }
}
