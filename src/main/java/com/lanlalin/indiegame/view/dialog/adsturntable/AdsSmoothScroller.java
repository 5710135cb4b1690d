/*
 * Smooth scroller whose pace comes from the owning layout manager's speedFactor.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class AdsSmoothScroller extends LinearSmoothScroller {
    final AdsLinearLayoutManager manager;

    AdsSmoothScroller(AdsLinearLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The value is milliseconds per pixel, so 1000 px takes about 1500 ms at 1.5 and about 700
        // ms at 0.7.
        return manager.speedFactor;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }
}
