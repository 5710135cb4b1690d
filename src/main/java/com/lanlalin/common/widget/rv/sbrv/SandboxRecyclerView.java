/*
 * A RecyclerView that never takes focus, never intercepts touches from its children, consumes any
 * touch that reaches it without scrolling, and measures against a near-unlimited height.
 */
package com.lanlalin.common.widget.rv.sbrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class SandboxRecyclerView extends RecyclerView {

    public SandboxRecyclerView(Context context) {
        super(context);
        setFocusable(false);
    }

    public SandboxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public SandboxRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure with an effectively unbounded height so every item is laid out
        try {
            // The size is shifted right by two because MeasureSpec keeps the mode in its top two
            // bits; if measuring this way throws, the parent's original spec is used instead.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } catch (Exception e) {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
