/*
 * Supplies the data-binding framework with this module's lookup tables: layout tags to layout ids,
 * binding-resource ids to names, and a binder per layout. Beyond the single "_all" name at id 0,
 * the tables and the tag-required set are empty, so this mapper creates no binders itself; it
 * lists the base-adapters mapper as its one dependency.
 */
package com.lanlalin.messager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessagerDataBinderMapper extends DataBinderMapper {

    private static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public String convertBrIdToString(int localId) {
        return BrIds.brIds.get(localId);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // tagRequired is empty, so get returns its default 0 for any layoutId and the check
        // passes; the method then returns null for every layout.
        if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view != null && view.length != 0 && tagRequired.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the empty layoutIds map both yield 0.
        if(tag == null){
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class BrIds {

        static final android.util.SparseArray<String> brIds = new android.util.SparseArray<String>(2);

        static {
            brIds.put(0, "_all");
        }
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }
}
