/*
 * Abstract data-binding type for the activity_lauch layout, reached only through its static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_lauch. Both bind overloads go through ViewDataBinding.bind with that same
 * layout ID. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletec.chliulanqichbb.R;

public abstract class ActivityLauchBinding extends ViewDataBinding {
  protected ActivityLauchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so they behave as they would in a
    // LayoutInflater.inflate call.
    return ViewDataBinding.<ActivityLauchBinding>inflateInternal(inflater, R.layout.activity_lauch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<ActivityLauchBinding>inflateInternal(inflater, R.layout.activity_lauch, null, false, component);
  }

  public static ActivityLauchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the lookup by layout ID returns the general ViewDataBinding type.
    return (ActivityLauchBinding)bind(component, view, R.layout.activity_lauch);
  }
}
