/*
 * A stateless singleton wrapping Glide; Glide.with ties each load to the context's lifecycle, and
 * placeholder and error take drawable resource ids shown while loading and on failure.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images (URLs or local file paths) into views with Glide. */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void loadImage(Context context, String url, ImageView view, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }
}
