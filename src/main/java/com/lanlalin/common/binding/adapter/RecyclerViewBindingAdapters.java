package com.lanlalin.common.binding.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.common.command.ReplyCommand;

/**
 * Binding adapters of RecyclerView.
 */
public class RecyclerViewBindingAdapters {

    /** Scrolling down to the end of the list runs the command; it replaces the list's scroll listeners. */
    public static void onLoadMoreCommand(RecyclerView recyclerView, final ReplyCommand onLoadMoreCommand) {
        recyclerView.clearOnScrollListeners();
        if (onLoadMoreCommand == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }
}
