/*
 * Fills this FrameLayout with a list for one model. setListModel detaches and drops the previous
 * model, inflates a layout and binds a view model built around the new model. It then finds the
 * layout's first RecyclerView and sets its layout manager, nested scrolling, refresh switch, item
 * spacing and click handling. listModel is the only state shared with the window hooks.
 * onAttachedToWindow attaches it and onDetachedFromWindow detaches it, so each attach is paired
 * with one detach.
 */
package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlalin.common.BR;
import com.lanlalin.common.R;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Shows the items of a DataListModel: inflates the list layout into itself, binds it to the
 * model (variable ViewModel), sets up the layout's RecyclerView and has the model load while it
 * is attached to a window.
 */
public class DataRecyclerView extends FrameLayout {
    /**
     * Model currently shown, or null before the first setListModel or after it was given null; the
     * attach and detach calls go to this reference.
     */
    private DataListModel<?> listModel;

    public DataRecyclerView(Context context) {
        super(context);
    }

    public DataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without a list layout, data_list_view (page_list_view for a PageListModel) is used. The
     * item click command gets the adapter position of the clicked item.
     */
    @SuppressWarnings("unchecked")
    public void setListModel(IListLayout listLayout, DataListModel<?> model,
                             LayoutManagers.LayoutManagerFactory layoutManagerFactory, boolean refreshEnabled,
                             final ReplyCommand<Integer> itemClickCommand, boolean nestedScrollingEnabled,
                             final int itemSpace) {
        // Passing the model already shown, including null twice, returns at once, so none of the
        // other arguments is applied and nothing is inflated or attached a second time.
        if (model == listModel) {
            return;
        }
        // The old model was only attached while the view was on a window, so it is detached only
        // then, keeping its attach and detach calls paired.
        if (listModel != null && isAttachedToWindow()) {
            listModel.detach();
        }
        // Clears the old layout so the new binding root is the only child and findRecyclerView
        // searches only it.
        removeAllViews();
        listModel = model;
        // A null model leaves the view empty with no model attached.
        if (model == null) {
            return;
        }
        boolean paged = model instanceof PageListModel;
        // A null listLayout, or a bind that returns null, falls back to the default layout for the
        // model's kind.
        ViewDataBinding binding = listLayout == null ? null : listLayout.bind(getContext(), this, true);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    paged ? R.layout.page_list_view : R.layout.data_list_view, this, true);
        }
        binding.setVariable(BR.ViewModel, paged ? new PageListViewModel((PageListModel) model) : new DataListViewModel(model));
        // Applies the variable now rather than on a later frame, so the views are bound before the
        // RecyclerView is configured below.
        binding.executePendingBindings();

        // The layout must contain a RecyclerView; the first one found depth-first is configured,
        // and findRecyclerView returns null when there is none.
        final RecyclerView recyclerView = findRecyclerView(binding.getRoot());
        // Without a factory, a LinearLayoutManager with its default vertical orientation is used.
        recyclerView.setLayoutManager(layoutManagerFactory == null
                ? new LinearLayoutManager(getContext()) : layoutManagerFactory.create(recyclerView));
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        // refreshEnabled only takes effect when the RecyclerView's direct parent is a
        // SwipeRefreshLayout; otherwise it is ignored.
        if (recyclerView.getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) recyclerView.getParent()).setEnabled(refreshEnabled);
        }
        // Adds itemSpace pixels to the right and bottom of every item; for example, 8 puts an
        // 8-pixel gap right of and below each item, while 0 or less adds no decoration.
        if (itemSpace > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, itemSpace, itemSpace);
                }
            });
        }
        if (itemClickCommand != null) {
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Views that already have a click listener are skipped. This leaves item
                    // layouts' own handlers alone and keeps a recycled view from being given a new
                    // listener on each reattach.
                    if (!view.hasOnClickListeners()) {
                        view.setOnClickListener(v -> {
                            // The position is looked up at click time, so a recycled view reports
                            // the item it shows now.
                            int position = recyclerView.getChildAdapterPosition(v);
                            // NO_POSITION, for example for an item being removed, makes the click
                            // do nothing.
                            if (position != RecyclerView.NO_POSITION) {
                                itemClickCommand.execute(position);
                            }
                        });
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        }
        // A view already on a window gets no further onAttachedToWindow, so the new model is
        // attached here.
        if (isAttachedToWindow()) {
            model.attach();
        }
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView, or null when the
     * tree holds none.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView recyclerView = findRecyclerView(group.getChildAt(i));
                if (recyclerView != null) {
                    return recyclerView;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listModel != null) {
            listModel.attach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listModel != null) {
            listModel.detach();
        }
    }
}
