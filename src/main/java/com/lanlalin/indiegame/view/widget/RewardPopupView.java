/*
 * Plays the burst inside its constructor: creating an instance is the whole effect, and nothing is
 * kept afterwards. Icons are added to the anchor's root view at the anchor's centre. Each then
 * moves to a random offset while fading out, and removes itself when done.
 */
package com.lanlalin.indiegame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

/**
 * Bursts count icons, taken in turn from the drawable array, out of the anchor's centre; each one
 * flies off and fades within durationMs, then is removed.
 */
public class RewardPopupView {
    private static final int SPREAD = 600;

    public RewardPopupView(Context context, View anchor, int arrayRes, int count, int durationMs) {
        // Adding to the root view lets the icons draw outside the anchor's own bounds.
        ViewGroup root = (ViewGroup) anchor.getRootView();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Random random = new Random();
        TypedArray icons = context.getResources().obtainTypedArray(arrayRes);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(context);
            // i modulo the array length cycles the drawables: with 3 drawables and count 7 the
            // icons are 0,1,2,0,1,2,0.
            icon.setImageResource(icons.getResourceId(i % icons.length(), 0));
            // Window coordinates are used as positions inside the root view, and the icon's
            // top-left corner, not its centre, starts at the anchor's centre.
            icon.setX(location[0] + anchor.getWidth() / 2f);
            icon.setY(location[1] + anchor.getHeight() / 2f);
            root.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // random.nextInt(600) - 300 gives an offset from -300 to 299 px on each axis.
            icon.animate()
                    .translationXBy(random.nextInt(SPREAD) - SPREAD / 2f)
                    .translationYBy(random.nextInt(SPREAD) - SPREAD / 2f)
                    .alpha(0f)
                    .setDuration(durationMs)
                    .withEndAction(() -> root.removeView(icon));
        }
        // All resource ids have already been read, so the TypedArray can be recycled before the
        // animations run.
        icons.recycle();
    }
}
