/*
 * Inflates fragment_homemain and binds its bottom bar and the two FrameLayout containers. If any
 * of the three ids is absent below the root, it throws with that view's resource name.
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
import com.galletec.chliulanqichbb.view.BrowserBottomBar;

/**
 * Typed handles for fragment_homemain: the home page and web page slots above the bottom bar.
 */
public final class FragmentHomemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrowserBottomBar bottombar;

  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final FrameLayout webLayout;

  private FragmentHomemainBinding(@NonNull LinearLayout rootView,
      @NonNull BrowserBottomBar bottombar, @NonNull FrameLayout homeLayout, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.homeLayout = homeLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so a non-null parent contributes layout params only; it is
    // attached once below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_homemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomemainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottombar, home_layout, web_layout. The first null breaks out with
    // id still set to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.bottombar;
      BrowserBottomBar bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.home_layout;
      FrameLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout fails here with
      // ClassCastException, after all three children were found.
      return new FragmentHomemainBinding((LinearLayout) rootView, bottombar, homeLayout, webLayout);
    }
    // For example, a layout lacking web_layout yields a message ending in ":id/web_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
