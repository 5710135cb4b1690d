/*
 * Data-binding mapper that supplies no layouts of its own. It names two other mappers as
 * dependencies and translates BR ids to property names from a fixed table of 42 ids, 0 through 41.
 * It returns no binding for any layout id or tag.
 */
package com.lanlalin.greendao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDataBinderMapper extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the two mappers added: the base adapters mapper and the
        // common module's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lanlalin.common.DataBinderMapperImpl());
        return result;
    }
   
    @Override
    public String convertBrIdToString(int id) {
        // An id outside 0 to 41 has no entry and yields null, since SparseArray.get returns null
        // for a missing key.
        return BrIdNames.brIdNames.get(id);
    }

    private static class BrIdNames {
        /**
         * The capacity of 43 leaves room for one more than the 42 names stored; id 0 is the
         * catch-all _all that data binding reports when every property changed.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(43);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "showEmptyView");
            brIdNames.put(2, "item");
            brIdNames.put(3, "refreshing");
            brIdNames.put(4, "emptyText");
            brIdNames.put(5, "viewModel");
            brIdNames.put(6, "ViewModel");
            brIdNames.put(7, "loadingMore");
            brIdNames.put(8, "isRecommend");
            brIdNames.put(9, "resourceId");
            brIdNames.put(10, "releaseTime");
            brIdNames.put(11, "hasPurchase");
            brIdNames.put(12, "remainingDays");
            brIdNames.put(13, "gameTitle");
            brIdNames.put(14, "featuredPlay");
            brIdNames.put(15, "bannerPic");
            brIdNames.put(16, "price");
            brIdNames.put(17, "suitId");
            brIdNames.put(18, "suitPrice");
            brIdNames.put(19, "alias");
            brIdNames.put(20, "currency");
            brIdNames.put(21, "details");
            brIdNames.put(22, "id");
            brIdNames.put(23, "iconUrl");
            brIdNames.put(24, "tag");
            brIdNames.put(25, "gameDetail");
            brIdNames.put(26, "buySuccess");
            brIdNames.put(27, "gameId");
            brIdNames.put(28, "images");
            brIdNames.put(29, "quantity");
            brIdNames.put(30, "limitedTimes");
            brIdNames.put(31, "nickName");
            brIdNames.put(32, "sex");
            brIdNames.put(33, "authorInfo");
            brIdNames.put(34, "isNew");
            brIdNames.put(35, "isPublish");
            brIdNames.put(36, "occupyPosition");
            brIdNames.put(37, "gameCoverPic");
            brIdNames.put(38, "expire");
            brIdNames.put(39, "name");
            brIdNames.put(40, "typeId");
            brIdNames.put(41, "orderField");
        }
    }

    private static class LayoutIdMap {
        /**
         * The map is empty, so getLayoutId returns 0 for every non-null tag.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    /**
     * With no entries, get returns 0 for every layout id, so the tag check in both getDataBinder
     * overloads never throws.
     */
    private static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted.
        if(tag == null) return 0;
        Integer layoutId = LayoutIdMap.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every layout id reaches this point and gets null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, so no index error can occur.
        if (view == null || view.length == 0) {
            return null;
        }
        if (tagRequired.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
