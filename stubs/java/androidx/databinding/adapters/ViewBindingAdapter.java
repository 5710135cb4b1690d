package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stands in for the androidx.databinding runtime's stock View adapter. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
