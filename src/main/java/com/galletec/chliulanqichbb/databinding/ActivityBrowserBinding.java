/*
 * Holds typed references to the views of the activity_browser layout: the ConstraintLayout root, a
 * BrowserBottomBar and a FrameLayout. Both inflate overloads end in bind, which can also be called
 * on a view tree that already exists. bind looks up each child by ID and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. As a result, a built instance never
 * holds a null field.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.view.BrowserBottomBar;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowserBottomBar bottombar;

  @NonNull
  public final FrameLayout webLayout;

  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserBottomBar bottombar, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out leaves it pointing at the missing view; if
    // bottombar is found but web_layout is not, the message names web_layout.
    missingId: {
      id = R.id.bottombar;
      BrowserBottomBar bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, bottombar, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
