/*
 * Inflates fragment_weblist and binds its ListBottomBar and RecyclerView. If either id is missing
 * below the root, it throws with the resource name of the first one not found.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.view.ListBottomBar;

/**
 * Typed handles for fragment_weblist: the card grid above the list bottom bar.
 */
public final class FragmentWeblistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListBottomBar bottombar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWeblistBinding(@NonNull LinearLayout rootView,
      @NonNull ListBottomBar bottombar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeblistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params without adding the view; the
    // addView below attaches it once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weblist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeblistBinding bind(@NonNull View rootView) {
    int id;
    // bottombar is searched before recyclerView, so when both are missing only bottombar is
    // reported, since id still holds its value after the break.
    missingId: {
      id = R.id.bottombar;
      ListBottomBar bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new FragmentWeblistBinding((LinearLayout) rootView, bottombar, recyclerView);
    }
    // For example, a missing list gives a message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
