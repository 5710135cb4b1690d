/*
 * Connects the data binding runtime to the activity_google_pay layout. getDataBinder builds a
 * GooglePayBindingImpl only for that layout and only when the root view carries the expected tag.
 * For other layouts it returns null, so the mappers from collectDependencies can handle them.
 * BrIds and LayoutIds hold the lookup tables behind convertBrIdToString and getLayoutId.
 */
package com.example.googlepay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.googlepay.databinding.GooglePayBindingImpl;
import com.lanlalin.common.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GooglePayDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYGOOGLEPAY = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why callers treat only values above
     * 0 as known layouts.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {

        layoutIds.put(R.layout.activity_google_pay, LAYOUT_ACTIVITYGOOGLEPAY);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {

        // The base adapters mapper and the mapper from com.lanlalin.common are consulted for
        // layouts not listed here.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {

        // An unknown id gives null.
        return BrIds.namesById.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {

            // A missing tag throws, and so does any tag other than "layout/activity_google_pay_0".
            final Object tag = view.getTag();
            if (tag == null) {

                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {

                case LAYOUT_ACTIVITYGOOGLEPAY:
                    if ("layout/activity_google_pay_0".equals(tag)) {

                        return new GooglePayBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException("The tag for activity_google_pay is invalid. Received: " + tag);
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {

        // No binding is ever built from an array: a null or empty array gives null, and for a
        // known layout the only effect is the tag check on the first view.
        if (view == null || view.length == 0) {

            return null;
        }

        if (layoutIds.get(layoutId) > 0) {

            if (view[0].getTag() == null) {

                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {

        // A null or unknown tag gives 0, the same not-found value that layoutIds uses.
        if (tag == null) {

            return 0;
        }

        Integer tmpVal = LayoutIds.layoutsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class BrIds {

        /**
         * Capacity is 9, but only eight ids, 0 to 7, are filled.
         */
        static final SparseArray<String> namesById = new SparseArray<String>(9);
        static {

            namesById.put(0, "_all");
            namesById.put(1, "showEmptyView");
            namesById.put(2, "item");
            namesById.put(3, "refreshing");
            namesById.put(4, "emptyText");
            namesById.put(5, "viewModel");
            namesById.put(6, "ViewModel");
            namesById.put(7, "loadingMore");
        }
    }

    private static class LayoutIds {

        private static final HashMap<String, Integer> layoutsByTag = new HashMap<String, Integer>(1);
        static {

            layoutsByTag.put("layout/activity_google_pay_0", R.layout.activity_google_pay);
        }
    }
}
