/*
 * Declares the typed binding for a layout with two buttons, two text views and a bindable title
 * string. It extends ViewDataBinding, so inflate and bind go through the data binding library's
 * inflateInternal and bind with a binding component. The shorter overloads fill in that component
 * from DataBindingUtil.getDefaultComponent.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletec.chliulanqichbb.R;

public abstract class DialogHistoryclearBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  protected DialogHistoryclearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here, so a concrete subclass decides how the title is stored and shown.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogHistoryclearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHistoryclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_historyclear with the given root, attach flag and
    // component, and returns the binding for the resulting view.
    return ViewDataBinding.<DialogHistoryclearBinding>inflateInternal(inflater, R.layout.dialog_historyclear, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHistoryclearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no root and no attaching, so the view comes back detached.
    return ViewDataBinding.<DialogHistoryclearBinding>inflateInternal(inflater, R.layout.dialog_historyclear, null, false, component);
  }

  public static DialogHistoryclearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoryclearBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, hence the cast to this
    // type.
    return (DialogHistoryclearBinding)bind(component, view, R.layout.dialog_historyclear);
  }
}
