/*
 * Draws its image inside a circle inscribed in the view's bounds, by clipping the canvas before
 * the normal ImageView drawing.
 */
package com.lanlalin.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image clipped to a circle (avatars).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a change of size is picked up.
        clipPath.reset();
        // The radius is half the shorter side. For a 200×100 view that gives a circle of radius 50
        // centered at (100, 50), a circle rather than an oval.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip must come before super.onDraw so that the image's drawing is confined to the
        // circle.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
