/*
 * Static image adapters: loadImage turns its flags into one set of Glide RequestOptions and loads
 * the url into the view, while isStartAnimByXml starts or clears a view animation.
 */
package com.lanlalin.common.binding.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapters of image views.
 */
public class ImageViewBindingAdapters {

    /**
     * Loads the url with Glide; a null url shows the placeholder. Resource ids of 0 and a radius of
     * 0 mean none.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes, int errorRes,
                                 boolean circleCrop, boolean centerCrop, boolean skipMemoryCache,
                                 boolean skipDiskCache, float cornerRadius, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes)
                .skipMemoryCache(skipMemoryCache);
        // Effects are collected into one MultiTransformation and applied in this order: center
        // crop, then circle crop, then rounded corners.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (centerCrop) {
            transformations.add(new CenterCrop());
        }
        if (circleCrop) {
            transformations.add(new CircleCrop());
        }
        if (skipDiskCache) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // The float radius is truncated to whole pixels, so 8.7 becomes 8.
        if (cornerRadius > 0) {
            transformations.add(new RoundedCorners((int) cornerRadius));
        }
        // When no effect is chosen, no transform is set, and Glide's own default for the view's
        // scale type applies.
        if (!transformations.isEmpty()) {
            options = options.transform(new MultiTransformation<>(transformations));
        }
        // Glide.with(imageView) ties the load to the lifecycle of the view's host, and into
        // replaces any earlier request on this view.
        Glide.with(imageView).load(url).apply(options).listener(listener).into(imageView);
    }

    /** Plays the view animation of the anim resource on the view; 0 stops it. */
    public static void isStartAnimByXml(ImageView imageView, int animRes) {
        // A resource id of 0 never names a resource, so it serves as the signal to stop.
        if (animRes == 0) {
            imageView.clearAnimation();
        } else {
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), animRes));
        }
    }
}
