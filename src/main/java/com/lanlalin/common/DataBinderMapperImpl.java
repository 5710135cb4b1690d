/*
 * Maps three layout resources to their binding classes for Android data binding. getDataBinder
 * turns an R.layout id into a private code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching binding. getLayoutId goes the other way, from a tag string to
 * a layout id, and convertBrIdToString turns a variable id into its name. collectDependencies
 * hands the base adapters mapper to the runtime so it is consulted as well.
 */
package com.lanlalin.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.databinding.ActivityTemplateBindingImpl;
import com.lanlalin.common.databinding.DataListViewBindingImpl;
import com.lanlalin.common.databinding.PageListViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYTEMPLATE = 1;

  private static final int LAYOUT_DATALISTVIEW = 2;

  private static final int LAYOUT_PAGELISTVIEW = 3;

  /**
   * Translates an R.layout id into this class's private code 1 to 3; the codes start at 1 because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout from
   * elsewhere.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_list_view, LAYOUT_DATALISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_list_view, LAYOUT_PAGELISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is an error, while an unknown layout just yields null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEMPLATE: {
          // Each layout accepts only its own tag string; any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALISTVIEW: {
          if ("layout/data_list_view_0".equals(tag)) {
            return new DataListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELISTVIEW: {
          if ("layout/page_list_view_0".equals(tag)) {
            return new PageListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_list_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; after that check null is returned for every layout, so
      // no multi-root binding comes from this mapper.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same answer as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys are this class's own numbers 0 to 7, e.g. 5 gives "viewModel"; any other id gives null
    // from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returning the base adapters mapper lets the data binding runtime consult it too for layouts
    // and ids not handled here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "showEmptyView");
      sKeys.put(2, "item");
      sKeys.put(3, "refreshing");
      sKeys.put(4, "emptyText");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "ViewModel");
      sKeys.put(7, "loadingMore");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_template_0", R.layout.activity_template);
      sKeys.put("layout/data_list_view_0", R.layout.data_list_view);
      sKeys.put("layout/page_list_view_0", R.layout.page_list_view);
    }
  }
}
