/*
 * Horizontal layout manager for the prize strip; each smooth scroll uses a new custom scroller
 * timed by speedFactor.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AdsLinearLayoutManager extends LinearLayoutManager {
    /**
     * Read by each new AdsSmoothScroller as milliseconds per pixel. slowDown sets it to 0.7 and
     * nothing shown here restores 1.5, so later scrolls keep the new pace.
     */
    float speedFactor = 1.5F;

    public AdsLinearLayoutManager(Context context, int horizontal, boolean b) {
        super(context, horizontal, b);
    }

    public AdsLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public void slowDown() {
        speedFactor = 0.7f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        AdsSmoothScroller smoothScroller = new AdsSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }
}
