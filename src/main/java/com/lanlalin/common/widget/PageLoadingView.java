/*
 * Builds a vertical, centered column with a progress bar above a text view. showLoading and
 * showEmpty each make one of the two visible and hide the other. Until one of them is called, both
 * children are visible.
 */
package com.lanlalin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands where a list is while it has no items: a progress bar while it loads, its empty text
 * otherwise.
 */
public class PageLoadingView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView emptyTextView;

    public PageLoadingView(Context context) {
        this(context, null);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Centers both children in the middle of the view.
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        emptyTextView = new TextView(context);
        // The add order puts the progress bar above the text.
        addView(progressBar);
        addView(emptyTextView);
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner and shows the given text, which may be null to leave the text view empty.
     */
    public void showEmpty(String emptyText) {
        progressBar.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setText(emptyText);
    }
}
