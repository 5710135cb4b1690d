/*
 * Binds a PageListViewModel to a layout made of a RelativeLayout root, a PageLoadingView, a
 * SwipeRefreshLayout and the RecyclerView rvData. Setting the view model, or a change in its
 * observed viewStyle or item list, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits and pushes only the affected values into the views through
 * the binding adapters. Observation uses three slots: 0 for viewStyle, 1 for the view model and 2
 * for the item list, and onFieldChange sends each slot to its own handler. Each update of
 * mDirtyFlags in the methods is made while holding this object's lock.
 */
package com.lanlalin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PageListViewBindingImpl extends PageListViewBinding  {

    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.lanlalin.common.widget.PageLoadingView mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;

    /**
     * mapBindings walks the root and fills an array of 4 views at indices 0 to 3, which the
     * private constructor then takes apart.
     */
    public PageListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observer slots and matches localFieldId 0 to 2 in
        // onFieldChange; bindings[3] is the RecyclerView the superclass keeps as rvData.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once mapBindings has found the views, their tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanlalin.common.widget.PageLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvData.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20 is the full-invalidate bit, and every mask
                // tested in executeBindings (0x3f, 0x22, 0x33, 0x26) includes it, so the next pass
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change recorded by a setter or an observer callback has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.ViewModel, so the caller learns that the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.lanlalin.common.BR.ViewModel == variableId) {
            setViewModel((com.lanlalin.common.widget.rv.pagerv.PageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanlalin.common.widget.rv.pagerv.PageListViewModel ViewModel) {
        // Moves observer slot 1 to the new view model and drops the old one, so later property
        // changes arrive through onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read viewStyle, the item list, itemBinding and both
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lanlalin.common.BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the object is cast to the type
        // registered in that slot. Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyle((com.lanlalin.common.widget.rv.ListViewStyle) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lanlalin.common.widget.rv.pagerv.PageListViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItemViewModel((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(com.lanlalin.common.widget.rv.ListViewStyle ViewModelViewStyle, int fieldId) {
        // A whole-object change (BR._all) sets 0x1, while emptyText and refreshing set the
        // narrower bits 0x8 and 0x10, which fewer masks in executeBindings match.
        if (fieldId == com.lanlalin.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.lanlalin.common.BR.emptyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.lanlalin.common.BR.refreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanlalin.common.widget.rv.pagerv.PageListViewModel ViewModel, int fieldId) {
        // Only a whole-object change on the view model is tracked; any other property id returns
        // false and causes no rebind.
        if (fieldId == com.lanlalin.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModel(androidx.databinding.ObservableList<java.lang.Object> ViewModelItemViewModel, int fieldId) {
        if (fieldId == com.lanlalin.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStyleEmptyText = null;
        com.lanlalin.common.command.ReplyCommand viewModelOnRefreshCommand = null;
        boolean viewModelViewStyleRefreshing = false;
        androidx.databinding.ObservableList itemViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.lanlalin.common.command.ReplyCommand viewModelOnLoadMoreCommand = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelInt0 = false;
        com.lanlalin.common.widget.rv.ListViewStyle viewModelViewStyle = null;
        com.lanlalin.common.widget.rv.pagerv.PageListViewModel viewModel = mViewModel;

        // Mask 0x3f covers bits 0x1 through 0x20, that is, any recorded change.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelViewStyle = viewModel.viewStyle;
                    // read viewModel.getItemViewModel()
                    itemViewModel = viewModel.getItemViewModel();
                }
            // Registering again on every pass keeps slots 0 and 2 on the current view model's
            // viewStyle and list; with a null view model both get null, which ends their
            // observation.
            updateRegistration(0, viewModelViewStyle);
            updateRegistration(2, itemViewModel);


            // 0x26 is a view model change, a list change or a full invalidate; itemBinding is read
            // only in those cases.
            if ((dirtyFlags & 0x26L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
            }


                // Without a viewStyle, emptyText stays null and refreshing stays false.
                if (viewModelViewStyle != null) {
                    // read viewModel.viewStyle.emptyText
                    viewModelViewStyleEmptyText = viewModelViewStyle.getEmptyText();
                    // read viewModel.viewStyle.refreshing
                    viewModelViewStyleRefreshing = viewModelViewStyle.isRefreshing();
                }


                // read viewModel.getItemViewModel().size() > 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel != null ? ((androidx.databinding.ObservableList<java.lang.Object>)itemViewModel).size() : 0)) > (0);
            if((dirtyFlags & 0x3fL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x22 means the view model was replaced or everything was invalidated; style and list
            // changes do not re-read the commands.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // The item flag is true only for a non-null list with at least one element. For
            // example, an empty or null list counts as size 0, so the second argument is false and
            // the last is true.
            com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewModelViewStyleEmptyText, androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelInt0, viewModelViewStyleRefreshing, (androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewModelInt0)?(false):(true));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.mboundView2, viewModelOnRefreshCommand);
            com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters.onLoadMoreCommand(this.rvData, viewModelOnLoadMoreCommand);
        }
        // For example, a change to refreshing alone gives dirty 0x10. 0x10 & 0x3f and 0x10 & 0x33
        // are non-zero, so the loading view and setRefreshing update. 0x10 & 0x22 and 0x10 & 0x26
        // are zero, so the commands and the adapter are left alone.
        if ((dirtyFlags & 0x33L) != 0) {

            com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters.setRefreshing(this.mboundView2, viewModelViewStyleRefreshing);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Passes the current item binding and list; the other four arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvData, viewModelItemBinding, itemViewModel, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
