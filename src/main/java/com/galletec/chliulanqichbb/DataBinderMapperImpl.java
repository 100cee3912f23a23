/*
 * Resolves this module's four data-binding layouts. getDataBinder turns an R.layout id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the
 * matching BindingImpl. getLayoutId works the other way, from a tag to a layout id, and
 * convertBrIdToString turns a BR id into its variable name. collectDependencies names the mappers
 * of the libraries whose bindings this module uses. The static tables are filled once at class
 * load and only read afterwards.
 */
package com.galletec.chliulanqichbb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletec.chliulanqichbb.databinding.ActivityLauchBindingImpl;
import com.galletec.chliulanqichbb.databinding.DialogHistoryclearBindingImpl;
import com.galletec.chliulanqichbb.databinding.FragmentHomenewBindingImpl;
import com.galletec.chliulanqichbb.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLAUCH = 1;

  private static final int LAYOUT_DIALOGHISTORYCLEAR = 2;

  private static final int LAYOUT_FRAGMENTHOMENEW = 3;

  private static final int LAYOUT_FRAGMENTMINE = 4;

  /**
   * Maps R.layout ids to the constants 1–4; the constructor argument is only an initial capacity,
   * and the table grows to hold all four.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lauch, LAYOUT_ACTIVITYLAUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_historyclear, LAYOUT_DIALOGHISTORYCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homenew, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so 0 means the layout belongs to
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Inflated binding layouts carry a tag naming the layout and its variant, e.g.
      // "layout/fragment_mine_0"; a view with no tag can't be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUCH: {
          // Each layout has only the _0 variant, so any other tag text is rejected, with the tag
          // shown in the message.
          if ("layout/activity_lauch_0".equals(tag)) {
            return new ActivityLauchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lauch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHISTORYCLEAR: {
          if ("layout/dialog_historyclear_0".equals(tag)) {
            return new DialogHistoryclearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_historyclear is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_homenew_0".equals(tag)) {
            return new FragmentHomenewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homenew is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null for layouts outside this table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form serves layouts with several root views; none of these four has a case here,
    // so after the tag check it returns null for them too.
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
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/fragment_mine_0" gives R.layout.fragment_mine; unknown tags, like a null tag,
    // give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id outside 0–5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelbenor.uibase.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The index is the BR constant and the value its name, mirroring BR.
     */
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
     * Keys are the root tags checked in getDataBinder; values are the layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_lauch_0", com.galletec.chliulanqichbb.R.layout.activity_lauch);
      sKeys.put("layout/dialog_historyclear_0", com.galletec.chliulanqichbb.R.layout.dialog_historyclear);
      sKeys.put("layout/fragment_homenew_0", com.galletec.chliulanqichbb.R.layout.fragment_homenew);
      sKeys.put("layout/fragment_mine_0", com.galletec.chliulanqichbb.R.layout.fragment_mine);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
