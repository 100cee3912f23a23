/*
 * Wraps the view_custome layout in an object that holds a reference to its single title text view.
 * Both inflate overloads inflate the layout and pass the result to bind. Bind looks up the title
 * by id, casts the root to LinearLayout and builds the holder. It throws when the title is absent.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;

public final class ViewCustomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewtitle;

  private ViewCustomeBinding(@NonNull LinearLayout rootView, @NonNull TextView viewtitle) {
    this.rootView = rootView;
    this.viewtitle = viewtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the layout's root that depend on a container are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the view is added to parent only in the branch below.
    // That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only one required child is checked. If it is missing, control leaves the block and the
    // exception names that id.
    missingId: {
      id = R.id.viewtitle;
      TextView viewtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewCustomeBinding((LinearLayout) rootView, viewtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
