/*
 * Data-binding mapper for this module that creates no bindings of its own: both getDataBinder
 * overloads return null once their tag check passes, and getLayoutId finds nothing because its
 * table is empty. What it does supply is the BR id-to-name table and a list of three dependency
 * mappers, with the tables built lazily inside static holder classes.
 */
package com.lanlalin.center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CenterDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so the tag check throws only for a layout ID
    // mapped to a positive value in tagRequired.
    if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }

    if (tagRequired.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag absent from layoutIds both give 0, and the null check on tmpVal keeps
    // the unboxing from throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID outside the table, e.g. 52; IDs 0 through 51 give
    // their property names, with 0 being "_all".
    return BrIdHolder.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers appear in add order: base adapters, the common module, then the game
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanlalin.common.DataBinderMapperImpl());
    result.add(new com.lanlalin.greendao.GameDataBinderMapper());
    return result;
  }

  /**
   * Holding the table in a nested static class defers filling it until convertBrIdToString first
   * touches brNames, since Java initializes a nested class only on first use.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(53);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "isRecommend");
      brNames.put(2, "resourceId");
      brNames.put(3, "releaseTime");
      brNames.put(4, "hasPurchase");
      brNames.put(5, "remainingDays");
      brNames.put(6, "gameTitle");
      brNames.put(7, "featuredPlay");
      brNames.put(8, "bannerPic");
      brNames.put(9, "price");
      brNames.put(10, "suitId");
      brNames.put(11, "suitPrice");
      brNames.put(12, "alias");
      brNames.put(13, "currency");
      brNames.put(14, "details");
      brNames.put(15, "id");
      brNames.put(16, "iconUrl");
      brNames.put(17, "tag");
      brNames.put(18, "gameDetail");
      brNames.put(19, "buySuccess");
      brNames.put(20, "gameId");
      brNames.put(21, "images");
      brNames.put(22, "quantity");
      brNames.put(23, "limitedTimes");
      brNames.put(24, "nickName");
      brNames.put(25, "sex");
      brNames.put(26, "authorInfo");
      brNames.put(27, "isNew");
      brNames.put(28, "isPublish");
      brNames.put(29, "occupyPosition");
      brNames.put(30, "gameCoverPic");
      brNames.put(31, "expire");
      brNames.put(32, "name");
      brNames.put(33, "typeId");
      brNames.put(34, "orderField");
      brNames.put(35, "showEmptyView");
      brNames.put(36, "item");
      brNames.put(37, "refreshing");
      brNames.put(38, "emptyText");
      brNames.put(39, "viewModel");
      brNames.put(40, "ViewModel");
      brNames.put(41, "loadingMore");
      brNames.put(42, "tribeLevel");
      brNames.put(43, "tribeGolds");
      brNames.put(44, "tribeRole");
      brNames.put(45, "currentCount");
      brNames.put(46, "tribeClanId");
      brNames.put(47, "tribeName");
      brNames.put(48, "experience");
      brNames.put(49, "tribeHead");
      brNames.put(50, "maxCount");
      brNames.put(51, "verification");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
