/*
 * Forwards every binding attribute in one call to DataRecyclerView.setListModel, so the view gets
 * its layout, model, layout manager, refresh switch, click command, nested scrolling and item
 * spacing together.
 */
package com.lanlalin.common.binding.adapter;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binding adapter of DataRecyclerView.
 */
public class DataRecyclerViewBindingAdapters {

    public static void setDataRecyclerView(DataRecyclerView view, IListLayout listLayout, DataListModel<?> listModel,
                                           LayoutManagers.LayoutManagerFactory layoutManager, boolean refreshEnabled,
                                           ReplyCommand<Integer> itemClickCommand, boolean nestedScrollingEnabled,
                                           int itemSpace) {
        // Arguments pass through unchanged and in the same order; setListModel decides what a null
        // or zero value does.
        view.setListModel(listLayout, listModel, layoutManager, refreshEnabled, itemClickCommand,
                nestedScrollingEnabled, itemSpace);
    }
}
