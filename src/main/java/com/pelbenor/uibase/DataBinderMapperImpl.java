/*
 * Turns layout resource ids and root-view tags into binding objects for three layouts.
 * getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant,
 * then checks the root view's tag string before building the matching binding. getLayoutId goes
 * the other way, from a tag string to a resource id. convertBrIdToString names binding variable
 * ids, and collectDependencies returns a one-element list holding the base adapters mapper.
 */
package com.pelbenor.uibase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.databinding.DialogAppagreeBindingImpl;
import com.pelbenor.uibase.databinding.FragmentYbaboutBindingImpl;
import com.pelbenor.uibase.databinding.FragmentYbwebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGAPPAGREE = 1;

  private static final int LAYOUT_FRAGMENTYBABOUT = 2;

  private static final int LAYOUT_FRAGMENTYBWEB = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_appagree, LAYOUT_DIALOGAPPAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ybabout, LAYOUT_FRAGMENTYBABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ybweb, LAYOUT_FRAGMENTYBWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_ybweb gives 3 and reaches the third case, while an unknown id
    // gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAPPAGREE: {
          // The tag must equal this exact string. A tagged view with any other tag throws instead
          // of returning null.
          if ("layout/dialog_appagree_0".equals(tag)) {
            return new DialogAppagreeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appagree is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYBABOUT: {
          if ("layout/fragment_ybabout_0".equals(tag)) {
            return new FragmentYbaboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ybabout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYBWEB: {
          if ("layout/fragment_ybweb_0".equals(tag)) {
            return new FragmentYbwebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ybweb is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null. For a known layout, only the first view's tag is
    // checked, and no branch here builds a binding, so each path ends in null or an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "clickableParts");
      sKeys.put(3, "page");
      sKeys.put(4, "title");
      sKeys.put(5, "vm");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so the two must
     * change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_appagree_0", com.pelbenor.uibase.R.layout.dialog_appagree);
      sKeys.put("layout/fragment_ybabout_0", com.pelbenor.uibase.R.layout.fragment_ybabout);
      sKeys.put("layout/fragment_ybweb_0", com.pelbenor.uibase.R.layout.fragment_ybweb);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
