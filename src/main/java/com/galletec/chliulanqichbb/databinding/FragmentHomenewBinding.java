/*
 * Abstract data-binding class for fragment_homenew. It holds the title bar reference and the page
 * and vm variables, while the concrete subclass supplies the setters and the rebinding logic.
 * Every static factory routes through the library's inflateInternal or bind with this layout id,
 * passing the default binding component when none is given.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.fragment.HomeNewFragment;
import com.galletec.chliulanqichbb.fragment.MyViewModel;
import com.pelbenor.uibase.base.BaseTitleLayout;

/**
 * Data-binding base for fragment_homenew, with the page and vm variables and the title bar.
 */
public abstract class FragmentHomenewBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayout titleview;

  /**
   * setPage writes this field and the subclass's executeBindings reads it; it stays null until a
   * page is supplied.
   */
  @Bindable
  protected HomeNewFragment mPage;

  @Bindable
  protected MyViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentHomenewBindingImpl passes 1.
   */
  protected FragmentHomenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayout titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleview = titleview;
  }

  /**
   * The implementation marks the page dirty and schedules a rebind, rather than updating views at
   * once.
   */
  public abstract void setPage(@Nullable HomeNewFragment page);

  @Nullable
  public HomeNewFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable MyViewModel vm);

  @Nullable
  public MyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward to the deprecated ones, supplying whatever component
    // DataBindingUtil has registered as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomenewBinding>inflateInternal(inflater, R.layout.fragment_homenew, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomenewBinding>inflateInternal(inflater, R.layout.fragment_homenew, null, false, component);
  }

  public static FragmentHomenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomenewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id; the cast assumes the view was inflated
    // from fragment_homenew.
    return (FragmentHomenewBinding)bind(component, view, R.layout.fragment_homenew);
  }
}
