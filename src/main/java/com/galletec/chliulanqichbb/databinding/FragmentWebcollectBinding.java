/*
 * Inflates fragment_webcollect and binds its RecyclerView and title bar. If either id is not found
 * under the root, it throws with the resource name of the first one missing.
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
import com.pelbenor.uibase.base.BaseTitleLayout;

/**
 * Typed handles for fragment_webcollect: the title bar and the collect list.
 */
public final class FragmentWebcollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleLayout titleview;

  private FragmentWebcollectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BaseTitleLayout titleview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleview = titleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebcollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebcollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the parent contributes only layout params; it is added
    // to the parent once, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webcollect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebcollectBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is looked up first. When both views are absent, the message names recyclerView
    // and the title bar is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleview;
      BaseTitleLayout titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentWebcollectBinding((LinearLayout) rootView, recyclerView, titleview);
    }
    // For example, a missing title bar gives a message ending in ":id/titleview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
