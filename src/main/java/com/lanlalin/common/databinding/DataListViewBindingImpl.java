/*
 * Drives the data list layout from a DataListViewModel. The layout has a swipe-refresh container
 * around the RecyclerView and a page-loading view whose state follows the list size, the empty
 * text and the refreshing flag. setViewModel and the observed-field callbacks set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, reads the current model values
 * and calls only the view adapters whose inputs changed. Three objects are observed by local field
 * id: 0 the view style, 1 the model and 2 the item list; executeBindings re-points the listeners
 * for ids 0 and 2 on each pass.
 */
package com.lanlalin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

public class DataListViewBindingImpl extends DataListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.lanlalin.common.widget.PageLoadingView mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;

    static {
        sIncludes = null;
        // Both tables are null, so mapBindings locates the four views without an id map. The
        // constructor clears their tags afterward.
        sViewsWithIds = null;
    }
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;

    public DataListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DataListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // 3 is the number of observed local fields (style, model, list). bindings[3] is the
        // RecyclerView; slots 0 to 2 hold the root, the loading view and the refresh layout.
        super(bindingComponent, root, 3,    (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanlalin.common.widget.PageLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With the full-refresh bit 0x20 set, every mask tested in executeBindings (0x3f,
            // 0x22, 0x33, 0x26) matches, so all four adapter calls run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the ViewModel id is accepted; any other id returns false, telling the caller that
        // the variable was not applied.
        if (BR.ViewModel == variableId) {
            setViewModel((DataListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DataListViewModel ViewModel) {
        // Registers for the new model's change callbacks under field id 1 before storing it, then
        // marks bit 0x2 and posts a rebind.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed object's change to the handler for its field id. The return value
        // says whether a bit was set, that is, whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 1 :
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItemViewModel((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(ListViewStyle ViewModelViewStyle, int fieldId) {
        // A whole-object change marks 0x1. The two named properties mark narrower bits: emptyText
        // (0x8) reaches only the loading view, while refreshing (0x10) also reaches the refresh
        // layout through mask 0x33. Any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DataListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModel(ObservableList ViewModelItemViewModel, int fieldId) {
        // 0x4 reaches both the loading view (through 0x3f) and the adapter (through 0x26), because
        // the list size feeds the first and the list contents feed the second.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStyleEmptyText = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        boolean viewModelItemViewModelSizeInt0 = false;
        DataListViewModel viewModel = mViewModel;
        boolean viewStyleRefreshing = false;
        boolean viewModelItemViewModelEmpty = false;
        int viewModelItemViewModelSize = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItemViewModel = null;
        com.lanlalin.common.widget.rv.ListViewStyle viewStyle = null;

        // Example: with only 0x10 pending, this block runs, the loading view updates and
        // setRefreshing runs through 0x33, while the refresh command and the adapter are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.itemViewModel
                viewModelItemViewModel = viewModel.getItemViewModel();
            }
            // Re-registers on the current style and list on each pass, so replacing the model
            // moves the listeners to its new objects.
            updateRegistration(0, viewStyle);
            updateRegistration(2, viewModelItemViewModel);


            if (viewStyle != null) {
                // read viewStyle.emptyText
                viewStyleEmptyText = viewStyle.getEmptyText();
                // read viewStyle.refreshing
                viewStyleRefreshing = viewStyle.isRefreshing();
            }


            // The refresh command is read only when the model is set or wholly changed, or on a
            // full refresh, since only those events can alter it.
            if ((dirtyFlags & 0x22L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            }


            // A null model or list leaves the size at 0, so the loading view is told that the list
            // is empty.
            if (viewModelItemViewModel != null) {
                // read viewModel.itemViewModel.size()
                viewModelItemViewModelSize = viewModelItemViewModel.size();
            }


            // read viewModel.itemViewModel.size() > 0
            viewModelItemViewModelSizeInt0 = (viewModelItemViewModelSize) > (0);
            if((dirtyFlags & 0x3fL) != 0) {
                if(viewModelItemViewModelSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read !(viewModel.itemViewModel.size() > 0)
            viewModelItemViewModelEmpty = !viewModelItemViewModelSizeInt0;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Receives the empty text, whether items exist, the refreshing flag, and the empty
            // flag. With a null style the text is null and refreshing is false.
            com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewStyleEmptyText, viewModelItemViewModelSizeInt0, viewStyleRefreshing, viewModelItemViewModelEmpty);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.mboundView2, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Runs for style replaced, model set, refreshing changed or a full refresh; an
            // emptyText change alone does not reach it.
            com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters.setRefreshing(this.mboundView2, viewStyleRefreshing);
        }
        // The adapter is rebuilt when the model, its list or everything changes; style changes
        // leave it alone.
        if ((dirtyFlags & 0x26L) != 0) {
            // The four trailing nulls leave the adapter, item ids, view holder factory and differ at
            // the library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvData, viewModelItemBinding, viewModelItemViewModel, null, null, null, null);
        }
    }
}
