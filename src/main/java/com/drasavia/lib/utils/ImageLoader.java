/*
 * Starts an asynchronous Picasso load of a URL into an ImageView, with placeholder and error
 * drawables. A Transformation rounds the loaded bitmap's corners before it is shown.
 */
package com.drasavia.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/** Loads pictures with Picasso. */
public class ImageLoader {

    /** Loads url into target with its corners rounded by radius (Integer.MAX_VALUE: a circle). */
    public static void displayRounded(Context context, int position, int placeholderRes, int errorRes,
                                      String url, ImageView target, final int radius) {
        Picasso.with(context).load(url).placeholder(placeholderRes).error(errorRes)
                .transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        // Draws into a fresh ARGB_8888 bitmap so the cut corners stay transparent.
                        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                        // Caps the radius at half the shorter side. A 200×100 picture with
                        // Integer.MAX_VALUE gets r = 50 and fully round ends, and a square one
                        // becomes a circle.
                        float r = Math.min(radius, Math.min(source.getWidth(), source.getHeight()) / 2f);
                        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
                        // Picasso expects a transformation that returns a new bitmap to recycle
                        // its source.
                        source.recycle();
                        return out;
                    }

                    @Override
                    public String key() {
                        // The key carries the radius, so Picasso caches pictures rounded by
                        // different radii under different keys.
                        return "rounded(" + radius + ")";
                    }
                }).into(target);
    }
}
