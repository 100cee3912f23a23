/*
 * Abstract data binding for a layout with three text views, an image and a title bar, and no
 * bindable variables. The generated subclass fills the fields in its constructor; every inflate
 * and bind overload ends in ViewDataBinding with this layout's id, using the default binding
 * component unless one is passed.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class FragmentYbaboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutYh;

  @NonNull
  public final TextView aboutYs;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView textname;

  @NonNull
  public final BaseTitleLayout titleview;

  protected FragmentYbaboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutYh,
      TextView aboutYs,
      ImageView ivImage,
      TextView textname,
      BaseTitleLayout titleview) {
    // The local field count is the number of observable fields the layout watches; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYh = aboutYh;
    this.aboutYs = aboutYs;
    this.ivImage = ivImage;
    this.textname = textname;
    this.titleview = titleview;
  }

  @NonNull
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the data binding mapper;
    // root and attachToRoot act as in LayoutInflater.
    return ViewDataBinding.<FragmentYbaboutBinding>inflateInternal(inflater, R.layout.fragment_ybabout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYbaboutBinding>inflateInternal(inflater, R.layout.fragment_ybabout, null, false, component);
  }

  public static FragmentYbaboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYbaboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the mapper picks the binding class by the
    // layout id.
    return (FragmentYbaboutBinding)bind(component, view, R.layout.fragment_ybabout);
  }
}
