/*
 * Abstract data binding for a dialog layout with cancel and confirm text views and three bindable
 * variables: a title, the parts of it to make clickable, and their click listener. The getters
 * read the protected fields, while the setters are left to the generated subclass, which stores
 * the value and schedules a rebind. Every inflate and bind overload ends in ViewDataBinding with
 * this layout's id, using the default binding component unless one is passed.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.ybkj.OnSpannableClickListener;

import java.util.List;

public abstract class DialogAppagreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Written by the subclass's setter, which also marks it dirty; a direct write to the field would
   * not schedule a rebind.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected List<String> mClickableParts;

  @Bindable
  protected OnSpannableClickListener mClickListener;

  protected DialogAppagreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Implemented by DialogAppagreeBindingImpl, which also flags the title for the next binding
   * pass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setClickableParts(@Nullable List<String> clickableParts);

  @Nullable
  public List<String> getClickableParts() {
    return mClickableParts;
  }

  public abstract void setClickListener(@Nullable OnSpannableClickListener clickListener);

  @Nullable
  public OnSpannableClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogAppagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding through the data binding mapper;
    // root and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<DialogAppagreeBinding>inflateInternal(inflater, R.layout.dialog_appagree, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAppagreeBinding>inflateInternal(inflater, R.layout.dialog_appagree, null, false, component);
  }

  public static DialogAppagreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppagreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAppagreeBinding)bind(component, view, R.layout.dialog_appagree);
  }
}
