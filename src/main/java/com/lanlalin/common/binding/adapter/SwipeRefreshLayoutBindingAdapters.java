/*
 * Links the pull gesture to a command and sets the spinner; the null check runs on each pull, so a
 * null command leaves pulls with no action.
 */
package com.lanlalin.common.binding.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlalin.common.command.ReplyCommand;

/**
 * Binding adapters of SwipeRefreshLayout.
 */
public class SwipeRefreshLayoutBindingAdapters {

    /** A pull runs the command. */
    public static void onRefreshCommand(SwipeRefreshLayout layout, final ReplyCommand onRefreshCommand) {
        layout.setOnRefreshListener(() -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }
}
