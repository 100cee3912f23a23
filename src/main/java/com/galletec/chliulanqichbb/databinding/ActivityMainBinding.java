/*
 * Holds typed references to the views of the activity_main layout: the LinearLayout root, a
 * FrameLayout for content and a StableFragmentTabHost. Both inflate overloads end in bind, which
 * can also be called on an existing tree. bind looks up each child by ID and throws a
 * NullPointerException naming the first ID it cannot find. As a result, a built instance never
 * holds a null field.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final StableFragmentTabHost tabHost;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull StableFragmentTabHost tabHost) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabHost = tabHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id records the last ID looked up; because content_layout is checked first, a tree missing
    // both views reports content_layout.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabHost;
      StableFragmentTabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, contentLayout, tabHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
