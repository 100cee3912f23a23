/*
 * Abstract data binding for a layout with a progress bar, a title bar and a WebView, and no
 * bindable variables. The generated subclass fills the fields; every inflate and bind overload
 * ends in ViewDataBinding with this layout's id and the default binding component unless one is
 * passed.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class FragmentYbwebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseTitleLayout titleview;

  @NonNull
  public final WebView webView;

  protected FragmentYbwebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      BaseTitleLayout titleview,
      WebView webView) {
    // The subclass passes zero local fields, as the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleview = titleview;
    this.webView = webView;
  }

  @NonNull
  public static FragmentYbwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYbwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the web layout through inflateInternal, which looks up the binding class for it;
    // root and attachToRoot work as in LayoutInflater.
    return ViewDataBinding.<FragmentYbwebBinding>inflateInternal(inflater, R.layout.fragment_ybweb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYbwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYbwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYbwebBinding>inflateInternal(inflater, R.layout.fragment_ybweb, null, false, component);
  }

  public static FragmentYbwebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYbwebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from the web layout; the mapper chooses the binding class from
    // the layout id.
    return (FragmentYbwebBinding)bind(component, view, R.layout.fragment_ybweb);
  }
}
