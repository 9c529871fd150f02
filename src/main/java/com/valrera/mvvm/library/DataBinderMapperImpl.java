/*
 * Data binding mapper whose layoutIdMap starts empty. While it stays empty, every lookup yields 0,
 * the tag checks are skipped, and both getDataBinder overloads return null. Its only dependency is
 * the base adapters mapper, which the runtime consults as well.
 */
package com.valrera.mvvm.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mapper = new ArrayList<DataBinderMapper>(1);
    mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mapper;
  }

  @Override
  public final ViewDataBinding getDataBinder(
    DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout that is not in the map goes
    // straight to return null.
    if (layoutIdMap.get(layoutId) > 0) {
      if ((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is indexed. Otherwise only the first view's tag
    // is checked, and the result is null in every case.
    if (views.length == 0) {
      return null;
    }
    int tag = layoutIdMap.get(layoutId);
    if (tag > 0) {
      if ((views[0].getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
