/*
 * TextView that always draws its text with a line through it.
 */
package com.lanlalin.indiegame.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a former price, struck through.
 */
public class DiscountTextView extends AppCompatTextView {

    public DiscountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR-ing keeps the paint flags already set. Only this two-argument constructor exists, so
        // the view can be inflated from XML but not built with new and a context alone.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
