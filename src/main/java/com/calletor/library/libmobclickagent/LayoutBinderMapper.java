/*
 * Supplies the data-binding framework with this module's own lookups, and all of them are empty:
 * no layout maps to a binding and no tag resolves to a layout id. The framework also consults the
 * two mappers returned by collectDependencies. The BR table turns binding ids back into property
 * names.
 */
package com.calletor.library.libmobclickagent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper
        extends DataBinderMapper {
    /**
     * Layout ids whose root view must carry a tag. The array is empty, so get returns 0 for any id
     * and the tag checks in both getDataBinder overloads never throw.
     */
    private static final SparseIntArray tagRequiredIds;

    static {
        tagRequiredIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for an id outside 0..7, so an unknown id gives null rather
        // than an exception.
        return (String) BrIdNames.brIdNames.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for every layout id, so this mapper never creates a binding itself.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the check and still returns null.
        if ((views != null) && (views.length != 0)) {
            if (tagRequiredIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, and because layoutIds is empty every tag does.
        if (tag == null) {
            return 0;
        }

        Integer layoutId = LayoutIdMap.layoutIds.get(tag);
        if (layoutId != null) {
            return layoutId.intValue();
        }
        return 0;
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }
    }

    private static class BrIdNames {
        static final SparseArray<String> brIdNames = new SparseArray<>(9);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "showEmptyView");
            brIdNames.put(2, "item");
            brIdNames.put(3, "refreshing");
            brIdNames.put(4, "emptyText");
            brIdNames.put(5, "viewModel");
            brIdNames.put(6, "ViewModel");
            brIdNames.put(7, "loadingMore");
        }
    }
}
