/*
 * Abstract data-binding class for fragment_mine that exposes the about and suggest text views and
 * the page variable. The concrete subclass implements setPage and the binding logic. The static
 * factories delegate to the library's inflateInternal or bind with this layout id, using the
 * default binding component when none is given.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.fragment.MineFragment;

/**
 * Data-binding base for fragment_mine; the page variable supplies the click handlers of the two
 * entries.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView suggest;

  /**
   * The subclass reads this in executeBindings to build the click listeners; it stays null until
   * set.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * FragmentMineBindingImpl passes the two text views from indices 1 and 2 of its bindings array.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView suggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.suggest = suggest;
  }

  /**
   * The implementation marks the page dirty and requests a rebind, rather than updating views
   * directly.
   */
  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The deprecated overloads take the component explicitly; the non-deprecated ones forward to
    // them with the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mine, the layout id passed to the
    // library's bind.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
