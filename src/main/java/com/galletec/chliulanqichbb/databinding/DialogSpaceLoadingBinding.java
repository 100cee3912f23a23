/*
 * View binding for a loading dialog layout that exposes only its root: it holds no child views, so
 * bind just wraps the root and never looks anything up.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galletec.chliulanqichbb.R;

/**
 * Binds the views of dialog_space_loading, the loading dialog shown while files are moved.
 */
public final class DialogSpaceLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSpaceLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_space_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaceLoadingBinding bind(@NonNull View rootView) {
    // With no lookups that would dereference rootView, this explicit check is what turns a null
    // root into an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or the cast throws.
    return new DialogSpaceLoadingBinding((LinearLayout) rootView);
  }
}
